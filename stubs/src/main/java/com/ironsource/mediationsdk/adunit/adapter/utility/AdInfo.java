// Stand-in for the ironSource / LevelPlay ad SDK, which no registry here serves: details of an ad
// (none are kept here).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
