/*
 * Stand-in for XBanner (com.stx.xhb.xbanner; not served here):
 * one banner page's data; getXBannerUrl is what the image loader shows.
 */
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();
}
