/*
 * Declares view, presenter and model interfaces with no methods of their own; the view gets only
 * BaseView's members.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseView;

public interface IAboutUsContact {
    interface IAboutUsView extends BaseView{

    }
    interface IAboutUsPresenter{

    }
    interface IAboutUsModel{

    }
}
