/*
 * Acts as a Glide bitmap transformation that redraws each loaded image with rounded corners. The
 * corner radius is a fixed pixel value taken from the dp value given at construction, 4dp by
 * default.
 */
package com.sw.clothingstore.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CornerTransform extends BitmapTransformation {
    // 圆角大小
    private float radius;

    public CornerTransform(Context context) {
        this(context, 4);
    }

    public CornerTransform(Context context, int radiusDP) {
        // Converts dp to pixels with the system density: 4dp at density 3 gives 12px. The field is
        // held per instance, so each transform keeps its own radius.
        radius = radiusDP * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The requested output width and height are ignored, so the result always has the source's
     * size.
     */
    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap bitmap, int i, int i1) {
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Reuses a same-sized ARGB_8888 bitmap from Glide's pool when one exists, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Filling the full-size rounded rectangle with the source shader paints the image
        // everywhere except the cut-off corners.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // Rounds the pixel radius into the id, so 4dp at density 3 gives the class name followed
        // by 12.
        return CornerTransform.class.getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
