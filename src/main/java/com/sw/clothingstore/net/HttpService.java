package com.sw.clothingstore.net;

import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.home.CommodityInfoBean;
import com.sw.clothingstore.bean.home.HomeBean;
import com.sw.clothingstore.bean.mine.LoginBean;
import com.sw.clothingstore.bean.shoppingcart.ShopBean;

import d.a.q;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Each path is relative to the Retrofit client's base URL. Every call is a POST whose reply is
 * wrapped in BaseResultEntity.
 */
public interface HttpService {

    @POST("user/login")
    q<BaseResultEntity<LoginBean>> login(@Body RequestBody body);

    @POST("user/registered")
    q<BaseResultEntity<String>> register(@Body RequestBody body);

    @POST("user/forgetPassword")
    q<BaseResultEntity<String>> forgetPassword(@Body RequestBody body);

    @POST("homePage/init")
    q<BaseResultEntity<HomeBean>> getHomeData(@Body RequestBody body);

    @POST("commodity/detail")
    q<BaseResultEntity<CommodityInfoBean>> getCommodityInfo(@Body RequestBody body);

    @POST("homeSearchPage/searchPageInit")
    q<BaseResultEntity<List<String>>> getHotSearch(@Body RequestBody body);

    /**
     * Multipart upload. Each map key becomes a part name, and its RequestBody becomes that part's
     * content.
     */
    @Multipart
    @POST("upload/image")
    q<BaseResultEntity<String>> uploadPic(@PartMap Map<String, RequestBody> map);

    @POST("order/findMyShoppingCart")
    q<BaseResultEntity<List<ShopBean>>> getShoppingCar(@Body RequestBody body);
}
