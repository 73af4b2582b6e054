package com.sw.clothingstore.presenter;

import b.c.a.m;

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
        m map = new m();
        // The type id is sent under typeName, and page goes out as pageNum.
        map.a("typeName", product_type_id);
        map.a("pageNum", page);

        model.findProductByType(map).a(RxScheduler.Obs_io_main()).a(mView.bindAutoDispose())
                .a(this::requestSuc, this::requestError);
    }

    @Override
    public void getRecommendProductList(String shop_id, String recomend_id, int page) {
        m map = new m();
        map.a("shopId", shop_id);
        map.a("recommendType", recomend_id);
        map.a("pageNum", page);

        model.findInfoByRecommendType(map).a(RxScheduler.Obs_io_main()).a(mView.bindAutoDispose())
                .a(this::requestSuc, this::requestError);
    }


    /**
     * The throwable is dropped. A thrown error shows as refreshFail, exactly like a bad error
     * code.
     */
    private void requestError(Throwable throwable) {
        mView.refreshFail();
    }

    /**
     * Both list requests share these handlers, so the view cannot tell which one failed. On 000000
     * the list and head image reach setList together.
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
