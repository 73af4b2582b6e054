/*
 * Searches the shop's catalogue in two modes, commodities and factories, sending the same kind of
 * JSON query with searchType 0 or 1 through SearchModel. Both requests use
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose. Code 000000 hands data to the view as
 * a raw List, and any other code or stream error calls onFail with the server message or the
 * exception message.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ISearchContract;
import com.sw.clothingstore.model.SearchModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchContract.ISearchView> implements ISearchContract.ISearchPresenter{
    private static final String TAG = "SearchPresenter";
    private SearchModel searchModel;
    private Gson gson;

    public SearchPresenter(){
        searchModel = new SearchModel();
        gson = new Gson();
    }

    @Override
    public void searchCommodities(String shopId, String searchName,String orderType ,String isDesc ,int pageNum, boolean flag)  {
        JsonObject params = new JsonObject();
        params.addProperty("shopId",shopId);
        // searchType 0 marks a commodity search; searchFactories sends 1 in the same kind of
        // query.
        params.addProperty("searchType",0);
        params.addProperty("searchName",searchName);  //搜索的名字
        // When orderType is null the key is left out of the query entirely.
        if (orderType != null) {
            params.addProperty("orderType",orderType);    //排序方式
        }
        // isDesc is added even when null; Gson's addProperty stores a null String as JSON null,
        // whereas searchFactories omits the key.
        params.addProperty("isDesc",isDesc);
        params.addProperty("pageNum",pageNum);  //页数

        searchModel.searchCommodities(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        Log.d(TAG, "accept: 获取成功>>>>>>>>"+baseJson.toString());
                        // The unchecked cast passes data on as whatever list the model's parsing
                        // produced; a non-list value throws inside this consumer and so ends in
                        // onFail.
                        if("000000".equals(baseJson.getErrCode())){
                            //成功
                                mView.setCommodities((List) baseJson.getData());
                        }else {
                            mView.onFail(baseJson.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "accept: 获取失败>>>>>>>>>>>"+throwable.getMessage());
                        mView.onFail(throwable.getMessage());
                    }
                });
    }

    @Override
    public void searchFactories(String shopId, String searchName, String orderType, String isDesc, int pageNum, boolean flag) {
        JsonObject params = new JsonObject();
        params.addProperty("shopId",shopId);
        params.addProperty("searchType",1);
        params.addProperty("searchName",searchName);  //搜索的名字
        if (orderType != null) {
            params.addProperty("orderType",orderType);    //排序方式
        }
        // Both optional keys are dropped when null here, so a factory query may carry only shopId,
        // searchType, searchName and pageNum.
        if (isDesc != null) {
            params.addProperty("isDesc",isDesc);          //是否逆序
        }
        params.addProperty("pageNum",pageNum);  //页数
        searchModel.searchFactories(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if("000000".equals(baseJson.getErrCode())){
                            mView.setFactories((List) baseJson.getData());
                        }else {
                            mView.onFail(baseJson.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail(throwable.getMessage());
                    }
                });
    }
}
