/*
 * Defines a cash withdrawal request. The presenter takes an amount, an order number and a real
 * name as strings, and the model takes them as a JsonObject.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

public interface ICashWithdrawalContact {
    interface ICashWithdrawalView extends BaseView{
        void onSuccess();

        void onFail(Throwable throwable);

        void onShowAliTip();
    }
    interface ICashWithdrawalPresenter{
        void zfbShopCashApplication( String cashAmount,String zfbOrderNo,String realName);
    }
    /**
     * Extends IShopFinanceModel, so any implementation must also implement every method that
     * interface declares.
     */
    interface ICashWithdrawalModel extends IShopFinanceContact.IShopFinanceModel{
        Observable<BaseJson> zfbShopCashApplication(JsonObject jsonObject);
    }
}
