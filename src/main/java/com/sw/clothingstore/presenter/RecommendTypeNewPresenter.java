/*
 * Loads product lists for a recommend screen, either by product type or by shop and recommendation
 * type. Both queries feed one shared success handler and one shared error handler, which update
 * the activity view.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.IRecommendTypeContact;
import com.sw.clothingstore.model.RecommendTypeModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.activity.RecommendTypeNewActivity;

import java.util.List;

public class RecommendTypeNewPresenter extends BasePresenter<RecommendTypeNewActivity> implements IRecommendTypeContact.IRecommendTypePresenter {


    private IRecommendTypeContact.IRecommendTypeModel model = new RecommendTypeModel();


    @Override
    public void getProductList(String product_type_id, int page) {
        JsonObject map = new JsonObject();
        // The id argument goes out under the 'typeName' key, and page is stored as a JSON number.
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
     * A code other than '000000' ends in refreshFail exactly like a network error; on success the
     * list and the response's headImg go to setList together.
     */
    private void requestSuc(BaseJson<List<CommodityBean>> json) {
        if (!"000000".equals(json.getErrCode())) {
            //请求成功，错误码不为000000
            mView.refreshFail();

        } else {
            mView.setList(json.getData(),json.getHeadImg());

        }
    }
}
