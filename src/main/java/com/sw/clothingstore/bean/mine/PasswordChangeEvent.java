/*
 * Carries a password state code and a verification-code string, both given to the constructor and
 * replaceable later through setters.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;

/**
 * 设置支付密码状态类
 */

public class PasswordChangeEvent extends BaseBean {

    /**
     * The state is a bare int; this class defines no named values for it.
     */
    int mPassState;//密码状态
    String mContent;//验证码

    public PasswordChangeEvent(int state, String content) {
        this.mPassState = state;
        this.mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    public int getPassState() {
        return mPassState;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setPassState(int state) {
        this.mPassState = state;
    }
}
