/*
 * Adds no members to BaseBean; everything it has comes from there.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;

public class CouponBean extends BaseBean {
}
