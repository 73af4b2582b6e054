/*
 * Downloads an image on the calling thread and decodes it into a Drawable. The stream closes on
 * return, and any exception, network or decoding, yields null.
 */
package com.sw.clothingstore.utils;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片转 Drawable
 */
public class DrawableUtil {

    /**
     * 下载图片并转成 Drawable，失败时返回 null
     */
    public static Drawable url2Drawable(String url) {
        try (InputStream inputStream = new URL(url).openStream()) {
            return Drawable.createFromStream(inputStream, "src");
        } catch (Exception e) {
            return null;
        }
    }
}
