/*
 * Stand-in for XBanner (com.stx.xhb.xbanner; not served here):
 * the base class of the app's banner beans, which answer getXBannerUrl.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
}
