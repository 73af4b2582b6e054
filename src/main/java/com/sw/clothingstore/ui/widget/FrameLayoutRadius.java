/*
 * Clips this layout and everything drawn inside it to a rounded rectangle through the view
 * outline, so children's corners are cut with no extra drawing code.
 */
package com.sw.clothingstore.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are clipped to rounded corners (8dp).
 */
public class FrameLayoutRadius extends FrameLayout {

    public FrameLayoutRadius(Context context) {
        this(context, null);
    }

    public FrameLayoutRadius(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutRadius(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // applyDimension converts 8dp to pixels once per view. At a density of 2.0 the radius is
        // 16px.
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is read from the current width and height, so the rounded shape
                // follows the view's size after layout.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
