// Stand-in for the banner library's settings (com.youth.banner), not served here.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
