/*
 * Shows a sectioned list of SectionMultipleItem entries. Header entries get their title through
 * convertHead. CLASSIFY entries show a Classify's name and image. MORE entries only register a
 * click. The clickable container of each cell is added as a child click, so the host's child-click
 * listener decides what a tap does.
 */
package com.sw.clothingstore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.Classify;

import java.util.List;

public class RightSectionMultipleAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipleItem, BaseViewHolder> {

    public RightSectionMultipleAdapter(int layoutResId, List<SectionMultipleItem> data) {
        super(layoutResId, data);
        // Type 0 is the item type a header-built SectionMultipleItem reports, so it maps to the
        // title layout.
        addItemType(0, R.layout.item_recycler_right_child_title);
        addItemType(SectionMultipleItem.CLASSIFY, R.layout.item_recycler_right_child_classify);
        addItemType(SectionMultipleItem.MORE, R.layout.item_recycler_right_child_classify_more);
    }
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates against the parent without attaching it, so the cell gets layout params from
        // the parent.
        return LayoutInflater.from(mContext).inflate(layoutResId, parent, false);

    }
    @Override
    protected void convert(BaseViewHolder holder, SectionMultipleItem item) {
        // item.t is the Classify passed to the item's constructor; it is read only in the CLASSIFY
        // branch.
        Classify classify = item.t;
        switch (holder.getItemViewType()) {
            case SectionMultipleItem.CLASSIFY:
                holder.addOnClickListener(R.id.ll_child);
                holder.setText(R.id.tv_child, classify.getName());
                //imageview
                com.bumptech.glide.Glide.with(mContext)
                        .load(classify.getImg())
                        .into((ImageView) holder.getView(R.id.iv_child));
                break;
            case SectionMultipleItem.MORE:
                holder.addOnClickListener(R.id.ll_more);
                break;
            default:
                break;
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultipleItem item) {


        // Uses the title stored by SectionMultipleItem's header constructor.
        helper.setText(R.id.tv_title, item.getHeader());

    }
}
