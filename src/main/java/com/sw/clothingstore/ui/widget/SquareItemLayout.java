/*
 * A RelativeLayout that always measures itself as a square, using the width it is offered for both
 * sides and ignoring the height its parent proposes.
 */
package com.sw.clothingstore.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareItemLayout extends RelativeLayout {
    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 gives the spec's size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED.
        int mWidth = getDefaultSize(0, widthMeasureSpec);
        int mHeight = getDefaultSize(0, heightMeasureSpec);
        // This early measured size only supplies getMeasuredWidth for the next step;
        // super.onMeasure below replaces it.
        setMeasuredDimension(mWidth, mHeight);

        // 高度与宽度相同，保持正方形
        int mNewWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // Reusing the width spec as the height spec forces a square. For example, 300 px offered
        // wide with any height becomes EXACTLY 300 by 300 for the layout and its children.
        int mNewHeightMeasureSpec = mNewWidthMeasureSpec;
        super.onMeasure(mNewWidthMeasureSpec, mNewHeightMeasureSpec);
    }
}
