package com.sw.clothingstore.glidemodule;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.d_2;
import com.bumptech.glide.o.a_2;

public class SimpleGlideModule extends a_2 {
    /**
     * Leaves the builder untouched, so Glide keeps its default options.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull d_2 builder) {
    }
}
