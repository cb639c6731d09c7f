// Stand-in for the ironSource / LevelPlay ad SDK, which no registry here serves: a banner size.
package com.ironsource.mediationsdk;

public final class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
