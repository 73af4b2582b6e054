/*
 * Defines the withdrawal history screen. Presenter calls take no arguments, and both model calls
 * return an Observable of BaseJson wrapping a list of ShopDrawalLogBean, the type the view
 * receives through showList.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.shop.ShopDrawalLogBean;

import io.reactivex.Observable;

import java.util.List;

public interface ICashWithdrawalRecordContact {
  interface ICashWithdrawalRecordView extends BaseView{
      void onFail(Throwable throwable);

      void showList(List<ShopDrawalLogBean> logBeans);
  }
  interface ICashWithdrawalRecordPresenter{
      void myShopFinance();
      void myWithdrawalLog();
  }
  interface ICashWithdrawalRecordModel {
      /**
       * Shares its return type with myWithdrawalLog, so either result's list fits the same
       * showList callback.
       */
      Observable<BaseJson<List<ShopDrawalLogBean>>> myShopFinance(JsonObject jsonObject);
      Observable<BaseJson<List<ShopDrawalLogBean>>> myWithdrawalLog(JsonObject jsonObject);
  }
}
