/*
 * Loads a factory's product models for a shop. findFactoryCommodityModels posts factoryId, shopId
 * and token, and Gson re-parses a "000000" reply with data into FactoryClassifyBean.
 * processingData then splits that data into an ordered list of model names and a map from each
 * name to that model's goods. The view receives both at once through onSuccess.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.FactoryClassifyBean;
import com.sw.clothingstore.contract.IFactoryContract;
import com.sw.clothingstore.model.FactoryModel;
import com.sw.clothingstore.net.RxScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryClassifyPresenter extends BasePresenter<IFactoryContract.IFactoryClassifyView> implements IFactoryContract.IFactoryClassifyPresenter{

    private String TAG = "FactoryClassifyPresenter";

    private FactoryModel factoryModel = new FactoryModel();
    private Gson gson = new Gson();

    /**
     * 处理请求回来的数据
     * @param factoryClassifyBean 请求回来的数据集
     */
    private void processingData(FactoryClassifyBean factoryClassifyBean) {
        List<FactoryClassifyBean.DataBean> dataBeans = factoryClassifyBean.getData();
        // A HashMap keeps no order, so the name list is what carries the server's model order.
        Map<String,List<FactoryClassifyBean.DataBean.FactoryModelGoodsBean>> factoryModelGoodsBeansMap = new HashMap<>();
        List<String> modelNameList = new ArrayList<>();
        for(FactoryClassifyBean.DataBean data : dataBeans){
            modelNameList.add(data.getModelName());
            // If two models share a name, the list holds the name twice, while the map keeps only
            // the goods of the later one.
            factoryModelGoodsBeansMap.put(data.getModelName(),data.getFactoryModelGoods());
        }
        mView.onSuccess(modelNameList,factoryModelGoodsBeansMap);
    }

    /**
     * 查找工厂产品
     * @param factoryId 工厂ID
     * @param shopId  商铺ID
     * @param token  token值
     */
    @Override
    public void findFactoryCommodityModels(String factoryId, String shopId, String token) {
        Map<String,Object> maps = new HashMap<>();
        maps.put("factoryId",factoryId);
        maps.put("shopId",shopId);
        maps.put("token",token);
        factoryModel.findFactoryCommodityModels(maps)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson ->{
                    if("000000".equals(baseJson.getErrCode())){
                        // The response data is untyped, so the whole response is serialised with
                        // Gson and parsed again as FactoryClassifyBean.
                        String json = gson.toJson(baseJson);
                        // A success reply whose data is null or "" reaches neither onSuccess nor
                        // onFail.
                        if (baseJson.getData()!=null && !"".equals(baseJson.getData())) {
                            FactoryClassifyBean factoryClassifyBean = gson.fromJson(json, FactoryClassifyBean.class);
                            processingData(factoryClassifyBean);
                        }
                    }else{
                        mView.onFail();
                    }
                },e -> {
                    // A thrown error is logged with its message, and the view gets onFail with no
                    // details.
                    Log.d(TAG, "accept: 发布失败>>>>>>>>>>>" + e.getMessage());
                    mView.onFail();
                });
    }
}
