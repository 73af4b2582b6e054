/*
 * Application-level Glide module whose applyOptions leaves the GlideBuilder untouched, so Glide
 * keeps its default options.
 */
package com.sw.clothingstore.glidemodule;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class SimpleGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
