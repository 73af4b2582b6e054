/*
 * Fetches paged factory lists for the view through a model passed to the constructor. allFactory
 * and getData both run the request on the IO/main schedulers and branch on a "000000" code.
 * isLoadMore decides whether the view appends (getMoreData) or replaces (getDataSuccess) its list;
 * other codes pass the server message to onFail. The two differ in the model call used, and
 * getData also passes the response's head image on a first load.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.contract.IFactorContract;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class FactorPresenter extends BasePresenter<IFactorContract.IFactorView> implements IFactorContract.IFactorPresenter {

    private static String TAG = "FactorPresenter";
    /**
     * Set only by the constructor and never null-checked, so it must be non-null before either
     * fetch runs.
     */
    private IFactorContract.IFactorModel factorModel;

    public FactorPresenter(IFactorContract.IFactorModel factorModel){
        this.factorModel = factorModel;
    }
    /**
     * Requests the page through factorModel.allFactory(pageNum). For example, allFactory(1, false)
     * replaces the list and allFactory(2, true) appends to it.
     */
    public void allFactory(int pageNum, boolean isLoadMore) {
        JsonObject params = new JsonObject();
        params.addProperty("pageNum",pageNum);
        factorModel.allFactory(pageNum)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResultArray<RecommendFactoryBean>>() {
                    @Override
                    public void accept(BaseResultArray<RecommendFactoryBean> recommendFactoryBeanBaseResultArray) {
                        // The whole response is logged on every reply, whether or not its code
                        // means success.
                        Log.d(TAG, "accept: 获取成功>>>>>>>>" + recommendFactoryBeanBaseResultArray.toString());
                        if("000000".equals(recommendFactoryBeanBaseResultArray.getErrCode())){
                            // isLoadMore is captured from the call, so the branch taken depends on
                            // the caller's flag and not on the page number.
                            if(isLoadMore){
                                mView.getMoreData(recommendFactoryBeanBaseResultArray.getData());
                            }else{
                                mView.getDataSuccess(recommendFactoryBeanBaseResultArray.getData());
                            }
                        }else{
                            mView.onFail(recommendFactoryBeanBaseResultArray.getErrMsg());
                        }
                    }
                },e -> {
                    // Network or parsing errors reach onFail with the throwable's message, which
                    // Throwable allows to be null.
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
                    mView.onFail(e.getMessage());
                });
    }

    /**
     * 首页工厂页面获取数据
     */
    @Override
    public void getData(int pageNum, boolean isLoadMore) {
        JsonObject params = new JsonObject();
        params.addProperty("pageNum",pageNum);
        // Unlike allFactory, this call sends pageNum as a property of a JSON body to
        // findFactories.
        factorModel.findFactories(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResultArray<RecommendFactoryBean>>() {
                    @Override
                    public void accept(BaseResultArray<RecommendFactoryBean> recommendFactoryBeanBaseResultArray) throws Exception {
                        Log.d(TAG, "accept: 获取成功>>>>>>>>" + recommendFactoryBeanBaseResultArray.toString());
                        if("000000".equals(recommendFactoryBeanBaseResultArray.getErrCode())){
                            if(isLoadMore){
                                mView.getMoreData(recommendFactoryBeanBaseResultArray.getData());
                            }else{
                                // Only the replace path passes getHeadImg, so the header image is
                                // supplied on a first load and not when appending a page.
                                mView.getDataSuccess(recommendFactoryBeanBaseResultArray.getData(), recommendFactoryBeanBaseResultArray.getHeadImg());
                            }
                        }else{
                            mView.onFail(recommendFactoryBeanBaseResultArray.getErrMsg());
                        }
                    }
                },e -> {
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + e.getMessage());
                    mView.onFail(e.getMessage());
                });
    }
}
