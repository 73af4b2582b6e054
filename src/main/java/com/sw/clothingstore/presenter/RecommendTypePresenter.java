/*
 * Uses the same requests and result handling as RecommendTypeNewPresenter, but is bound to
 * RecommendTypeActivity. It adds one extra query, latelyCommodity, which passes only a page number
 * to the model. All three queries end in the shared requestSuc or requestError.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.IRecommendTypeContact;
import com.sw.clothingstore.model.RecommendTypeModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.activity.RecommendTypeActivity;

import java.util.List;

public class RecommendTypePresenter extends BasePresenter<RecommendTypeActivity> implements IRecommendTypeContact.IRecommendTypePresenter {


    private IRecommendTypeContact.IRecommendTypeModel model = new RecommendTypeModel();

    public void latelyCommodity(int page) {
        // page goes straight to the model without being wrapped in a JSON object, unlike the other
        // two queries.
        model.latelyCommodity(page).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(this::requestSuc, this::requestError);
    }

    @Override
    public void getProductList(String product_type_id, int page) {
        JsonObject map = new JsonObject();
        map.addProperty("typeName", product_type_id);
        map.addProperty("pageNum", page);

        model.findProductByType(map).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(this::requestSuc, this::requestError);
    }

    @Override
    public void getRecommendProductList(String shop_id, String recomend_id, int page) {
        JsonObject map = new JsonObject();
        map.addProperty("shopId", shop_id);
        map.addProperty("recommendType", recomend_id);
        map.addProperty("pageNum", page);

        model.findInfoByRecommendType(map).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(this::requestSuc, this::requestError);
    }


    private void requestError(Throwable throwable) {
        mView.refreshFail();
    }

    /**
     * Any non-'000000' code and any network error both call refreshFail, so the view cannot tell
     * them apart; success passes data and headImg to setList.
     */
    private void requestSuc(BaseJson<List<CommodityBean>> json) {
        if (!"000000".equals(json.getErrCode())) {
            //请求成功，错误码不为000000
            mView.refreshFail();

        } else {
            mView.setList(json.getData(), json.getHeadImg());
        }
    }
}
