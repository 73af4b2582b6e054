/*
 * Renders city beans as a single-choice list by name, with a dark label and a checked icon on the
 * row whose name equals the stored city. The caller sets the city and refreshes the list, and each
 * convert call compares its bean's name against that value.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.CityBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class CityAdapter extends CommonAdapter<CityBean> {
    /**
     * Name of the chosen city, compared with CityBean.getName(). It is null when nothing is
     * chosen.
     */
    private String mCity;

    public CityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    @Override
    protected void convert(RViewHolder holder, int position, CityBean cityBean, List<CityBean> list) {

        TextView textView=holder.getView(R.id.tv_name);
        ImageView imageView=holder.getView(R.id.iv_check);
        // A null city leaves every row grey. Matching is exact on the name string, so two beans
        // with the same name would both be checked.
        if (mCity!=null&&mCity.equals(cityBean.getName())){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_313131));
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cb_select));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_8E8E8E));
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cb_unselected));
        }
        textView.setText(cityBean.getName());
    }


}
