package com.sw.clothingstore.contract;

import b.c.a.m;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.shop.ShopDrawalLogBean;

import d.a.q;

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
  /**
   * Both calls return the same list type, so showList can display the result of either.
   */
  interface ICashWithdrawalRecordModel {
      q<BaseJson<List<ShopDrawalLogBean>>> myShopFinance(m jsonObject);
      q<BaseJson<List<ShopDrawalLogBean>>> myWithdrawalLog(m jsonObject);
  }
}
