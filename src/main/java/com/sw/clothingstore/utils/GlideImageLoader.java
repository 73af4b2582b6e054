/*
 * Loads images with Glide. As the XBanner adapter, it puts each banner item's URL into that item's
 * ImageView, and two static helpers load a URL either plainly or blurred. The blur is a nested
 * Glide transformation whose fixed ID makes every instance equal and gives it a single cache key.
 */
package com.sw.clothingstore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 轮播图加载器，以及常用的 Glide 加载方法
 */
public class GlideImageLoader implements XBanner.XBannerAdapter {

    /**
     * 加载轮播图，数据为 SimpleBannerInfo
     */
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The casts require the banner's data items to be SimpleBannerInfo and its item views to
        // be ImageViews; anything else throws ClassCastException.
        Glide.with(view.getContext())
                .load(((SimpleBannerInfo) model).getXBannerUrl())
                .into((ImageView) view);
    }

    /**
     * 加载模糊图片
     */
    public static void blur(ImageView imageView, String url) {
        // The request is bound to the view's context, so it follows that screen's lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public static void setSrc(Context context, ImageView imageView, String url) {
        // Binding to the given context ties the request to that context's lifecycle, not the
        // view's.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Blurs by shrinking the picture to an eighth of its size; the view scales it back up
     * smoothly.
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final String ID = "com.sw.clothingstore.utils.GlideImageLoader.BlurTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
        /**
         * For example, a 1080x720 picture becomes 135x90.
         */
        private static final int SAMPLING = 8;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Math.max keeps at least one pixel; for example, a 5-pixel-wide picture gives 5 / 8 =
            // 0 and becomes 1 pixel wide.
            int width = Math.max(1, toTransform.getWidth() / SAMPLING);
            int height = Math.max(1, toTransform.getHeight() / SAMPLING);
            // The true flag filters while scaling, which softens the small copy before the view
            // enlarges it.
            return Bitmap.createScaledBitmap(toTransform, width, height, true);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Changing ID changes the disk cache key, so blurred images cached earlier are no
            // longer found.
            messageDigest.update(ID_BYTES);
        }
    }
}
