/*
 * Groups three empty order-screen interfaces; only the view inherits members, from BaseView.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseView;

public interface IMyOrderContact {

    interface IMyOrderModel {

    }

    interface IMyOrderPresenter {
    }

    interface IMyOrderView extends BaseView {

    }
}
