/*
 * Adds nothing to BaseBean and declares no fields or methods.
 */
package com.sw.clothingstore.bean.community;

import com.sw.clothingstore.base.BaseBean;

public class AllPostBean extends BaseBean {
}
