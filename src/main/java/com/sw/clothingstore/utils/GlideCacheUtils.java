/*
 * Reports and clears Glide's image caches. getCacheSize walks Glide's photo cache folder
 * recursively, adds up file lengths and formats the total in binary units. clearImageAllCache
 * empties the memory cache first, then clears the disk cache on a helper thread and waits for it
 * to finish.
 */
package com.sw.clothingstore.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Glide 缓存大小与清理
 */
public class GlideCacheUtils {

    /**
     * Created on the first call without locking; the object holds no state.
     */
    private static GlideCacheUtils sInstance;

    private GlideCacheUtils() {
    }

    public static GlideCacheUtils getInstance() {
        if (sInstance == null) {
            sInstance = new GlideCacheUtils();
        }
        return sInstance;
    }

    /**
     * 清除内存缓存和磁盘缓存，返回时磁盘缓存已清空
     */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        // Glide clears its disk cache only off the main thread; waiting for it lets the caller
        // show the new size right away.
        Thread thread = new Thread(glide::clearDiskCache);
        thread.start();
        try {
            // join blocks the caller until the disk is cleared. An interrupt ends the wait early
            // and restores the interrupt flag, in which case clearing may still be running on
            // return.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    private long getFolderSize(File file) {
        long size = 0;
        // A missing folder, or one that cannot be listed, gives null from listFiles and counts as
        // 0 bytes.
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private String getFormatSize(long size) {
        // For example, 1,310,720 bytes is 1280 KB, which is not under 1024, so the result is 1280
        // / 1024 = "1.25MB".
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
