/*
 * Declares the shopping cart contract. The presenter loads the cart, deletes items by an id list
 * and changes one item's count. The model takes Map parameters and returns Observables of
 * BaseJson. The view receives cart data, delete and general results, and price or count refreshes
 * keyed by item id.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.ShopCarNum2ndPriceBean;
import com.sw.clothingstore.bean.shoppingcart.ShoppingCarBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IShoppingCarContract {
    interface IShoppingCarView extends BaseView{
        void setData(ShoppingCarBean shoppingCarBean);

        void onDeleteFail();

        void onDeleteSuccess();

        void onSuccess();

        void onFail();

        void onFail(String msg);

        void onRefreshPrice(String id, double price);

        void onRefresh(String id, int count);
    }
    interface IShoppingCarPresenter {
        void getData(String uuserInfoCache, String token);

        void deleteGoods(String uuserInfoCache, String token, List<String> idList);

        /**
         * The token comes before userInfoId here, while getData and deleteGoods put the user first
         * and the token second.
         */
        void uploadShoppingCartOrder(String accessToken, String userInfoId,String id, int count);
    }
    interface IShoppingCarModel {
        Observable<BaseJson> findShoppingCart(Map<String,Object> parameter);

        Observable<BaseJson> deleteGoods(Map<String,Object> body);

        Observable<BaseJson<ShopCarNum2ndPriceBean>> uploadShoppingCartOrder(Map<String,Object> parameter);
    }
}
