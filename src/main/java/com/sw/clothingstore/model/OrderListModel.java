/*
 * Reuses every order call of OrderInfoModel unchanged and adds nothing of its own.
 */
package com.sw.clothingstore.model;

import com.sw.clothingstore.contract.IOrderListContact;

public class OrderListModel extends OrderInfoModel implements IOrderListContact.IOrderListModel {
}
