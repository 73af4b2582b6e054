/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base; not served here):
 * a BaseQuickAdapter over SectionEntity items; headers use their own layout and convertHead.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    static final int SECTION_HEADER_VIEW = 0x444;

    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    /**
     * No span lookup or full-span layout parameters are set here, so in a grid or staggered grid a
     * header takes one cell; the library spans it across the whole row.
     */
    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item != null && item.isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    int layoutFor(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? mSectionHeadResId : mLayoutResId;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        T item = getItem(position);
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
