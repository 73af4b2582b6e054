/*
 * Adds one private string field, mPicPath, to BaseBean.
 */
package com.sw.clothingstore.bean.community;

import com.sw.clothingstore.base.BaseBean;

public class PicBean extends BaseBean {

    private String mPicPath;
}
