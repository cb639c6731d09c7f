// Stand-in for the ironSource / LevelPlay ad SDK, which no registry here serves: the placement a
// reward belongs to (none are configured here).
package com.ironsource.mediationsdk.model;

public class Placement {
}
