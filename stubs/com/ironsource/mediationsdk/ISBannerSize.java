// Stand-in for IronSource's ISBannerSize: a banner's height a in dp (banners fill the width they are given).
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);
    public final int a;

    ISBannerSize(int height) {
        a = height;
    }
}
