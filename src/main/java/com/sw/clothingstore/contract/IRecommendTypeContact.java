/*
 * Declares a commodity list contract fed by three model queries: recent items by page number, plus
 * JsonObject queries by type and by recommend type. All three return an Observable of BaseJson
 * wrapping a CommodityBean list.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.CommodityBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface IRecommendTypeContact {

    interface IRecommendTypeView extends BaseView {

        void setList(List<CommodityBean> list);

        void refreshFail();

        /**
         * This overload of setList also carries userId; which one runs depends only on the
         * argument count at the call.
         */
        void setList(List<CommodityBean> list, String userId);
    }

    interface IRecommendTypePresenter {
        void getProductList(String type, int page);

        void getRecommendProductList(String userInfoId, String recommendType, int page);
    }

    interface IRecommendTypeModel {
        Observable<BaseJson<List<CommodityBean>>> latelyCommodity(int page);

        Observable<BaseJson<List<CommodityBean>>> findProductByType(@Body JsonObject body);

        Observable<BaseJson<List<CommodityBean>>> findInfoByRecommendType(@Body JsonObject body);
    }
}
