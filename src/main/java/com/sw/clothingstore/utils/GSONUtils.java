/*
 * Parses JSON text into an object of the given class through one shared Gson instance.
 */
package com.sw.clothingstore.utils;

import com.google.gson.Gson;

/**
 * Gson 工具类
 */
public class GSONUtils {

    /**
     * Gson instances are thread-safe, so one is reused for every call.
     */
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
