/*
 * Binds shop withdrawal log entries to rows that show the message, the creation time and a signed
 * amount whose colour comes from the bean. The isWithdrawal flag, set with setWithdrawal before
 * binding, is passed to the bean's getColorId, so the caller chooses which colour the bean returns
 * for every row.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.shop.ShopDrawalLogBean;

import java.util.List;
import java.util.Locale;

public class CashRecordAdapter extends BaseQuickAdapter<ShopDrawalLogBean, BaseViewHolder> {
    /**
     * Defaults to true, so rows use the withdrawal colour choice until setWithdrawal(false) is
     * called.
     */
    private boolean isWithdrawal = true;

    public CashRecordAdapter(@Nullable List<ShopDrawalLogBean> data) {
        super(data);
    }

    public CashRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CashRecordAdapter(int layoutResId,
                             @Nullable List<ShopDrawalLogBean> data) {
        super(layoutResId, data);
    }

    public void setWithdrawal(boolean withdrawal) {
        isWithdrawal = withdrawal;
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           ShopDrawalLogBean item) {
        helper.setText(R.id.tv_type, item.getMessage())
                .setText(R.id.tv_date, item.getCreateTime());
        // When the amount is empty or null, the amount view is neither written nor recoloured.
        if (!TextUtils.isEmpty(item.getMoney())) {
            // Type "0" gets a minus sign and any other type a plus. For example, type "0" with
            // money "12.50" shows "-12.50", and type "1" shows "+12.50".
            helper.setText(R.id.tv_amount, String.format(Locale.CHINA, "%s%s", "0".equals(item.getType()) ? "-" : "+", item.getMoney()));
            helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(helper.itemView.getContext(), item.getColorId(isWithdrawal)));
        }
    }
}
