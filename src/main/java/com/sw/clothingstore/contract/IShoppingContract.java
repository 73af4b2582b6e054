/*
 * Declares the factory goods listing contract. The presenter loads a first page, further pages, or
 * a search within one factoryId and brantId. The model queries with Map parameters and returns
 * untyped BaseJson. The view gets FactoryAllGoodsBean through separate all, more and search
 * callbacks, or onFail. IShoppingView adds nothing beyond BaseView.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.FactoryAllGoodsBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IShoppingContract {

    interface IShoppingView extends BaseView{

    }

    interface IShoppingAllView extends BaseView{
        void setAllData(FactoryAllGoodsBean allGoodsBean);

        void setMoreData(FactoryAllGoodsBean factoryAllGoodsBean);

        void setSearchData(FactoryAllGoodsBean factoryAllGoodsBean);

        void onFail();
    }

    interface IShoppingAllPresenter {
        void getAllData(String userNo, String token, String factoryId, int page, String status, String brantId);

        void loadMore(String userNo, String token, String factoryId, int page, String status, String brantId);

        /**
         * Order differs from getAllData and loadMore: page precedes factoryId here and there is no
         * status argument.
         */
        void searchGoods(String userNo, String token, String purduct, int page, String factoryId, String brantId);

    }

    interface IShoppingModel {

        Observable<BaseJson> findFactoryCommodity(Map<String, Object> parameter);

        Observable<BaseJson> searchCommodity(Map<String, Object> parameter);

    }
}
