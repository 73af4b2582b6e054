/*
 * Fetches a shop's category tree and turns it into two lists for a split screen. The left list
 * holds the top-level types, and the right list is a flat, sectioned list of each type's models.
 * getSort sends the request and, on success, hands the data straight to getSortChild, which
 * flattens it on the main thread where the result is delivered. Loading is shown before the
 * request and hidden on every outcome.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.JsonObject;

import com.sw.clothingstore.adapter.SectionMultipleItem;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.Classify;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.contract.IClassifyContract;
import com.sw.clothingstore.model.ClassifyModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类页面
 */
public class ClassifyPresenter extends BasePresenter<IClassifyContract.IClassifyView> implements IClassifyContract.IClassifyPresenter {

    private static final String TAG = "ClassifyPresenter";
    private ClassifyModel classifyModel;

    public ClassifyPresenter() {
        classifyModel = new ClassifyModel();
    }

    /**
     * Error code "000000" builds the lists and "000003" sends the user to login. Any other code,
     * and any stream error, shows the message.
     */
    @Override
    public void getSort(String shopId) {
        mView.onShowLoading();
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        classifyModel.getSortDetail(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResultEntity<ClassifyBean>>() {
                    @Override
                    public void accept(BaseResultEntity<ClassifyBean> classifyBeanBaseResultEntity) throws Exception {
                        mView.onHideLoading();
                        Log.d(TAG, "accept: 获取成功>>>>>>>>" + classifyBeanBaseResultEntity.toString());
                        if ("000000".equals(classifyBeanBaseResultEntity.getErrCode())) {
                            getSortChild(classifyBeanBaseResultEntity.getData());
                        } else if ("000003".equals(classifyBeanBaseResultEntity.getErrCode())) {
                            mView.onLogin();
                        } else {
                            mView.onFail(classifyBeanBaseResultEntity.getErrMsg());
                        }
                    }
                }, e -> {
                    mView.onHideLoading();
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
                    mView.onFail(e.getMessage());
                });
    }

    /**
     * Precondition: data and its type list must be non-null, and each type must carry a non-null
     * model list, because both loops dereference them without checks.
     */
    @Override
    public void getSortChild(ClassifyBean data) {

        List<ClassifyBean.CommodityTypeDTOSBean> list = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        List<ClassifyBean.CommodityTypeDTOSBean> commodityTypeDTOS = data.getCommodityTypeDTOS();
        List<SectionMultipleItem> listData = new ArrayList<>();
        // Models are keyed by type name, so two types with the same name both get the later type's
        // models in their sections.
        Map<String, List<ClassifyBean.CommodityTypeDTOSBean.CommodityModelDTOSBean>> map = new HashMap<>();
        for (int i = 0; i < commodityTypeDTOS.size(); i++) {
            list.add(commodityTypeDTOS.get(i));
            strings.add(commodityTypeDTOS.get(i).getTypeName());
            map.put(commodityTypeDTOS.get(i).getTypeName(), commodityTypeDTOS.get(i).getCommodityModelDTOS());
        }
        //填充左侧父标题
        mView.onLeftTile(list);
        //填充右侧子标题
        for (int i = 0; i < list.size(); i++) {
            // Each type adds one header item followed by one item per model. For type A with
            // models A1 and A2 and type B with model B1, listData becomes [A, A1, A2, B, B1],
            // which is five entries.
            listData.add(new SectionMultipleItem(true, strings.get(i)));
            List<ClassifyBean.CommodityTypeDTOSBean.CommodityModelDTOSBean> commodityModelDTOSBeans = map.get(strings.get(i));
            for (ClassifyBean.CommodityTypeDTOSBean.CommodityModelDTOSBean entity : commodityModelDTOSBeans) {
                // Each model item also records its parent type's id, taken from list by the same
                // index i, so list and strings must stay in step.
                Classify classify = new Classify(entity.getModelImage(),
                        entity.getModelName(),
                        entity.getModelId(),
                        list.get(i).getTypeId());
                listData.add(new SectionMultipleItem(classify, 1));
            }
        }
        mView.onRightChild(listData);
    }
}
