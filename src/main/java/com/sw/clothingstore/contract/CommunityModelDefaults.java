package com.sw.clothingstore.contract;

import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

// Default implementation of ICommunityModel.findKeyword
public final class CommunityModelDefaults {
    /**
     * The model argument is never read; every call goes through the shared RetrofitClient api.
     */
    public static q $default$findKeyword(ICommunityContract.ICommunityModel iCommunityModel, String keyword) {
        return RetrofitClient.getInstance().getApi().findKeyword(keyword);
    }
}
