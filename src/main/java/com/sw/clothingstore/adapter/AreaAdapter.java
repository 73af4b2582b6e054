/*
 * Renders a list of area-name strings, showing a dark label and a checked icon on the row that
 * matches the stored area and grey, unchecked rows elsewhere. The caller sets the area and
 * refreshes the list, and each convert call compares its row against it.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class AreaAdapter extends CommonAdapter<String> {


    /**
     * Currently chosen area name, or null when none is chosen.
     */
    private String mArea;
    public AreaAdapter(Context context, int layoutId) {
        super(context,layoutId);
    }

    public String getArea() {
        return mArea;
    }

    public void setArea(String area) {
        this.mArea=area;
    }

    @Override
    protected void convert(RViewHolder holder, int position, String item, List<String> list) {
        TextView textView=holder.getView(R.id.tv_name);
        ImageView imageView=holder.getView(R.id.iv_check);
        // A null area leaves every row grey. Matching is exact and case-sensitive, so two rows
        // holding equal strings would both show as checked.
        if (mArea!=null&&mArea.equals(item)){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_313131));
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cb_select));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_8E8E8E));
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cb_unselected));
        }
        textView.setText(item);
    }

}
