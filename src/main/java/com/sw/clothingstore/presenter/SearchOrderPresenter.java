/*
 * Searches orders by name for one shop and shows the matches in SearchOrderActivity, reusing the
 * order-list handling inherited from OrderListPresenter. The query runs on the IO scheduler, its
 * result is handled on the main thread, and the subscription is bound through the view's
 * bindAutoDispose.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.sw.clothingstore.contract.ISearchOrderContact;
import com.sw.clothingstore.model.SearchOrderModel;
import com.sw.clothingstore.ui.activity.SearchOrderActivity;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchOrderPresenter extends OrderListPresenter<SearchOrderActivity> implements ISearchOrderContact.ISearchOrderPresenter {

    private ISearchOrderContact.ISearchOrderModel searchOrderModel;

    public SearchOrderPresenter(Context context) {
        // The context goes to OrderListPresenter first; the search model is created after it and
        // is used only by searchOrder.
        super(context);
        this.searchOrderModel = new SearchOrderModel();
    }

    @Override
    public void searchOrder(String searchName, String shopId, String token) {
        JsonObject param = new JsonObject();
        param.addProperty("searchName", searchName);
        param.addProperty("shopId", shopId);
        param.addProperty("token", token);
        searchOrderModel.searchOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        // A success code with null data shows a no-data toast through the activity
                        // and does not call showOrderList.
                        if (baseJson.getData() != null){
                            mView.showOrderList(baseJson.getData());
                        }else {
                            mView.showToast("暂无更多数据");
                        }
                    } else {
                        // Server messages and stream errors both go to the ToastUtils instance
                        // obtained from the activity.
                        ToastUtils.getInstance(mView).showToast(baseJson.getErrMsg());
                    }
                }, ToastUtils.getInstance(mView)::showToast);
    }
}
