/*
 * Defines two factory screens, a detail view and a classified goods view. One model backs both,
 * and each of its methods takes Map<String, Object> and returns an untyped BaseJson.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.FactoryClassifyBean;
import com.sw.clothingstore.bean.FactoryDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IFactoryContract {
    /**
     * 工厂信息
     */
    interface IShoppingInfoView extends BaseView {
        void onSuccess(FactoryDetailBean factoryDetailBean);

        void onFail();
    }

    interface IShoppingInfoPresenter {
        /**
         * The token, parent commodity id and user id are all strings, so the compiler does not
         * check their order.
         */
        public void detail(String token, String parentCommodityId, String userId);
    }

    /**
     * 工厂分类
     */
    public interface IFactoryClassifyView extends BaseView {
        /**
         * Receives a list of strings and a map from string keys to FactoryModelGoodsBean lists;
         * nothing in the signature ties the list to the map's keys.
         */
        public void onSuccess(List<String> s, Map<String,List<FactoryClassifyBean.DataBean.FactoryModelGoodsBean>> map);

        void onFail();
    }

    /**
     * 工厂分类
     */
    interface IFactoryClassifyPresenter {
        public void findFactoryCommodityModels(String userId, String keyword, String token);
    }

    interface IFactoryModel {
        public Observable<BaseJson> findFactoryCommodityModels(Map<String, Object> jsonObject);

        public Observable<BaseJson> detail(Map<String, Object> JSONObject);
    }
}
