/*
 * Runs post search in the community section: it fetches keyword suggestions, runs a first-page
 * search and loads later pages, then turns the returned posts into list items. Each request goes
 * through CommunityModel, composed with RxScheduler.Obs_io_main() and bound by the view's
 * bindAutoDispose. Error code 001005 sends the view to onLogin, 000000 is the success path, any
 * other code calls onSearchFail, and stream errors are logged and end in onFail. Post results are
 * re-parsed with the shared Gson into SearchPostBean and passed to onSuccess, which picks
 * onSearchSuccess or onLoadMoreData.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.SearchPostBean;
import com.sw.clothingstore.bean.community.SearchPostMultipleItem;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.model.Community.CommunityModel;
import com.sw.clothingstore.net.RxScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class SearchPostPresenter extends BasePresenter<ICommunityContract.ISearchPostView> implements ICommunityContract.ISearchPostPresenter {

    private String TAG = "SearchPostPresenter";
    private CommunityModel communityModel;  //用于获取数据的Model层
    private Gson gson;
    public SearchPostPresenter() {
        this.communityModel = new CommunityModel();
        this.gson = new Gson();
    }

    /**
     * Fetches keyword suggestions for the typed key; unlike searchPosts it neither shows nor hides
     * the loading view.
     */
    public void getSearchKeyWord(String key) {
        communityModel.findKeyword(key)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("001005".equals(baseJson.getErrCode())) {
                            //出错-->重新登陆
                            mView.onLogin();
                        } else if ("000000".equals(baseJson.getErrCode())) {
                            // Null data would throw here, and RxJava hands an exception thrown
                            // inside this consumer to the error consumer below, so the view gets
                            // onFail.
                            String data = baseJson.getData().toString();
                            // Drops the first and last characters and splits on commas. For
                            // example, "[red, blue]" becomes "red" and "blue", trimming the space
                            // around each comma, and "[]" gives an empty list.
                            String inner = data.substring(1, data.length() - 1).trim();
                            // Arrays.asList returns a fixed-size list backed by the split array,
                            // so a non-empty result cannot be added to or removed from, while the
                            // empty case is a regular ArrayList.
                            List<String> keyWordList = inner.isEmpty() ? new ArrayList<String>() : Arrays.asList(inner.split("\\s*,\\s*"));
                            //成功
                            mView.onFindKeyWord(keyWordList);
                        } else {
                            //出错
                            mView.onSearchFail();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "getSearchKeyWord: 搜索失败>>>>>>>>>>>" + throwable.getMessage());
                        mView.onFail();
                    }
                });
    }

    @Override
    public void loadMorePosts(String searchType, int pageNum, String shopId) {
        Map<String, Object> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("pageNum", pageNum);
        param.put("searchName", searchType);
        communityModel.searchPosts(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
            @Override
            public void accept(BaseJson baseJson) throws Exception {
                if ("001005".equals(baseJson.getErrCode())) {
                    //出错-->重新登陆
                    mView.onLogin();
                } else if ("000000".equals(baseJson.getErrCode())) {
                    // Writes the generic BaseJson back to JSON and reads it as SearchPostBean so
                    // data becomes a typed list of DataBean; Gson skips fields that SearchPostBean
                    // does not declare.
                    String strJson = gson.toJson(baseJson);
                    SearchPostBean searchPostBean = gson.fromJson(strJson, SearchPostBean.class);
                    // true makes onSuccess call onLoadMoreData instead of onSearchSuccess.
                    onSuccess(searchPostBean.getData(), true);
                } else {
                    //出错
                    mView.onSearchFail();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d(TAG, "accept: 搜索失败>>>>>>>>>>>" + throwable.getMessage());
                mView.onFail();
            }
        });
    }

    @Override
    public void searchPosts(String searchType, String shopId) {
        // The loading view is shown here. The success and login branches hide it, and so do the
        // view's failure handlers.
        mView.onShowLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("shopId", shopId);
        // A new search always starts at page 1; later pages come only through loadMorePosts with a
        // page number the caller keeps.
        param.put("pageNum", 1);
        param.put("searchName", searchType);
        communityModel.searchPosts(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("001005".equals(baseJson.getErrCode())) {
                            //出错-->重新登陆
                            mView.onHideLoading();
                            mView.onLogin();
                        } else if ("000000".equals(baseJson.getErrCode())) {
                            String strJson = gson.toJson(baseJson);
                            SearchPostBean searchPostBean = gson.fromJson(strJson, SearchPostBean.class);
                            // false sends the items to onSearchSuccess, and the loading view is
                            // hidden only after the items have been delivered.
                            onSuccess(searchPostBean.getData(), false);
                            //隐藏LoadView
                            mView.onHideLoading();
                        } else {
                            //出错
                            mView.onSearchFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "accept: 搜索失败>>>>>>>>>>>" + throwable.getMessage());
                        mView.onFail();
                    }
                });
    }

    /**
     * 数据处理
     * <p>
     * 格式化数据后返回view以供渲染
     *
     * @param dataList 后台model传递过来的数据结果列表
     * @param isLoadMore 是否为加载更多
     */
    private void onSuccess(List<SearchPostBean.DataBean> dataList, boolean isLoadMore) {
        // Builds one item per post from its image count: 3 or more gives 3, 2 gives 2, 1 gives 1,
        // and a post with no images adds nothing. For posts with 5, 2 and 0 images the list holds
        // two items, with 3 and 2.
        List<SearchPostMultipleItem> newData = new ArrayList<>();
        for (SearchPostBean.DataBean datum : dataList) {
            // The three checks cannot match together for one size, so each post yields at most one
            // item; getCommunityPostImages must not return null.
            if(datum.getCommunityPostImages().size() == 3 || datum.getCommunityPostImages().size() > 3){
                //一行显示3张图片
                newData.add(new SearchPostMultipleItem(datum, 3));
            }
            if(datum.getCommunityPostImages().size() ==2){
                //一行显示2张图片
                newData.add(new SearchPostMultipleItem(datum, 2));
            }
            if(datum.getCommunityPostImages().size() ==1){
                //一行显示1张图片
                newData.add(new SearchPostMultipleItem(datum, 1));
            }
        }
        // Exactly one view callback fires per response, even when newData is empty.
        if(isLoadMore){
            mView.onLoadMoreData(newData);
        }else{
            mView.onSearchSuccess(newData);
        }
    }
}
