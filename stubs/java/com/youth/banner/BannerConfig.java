/* Stand-in for Banner 1.x (com.youth.banner): the indicator styles this app names. See Banner. */
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
