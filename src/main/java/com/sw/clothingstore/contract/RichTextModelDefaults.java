package com.sw.clothingstore.contract;

import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

// Default implementation of RichTextContract.Model.getRichText
public final class RichTextModelDefaults {
    /**
     * Unlike the other defaults here, this goes through getNewApi rather than getApi.
     */
    public static q $default$getRichText(RichTextContract.Model model, String str) {
        return RetrofitClient.getInstance().getNewApi().getRichText(str);
    }
}
