package com.sw.clothingstore.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Item spacing for a RecyclerView: leftRight between columns, topBottom between rows. The
 * strategy follows the RecyclerView's layout manager: GridEntrust for a grid, StaggeredGridEntrust
 * for a staggered grid, and a linear one for a plain list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private SpacesItemDecorationEntrust mEntrust;
    private int leftRight;
    private int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    private SpacesItemDecorationEntrust getEntrust(RecyclerView.LayoutManager manager) {
        if (mEntrust == null) {
            // GridLayoutManager is a LinearLayoutManager, so it is checked first.
            if (manager instanceof GridLayoutManager) {
                mEntrust = new GridEntrust(leftRight, topBottom, 0);
            } else if (manager instanceof StaggeredGridLayoutManager) {
                mEntrust = new StaggeredGridEntrust(leftRight, topBottom, 0);
            } else {
                mEntrust = new LinearEntrust(leftRight, topBottom, 0);
            }
        }
        return mEntrust;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getEntrust(parent.getLayoutManager()).getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        getEntrust(parent.getLayoutManager()).onDraw(c, parent, state);
    }

    /**
     * A list: the gap is put after every item and before the first one along the scroll axis, and
     * on both sides across it.
     */
    private static class LinearEntrust extends SpacesItemDecorationEntrust {

        LinearEntrust(int leftRight, int topBottom, int color) {
            super(leftRight, topBottom, color);
        }

        @Override
        void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            boolean first = parent.getChildAdapterPosition(view) == 0;
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                outRect.left = first ? leftRight : 0;
                outRect.right = leftRight;
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                outRect.top = first ? topBottom : 0;
                outRect.bottom = topBottom;
                outRect.left = leftRight;
                outRect.right = leftRight;
            }
        }

        @Override
        void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // No colour is given through SpacesItemDecoration, so the gaps stay empty.
        }
    }
}
