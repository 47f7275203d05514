/* Stand-in for Banner 1.x (com.youth.banner): a tap on the banner's picture. See Banner. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
