package com.sw.clothingstore.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * One banner image, given by its URL.
 */
public class CustomViewsInfo extends SimpleBannerInfo {

    private String info;

    public CustomViewsInfo(String info) {
        this.info = info;
    }

    @Override
    public Object getXBannerUrl() {
        return info;
    }
}
