// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener), which is not served by Maven Central.
package com.youth.banner.listener;

/**
 * Told which page (0-based) of the banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
