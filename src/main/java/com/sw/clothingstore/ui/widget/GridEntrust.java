/*
 * Lays out a GridLayoutManager list with even spacing and draws a divider drawable into the gaps.
 * getItemOffsets reserves the space around each cell, and onDraw paints mDivider into exactly that
 * space. The leftRight and topBottom sizes and mDivider come from the base class. Vertical and
 * horizontal orientations use mirrored math, with rows and columns swapped.
 */
package com.sw.clothingstore.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridEntrust extends SpacesItemDecorationEntrust {


    public GridEntrust(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The parent must use a GridLayoutManager, or this cast throws.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();

        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {

            // Only the first row gets top spacing; every row gets bottom spacing, so each gap
            // between rows is exactly topBottom.
            boolean isFirstRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
            if (isFirstRow) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;


            if (params.getSpanSize() == spanCount) { // 如果spanSize等于spanCount 说明占满一行
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // Each cell gets the same total width of leftRight*(spanCount+1)/spanCount, and
                // the split between its left and right shifts across the row. Example: spanCount
                // 3, leftRight 30 gives left/right of 30/10, 20/20 and 10/30, so both outer edges
                // and both inner gaps are 30.
                float left = ((spanCount - params.getSpanIndex()) / (float) spanCount) * leftRight;
                outRect.left = (int) left;
                float right = (float) leftRight * (spanCount + 1) / spanCount - outRect.left;
                outRect.right = (int) right;
            }
        } else {
            boolean isFirstRow = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
            if (isFirstRow) {
                // In horizontal mode a span group is a column, so the first column gets left
                // spacing and spans are spread along the height.
                outRect.left = leftRight;
            }
            outRect.right = leftRight;

            if (params.getSpanSize() == spanCount) { // 如果spanSize等于spanCount 说明占满一行
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                float left = ((spanCount - params.getSpanIndex()) / (float) spanCount) * topBottom;
                outRect.top = (int) left;
                float right = (float) topBottom * (spanCount + 1) / spanCount - outRect.top;
                outRect.bottom = (int) right;
            }

        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        /*
         * 由于有些Item会占多列（即spanSize不为1），因此不能简单地认为第一列就是最左边的那列
         */

        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = lm.getSpanSizeLookup();


        // With no divider or no children there is nothing to paint.
        if (mDivider == null || lm.getChildCount() == 0) {
            return;
        }


        int spanCount = lm.getSpanCount();


        int childCount = parent.getChildCount();

        if (lm.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                // overlap undoes the spreading done in getItemOffsets. In the 3-span, 30px example
                // each cell's sides total 40, and 40*3/4 gives back 30. lowerSpace is then
                // (30+1-30)/2 = 0.5, a small nudge added to the right edge.
                float overlap = ((lm.getLeftDecorationWidth(view) + lm.getRightDecorationWidth(view)) * spanCount) / (float) (spanCount + 1);
                float lowerSpace = (overlap + 1 - leftRight) / 2f;
                // This is integer division: the bottom decoration always equals topBottom, so
                // (1+0)/2 gives 0.
                float upperSpace = (1 + (lm.getBottomDecorationHeight(view) - topBottom)) / 2;


                int position = parent.getChildAdapterPosition(view);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, lm.getSpanCount());
                boolean isFirstRow = lm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;

                // 非第一行且位于行首的Item，在其上方绘制横向分割线
                boolean condition2 = !isFirstRow && spanIndex == 0;
                // 因为spanSize的原因，所以需要把这Item排除，才能保证每一行在没有占满的情况，最右边的一列是减去mDivider->Width的
                boolean condition3 = ((spanIndex + spanSize) == spanCount);

                if (condition2) {
                    int left = lm.getLeftDecorationWidth(view);
                    int right = parent.getWidth() - lm.getLeftDecorationWidth(view);
                    int top = (int) (view.getTop() - upperSpace - topBottom);
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (!condition3) {
                    int left = (int) (view.getRight() + lowerSpace);
                    int right = left + leftRight;
                    // Vertical lines in later rows reach upward by upperSpace so they meet the
                    // horizontal line above; first-row lines start at the view top.
                    int top = isFirstRow ? view.getTop() : (int) (view.getTop() - upperSpace);
                    int bottom = (int) (view.getBottom() + upperSpace);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }

        } else {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                // This mirrors the vertical case: the right decoration always equals leftRight, so
                // integer division gives 0 here.
                float upperSpace = (1 + (lm.getRightDecorationWidth(view)-leftRight)) / 2;
                // Example: spanCount 3, topBottom 30 gives top+bottom of 40, then 40*3/4 - 30 = 0,
                // so the line sits right on the cell's bottom edge.
                float lowerSpace = ((lm.getTopDecorationHeight(view)+lm.getBottomDecorationHeight(view))*spanCount / (spanCount + 1.0f) - topBottom) / 2;

                int position = parent.getChildAdapterPosition(view);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, lm.getSpanCount());


                boolean isFirstRow = lm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
                boolean condition2 = !isFirstRow && spanIndex == 0;
                boolean condition3 = ((spanIndex + spanSize) == spanCount);
                if (condition2) {
                    // Each column after the first draws one full-height line in the leftRight gap
                    // to its left.
                    int left = (int) (view.getLeft() - upperSpace-leftRight);
                    int top =  (lm.getTopDecorationHeight(view));
                    int right = left + leftRight;
                    int bottom = parent.getHeight() - lm.getTopDecorationHeight(view);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (!condition3) {

                    // Within a column, each cell except the last draws a horizontal line in the
                    // gap below it.
                    int left = isFirstRow ? view.getLeft() :(int)(view.getLeft() - upperSpace);
                    int right = (int) (view.getRight() + upperSpace);
                    int top = (int) (view.getBottom() + lowerSpace);
                    int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }

        }

    }


}
