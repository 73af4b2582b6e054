/*
 * Base class for item-spacing strategies. It holds a horizontal gap, a vertical gap and an
 * optional solid divider drawable, and subclasses turn these into per-item offsets and drawing.
 */
package com.sw.clothingstore.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class SpacesItemDecorationEntrust {
    protected Drawable mDivider;
    protected int leftRight;
    protected int topBottom;

    /**
     * @param leftRight 左右间隙
     * @param topBottom 上下间隙
     * @param color     色值
     */
    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // A colour of 0 leaves mDivider null, so subclasses that draw must check for null. It also
        // means fully transparent black cannot be used as a divider colour.
        if (color != 0) {
            mDivider = new ColorDrawable(color);
        }
    }

    /**
     * Both hooks are package-private, so only classes in this package can implement or call them.
     */
    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}
