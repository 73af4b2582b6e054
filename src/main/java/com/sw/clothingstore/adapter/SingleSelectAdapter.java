/*
 * Shows titled options with at most one ticked. Tapping a row makes it the selection and redraws
 * every row. select starts at 0, so the first row is ticked before any tap. getSelect returns the
 * chosen position.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;

import java.util.List;

public class SingleSelectAdapter<T extends SingleSelectAdapter.SingleSelectBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    private volatile int select = 0;

    public SingleSelectAdapter(@Nullable List<T> data) {
        super(R.layout.item_single_select_logistics, data);
        setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        select = position;
        // A full redraw is needed so the row ticked before also clears its box.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkBox);
        // indexOf returns the first equal element, so among equal items only the first can be
        // ticked; an item not in the data gives -1.
        if (select == getData().indexOf(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        helper.setText(R.id.tv_title, item.getTitle());
    }

    public interface SingleSelectBean {
        String getTitle();
    }
}
