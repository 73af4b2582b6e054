/*
 * Extends BaseBean and adds no fields or methods of its own.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;

public class CashRecordBean extends BaseBean {
}
