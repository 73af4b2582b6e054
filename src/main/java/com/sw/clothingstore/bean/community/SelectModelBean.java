package com.sw.clothingstore.bean.community;

import com.sw.clothingstore.base.BaseBean;

/**
 * Declares nothing beyond what BaseBean already provides.
 */
public class SelectModelBean extends BaseBean {
}
