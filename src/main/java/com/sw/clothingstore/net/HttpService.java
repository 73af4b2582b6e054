/*
 * Retrofit API declaration: each method POSTs to the path in its annotation and returns an
 * Observable of BaseResultEntity wrapping the typed data field. Most calls send one prebuilt
 * RequestBody; uploadPic sends a multipart form instead.
 */
package com.sw.clothingstore.net;

import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.home.CommodityInfoBean;
import com.sw.clothingstore.bean.home.HomeBean;
import com.sw.clothingstore.bean.mine.LoginBean;
import com.sw.clothingstore.bean.shoppingcart.ShopBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface HttpService {

    /**
     * The typed payload here is LoginBean, while register and forgetPassword carry only a string.
     */
    @POST("user/login")
    Observable<BaseResultEntity<LoginBean>> login(@Body RequestBody body);

    @POST("user/registered")
    Observable<BaseResultEntity<String>> register(@Body RequestBody body);

    @POST("user/forgetPassword")
    Observable<BaseResultEntity<String>> forgetPassword(@Body RequestBody body);

    @POST("homePage/init")
    Observable<BaseResultEntity<HomeBean>> getHomeData(@Body RequestBody body);

    @POST("commodity/detail")
    Observable<BaseResultEntity<CommodityInfoBean>> getCommodityInfo(@Body RequestBody body);

    @POST("homeSearchPage/searchPageInit")
    Observable<BaseResultEntity<List<String>>> getHotSearch(@Body RequestBody body);

    /**
     * Each map entry becomes one multipart part, named by its key and holding its RequestBody as
     * content.
     */
    @Multipart
    @POST("upload/image")
    Observable<BaseResultEntity<String>> uploadPic(@PartMap Map<String, RequestBody> map);

    @POST("order/findMyShoppingCart")
    Observable<BaseResultEntity<List<ShopBean>>> getShoppingCar(@Body RequestBody body);
}
