/*
 * Pairs one reason string with a selected flag, both given at construction and both changeable
 * afterwards.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;

/**
 * 退款理由
 */

public class RefundBean extends BaseBean{

    private String mReason;
    /**
     * The false initializer is always overwritten, since the only constructor assigns the select
     * argument.
     */
    private boolean isSelect = false;

    public RefundBean(boolean select, String reason) {
        this.isSelect = select;
        this.mReason = reason;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getResoan() {
        return mReason;
    }

    public void setResoan(String resoan) {
        this.mReason = resoan;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
