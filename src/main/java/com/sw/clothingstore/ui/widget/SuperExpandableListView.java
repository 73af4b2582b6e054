/*
 * An ExpandableListView that measures itself as tall as all its groups and children together,
 * rather than at the height its parent offers. Width is measured as usual.
 */
package com.sw.clothingstore.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class SuperExpandableListView extends ExpandableListView {
    public SuperExpandableListView(Context context) {
        super(context);
    }

    public SuperExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 使用最大高度测量，完整显示所有子项
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, because the top
        // two bits hold the mode. With AT_MOST this sets no practical height limit.
        super.onMeasure(widthMeasureSpec, measureSpec);
    }
}
