/*
 * Lists regions by name and marks the one whose name equals the stored province: dark text with a
 * checked icon for that row, grey text with an unchecked icon for every other row. setProvince
 * only stores the name, so rows already drawn keep their look until they are rebound.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.AddressBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<AddressBean.DataBean> {

    private String mProvince;

    public ProvinceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    @Override
    protected void convert(RViewHolder holder, int position, AddressBean.DataBean bean, List<AddressBean.DataBean> data) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivSelect = holder.getView(R.id.iv_check);
        // The match is by exact name. A null province leaves every row unmarked, for example
        // before any choice has been made.
        if (mProvince != null && mProvince.equals(bean.getChinaRegionName())) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_313131));
            ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cb_select));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_8E8E8E));
            ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cb_unselected));
        }
        tvName.setText(bean.getChinaRegionName());
    }
}
