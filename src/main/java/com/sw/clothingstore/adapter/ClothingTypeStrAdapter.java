/*
 * Renders clothing type labels with two text views per row, where the bean's choose flag decides
 * which of the two is shown with the type text.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.ClothingTypeStrBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class ClothingTypeStrAdapter extends CommonAdapter<ClothingTypeStrBean> {


    public ClothingTypeStrAdapter(Context context,int layoutId ) {
        super(context,layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, ClothingTypeStrBean item, List<ClothingTypeStrBean> list) {
        TextView tvSelect=holder.getView(R.id.tv_type_select);
        TextView tvUnselected=holder.getView(R.id.tv_type_unselected);

        // Exactly one of the two views is visible. Only the visible one gets the text, and the
        // hidden one keeps whatever text it had before.
        if (item.isChoose()) {
            tvSelect.setVisibility(View.VISIBLE);
            tvSelect.setText(item.getType());
            tvUnselected.setVisibility(View.GONE);
        } else {
            tvSelect.setVisibility(View.GONE);
            tvUnselected.setText(item.getType());
            tvUnselected.setVisibility(View.VISIBLE);
        }

    }
}
