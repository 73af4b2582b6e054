/*
 * Renders colour or size option strings as a single-select list in which at most one value is
 * selected at a time. select toggles the chosen value and refreshes only the rows whose state
 * changed. convert marks the matching row selected and disables options that the ClickAble
 * predicate rejects, so the caller supplies the rule for which options are available.
 */
package com.sw.clothingstore.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;

import java.util.Objects;

public class ColorSizeSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface ClickAble {
        boolean clickAble(String snature);
    }

    private String mSelect = null;

    /**
     * By default every option is enabled. setClickAble swaps in the caller's rule, which applies
     * from the next bind onward.
     */
    private ClickAble clickAble = snature -> true;

    public String getSelect() {
        return mSelect;
    }

    /**
     * Toggles the selection and returns whether something is selected afterwards. For example,
     * with "S" selected, select("M") selects "M", refreshes both rows and returns true, and a
     * second select("M") clears the selection and returns false.
     */
    public boolean select(String tNaturesBean) {
        // A null or empty value changes nothing, and the result reports whether an earlier
        // selection still stands.
        if (!TextUtils.isEmpty(tNaturesBean)) {
            if (TextUtils.equals(tNaturesBean, mSelect)) {
                int old_index = getData().indexOf(mSelect);
                this.mSelect = null;
                notifyItemChanged(old_index);
            } else {
                String old_select = mSelect;
                this.mSelect = tNaturesBean;
                // Both indices are looked up in the current data, so the old row loses its
                // highlight and the new one gains it.
                int old_index = getData().indexOf(old_select);
                int new_index = getData().indexOf(mSelect);
                notifyItemChanged(old_index);
                notifyItemChanged(new_index);
            }
        }
        return mSelect != null;
    }

    public void setClickAble(ClickAble clickAble) {
        this.clickAble = clickAble;
    }

    public ColorSizeSelectAdapter(
            int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Clicks on the title are routed to the adapter's child click listener, where the caller
        // can call select.
        helper.addOnClickListener(R.id.tv_title);
        helper.getView(R.id.tv_title)
                .setSelected(Objects.equals(item, mSelect));
        // Disabled titles still show their text but are drawn in the disabled state.
        helper.getView(R.id.tv_title)
                .setEnabled(clickAble.clickAble(item));
        helper.setText(R.id.tv_title, item);
    }
}
