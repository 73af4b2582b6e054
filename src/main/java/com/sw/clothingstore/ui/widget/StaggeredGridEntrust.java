/*
 * Spacing rules for a RecyclerView using StaggeredGridLayoutManager, in either orientation. An
 * item gets the outer gap before it when its row (or column) is the first, and always gets the gap
 * after it. Across the spans, the gap is split so the outer edges and each gap between spans come
 * out equal. Drawing does nothing here.
 */
package com.sw.clothingstore.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggeredGridEntrust extends SpacesItemDecorationEntrust {

    public StaggeredGridEntrust(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }

    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int pos = parent.getChildAdapterPosition(view);
        int spanCount = lm.getSpanCount();
        // A full-span item counts as filling every span, which changes both its group index and
        // its edge offsets.
        int spanSize = layoutParams.isFullSpan() ? lm.getSpanCount() : 1; // 跨度
        if (lm.getOrientation() == StaggeredGridLayoutManager.VERTICAL) { // 垂直方向
            // The current item's span size is also used for every item before it, so the group
            // index assumes those items have the same width.
            if (getSpanGroupIndex(pos, spanCount, spanSize) == 0) { // 第一行
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom; // 底部
            if (layoutParams.isFullSpan()) {
                outRect.left = leftRight;
                outRect.right = leftRight;
            }
            else {
                // With spanCount 2 and leftRight 30, span 0 gets left 30 and right 15, and span 1
                // gets left 15 and right 30. That gives 30 at each outer edge and 15 + 15 = 30
                // between the columns.
                outRect.left = (int) ((spanCount - layoutParams.getSpanIndex()) / (float) spanCount * leftRight);
                outRect.right = (int) ((float) leftRight * (spanCount + 1) / spanCount - outRect.left);
            }
        }
        else { // 水平方向
            // In horizontal mode, groups are columns, so the first column gets the leading left
            // gap.
            if (getSpanGroupIndex(pos, spanCount, spanSize) == 0) { // 第一列
                outRect.left = leftRight;
            }

            outRect.right = leftRight; // 右边
            if (layoutParams.isFullSpan()) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            }
            else {
                // This is the same split as in vertical mode, applied to top and bottom across the
                // rows. For example, with 3 spans and 30, span 0 gets top 30 and bottom 10, and
                // span 2 gets top 10 and bottom 30.
                outRect.top = (int) ((spanCount - layoutParams.getSpanIndex()) / (float) spanCount * topBottom);
                outRect.bottom = (int) ((float) topBottom * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }

    /**
     * Walks positions 0 to position-1, adding spanSize each time and starting a new group whenever
     * the running span fills or overflows spanCount. For example, position 3 with spanCount 2 and
     * spanSize 1 gives group 1.
     */
    public int getSpanGroupIndex(int position, int spanCount, int spanSize) {
        int span = 0, group = 0;
        for (int i = 0; i < position; i++) {
            span += spanSize;
            if (span == spanCount) {
                group++;
                span = 0;
            }
            else if (span > spanCount) {
                group++;
                span = spanSize;
            }
        }
        // If the item at position would not fit in what is left of the current group, it starts
        // the next one. For example, position 1 with spanCount 3 and spanSize 2 gives group 1.
        if (span + spanSize > spanCount) {
            group++;
        }
        return group;
    }

    @Override
    void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
