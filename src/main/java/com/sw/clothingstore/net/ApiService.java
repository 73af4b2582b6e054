/*
 * Declares the Retrofit HTTP interface for the store's backend. Retrofit generates the
 * implementation, and each method maps to one request described by its annotations, with no state
 * shared between calls. Most methods send a JsonObject or Map as the request body through the
 * configured converter; a few use form fields, query parameters or multipart parts instead.
 * Responses are parsed into BaseJson, BaseResultEntity, BaseResultArray or a bean type directly,
 * as each return type declares. Relative paths resolve against the client's base URL, while paths
 * starting with a slash, such as the SMS login and payment calls, replace the base URL's path from
 * the host root.
 */
package com.sw.clothingstore.net;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseResultArray;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.bean.LogisticsBean;
import com.sw.clothingstore.bean.OrderBeanNew;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.bean.RichTextBean;
import com.sw.clothingstore.bean.ShopCarNum2ndPriceBean;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.bean.WxPayBean;
import com.sw.clothingstore.bean.community.AllPostListMoreBean;
import com.sw.clothingstore.bean.community.PostListMoreBean;
import com.sw.clothingstore.bean.home.CommodityAllCommentBean;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.bean.home.CommodityDetailBean;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.bean.home.MessageBean;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.bean.mine.ShopCouponBean;
import com.sw.clothingstore.bean.order.LogisticsListBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.bean.order.OrderInfoBean;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.bean.shop.ShopDrawalLogBean;
import com.sw.clothingstore.bean.shop.ShopIncomeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Every method returns an RxJava Observable, so calling a method sends nothing yet; the request
 * goes out when the caller subscribes, and again for each further subscription. Several paths are
 * declared more than once, either as overloads (commentOrder, uploadPic) or under different names
 * with different response types, so changing one endpoint's path may mean changing its twins as
 * well. Java parameter names never reach the server, only annotation values do, so getOrderPayNew
 * sends its storeId argument as the form field orderId.
 */
public interface ApiService {

    //用户注册
    @FormUrlEncoded
    @POST("user/registered")
    Observable<BaseResultEntity<String>> register(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("confirmPassword") String confirmPassword,
                                         @Field("smsCode") String smsCode);

    //发送验证码
    @GET("user/sendMessage")
    Observable<BaseJson> sendMessage(@Query("phoneNumber") String phoneNumber);

    //登录
    @POST("user/login")
    Observable<BaseResultEntity> login(@Body JsonObject params);

    //   验证码登陆---短信登录/注册(合并)
    @POST("/clothingstore/new/user/smsLogin")
    Observable<BaseResultEntity> sMsCodeLogin(@Body JsonObject params);

    //退出登录
    @POST("user/loginOut")
    Observable<BaseJson> logout(@Body JsonObject params);

    //忘记密码
    @POST("user/forgetPassword")
    Observable<BaseJson> changePassword(@Body JsonObject params);

    //获取省份数据
    @POST("region/findOptions")
    Observable<BaseJson> getProvince(@Body JsonObject params);

    /**
     * getCity posts to the same region/findOptions endpoint as getProvince with the same
     * signature, so only the JSON body can tell the server which level of region list is wanted;
     * the three region methods send identical requests for identical bodies.
     */
    @POST("region/findOptions")
    Observable<BaseJson> getCity(@Body JsonObject params);

    /**
     * getArea is the third method on region/findOptions; like getCity it differs from getProvince
     * in name only, and the caller's body decides what comes back.
     */
    @POST("region/findOptions")
    Observable<BaseJson> getArea(@Body JsonObject params);

    //新增收货地址
    @POST("user/addShippingAddress")
    Observable<BaseJson> addAddress(@Body JsonObject params);

    //查询收货地址
    @POST("user/findShippingAddresses")
    Observable<BaseJson> findAddress(@Body JsonObject params);

    //删除地址
    @POST("user/deleteShippingAddress")
    Observable<BaseJson> deleteAddress(@Body JsonObject params);

    //更新地址
    @POST("user/updateShippingAddress")
    Observable<BaseJson> updateAddress(@Body JsonObject params);

    //查询所有快递
    @POST("order/findAllExpress")
    Observable<BaseJson<List<LogisticsBean>>> findAllExpress(@Body JsonObject params);

    //修改用户信息
    @POST("user/updateUserInfo")
    Observable<BaseJson> updateUserInfo(@Body JsonObject params);

    //提交订单
    @POST("order/submitOrder")
    Observable<BaseJson<OrderPayBean>> submitOrder(@Body JsonObject params);

    //获取邮费
    @POST("order/logisticsAll")
    Observable<BaseJson<LogisticsListBean>> logisticsAll(@Body JsonObject params);

    //获取邮费及服务费
    @POST("order/logisticsAndServerCost")
    Observable<BaseJson<LogisticsAndServerCostBean>> logisticsAndServerCost(@Body JsonObject params);

    //查询最新发布
    @GET("new/data/latelyCommodity")
    Observable<BaseJson<List<CommodityBean>>> latelyCommodity(@Query("pageNum") int pageNo);

    //根据（首页搜索框）搜索商品或厂家
    @POST("homeSearchPage/search")
    Observable<BaseJson<List<CommodityBean>>> searchCommodities(@Body JsonObject params);

    /**
     * searchFactories shares homeSearchPage/search with searchCommodities but parses the data as a
     * list of RecommendFactoryBean instead of CommodityBean. The caller must choose the method
     * whose element type matches what the server returns for that body, since the path alone does
     * not distinguish them.
     */
    @POST("homeSearchPage/search")
    Observable<BaseJson<List<RecommendFactoryBean>>> searchFactories(@Body JsonObject params);

    /**
     * allFactory is a GET whose only input is the page number, sent as the pageNum query
     * parameter; for example allFactory(2) requests new/data/AllFactory?pageNum=2. latelyCommodity
     * takes pageNum the same way, but this method returns a BaseResultArray rather than a BaseJson
     * wrapping a list.
     */
    @GET("new/data/AllFactory")
    Observable<BaseResultArray<RecommendFactoryBean>> allFactory(@Query("pageNum") int pageNo);

    //申请成为批发商
    @POST("user/wholesalerApplication")
    Observable<BaseJson> applyWholesaler(@Body Map<String, Object> params);

    //查询进货单
    @POST("order/findMyShoppingCart")
    Observable<BaseJson> findShoppingCart(@Body Map<String, Object> params);

    //删除进货单中商品的信息
    @POST("order/deletePurchasedProduct")
    Observable<BaseJson> deleteGoods(@Body Map<String, Object> params);

    //搜索厂家商品
    @POST("factory/searchCommodity")
    Observable<BaseJson> searchCommodity(@Body Map<String, Object> params);

    //更新进货单订单
    @POST("order/updateShoppingCartOrder")
    Observable<BaseJson<ShopCarNum2ndPriceBean>> uploadShoppingCartOrder(@Body Map<String, Object> params);

    /**
     * addShoppingCart is the only body method typed with HashMap instead of Map, so callers must
     * pass a HashMap; as with the other map bodies, the entries are turned into the request body
     * by the configured converter.
     */
    @POST("order/addShoppingCart")
    Observable<BaseJson> addShoppingCart(@Body HashMap<String, Object> params);

    //分类页初始化
    @POST("sortPage/init")
    Observable<BaseResultEntity<ClassifyBean>> getSortDetail(@Body JsonObject params);

    /**
     * sortPage/init returns a single ClassifyBean inside BaseResultEntity, while this
     * sortPage/search call returns commodities inside BaseResultArray, so the two sort-page calls
     * parse different wrapper types.
     */
    @POST("sortPage/search")
    Observable<BaseResultArray<CommodityBean>> getSortGoods(@Body JsonObject params);

    //    首页初始化
    @POST("homePage/init")
    Observable<HomeDetailBean> getHomeData(@Body JsonObject params);

    //获取推荐商品
    @POST("homePage/findLimitRecommendCommodities")
    Observable<BaseResultArray<CommodityBean>> findCommodities(@Body JsonObject params);

    //获取推荐厂家
    @POST("homePage/findLimitRecommendFactories")
    Observable<BaseResultArray<RecommendFactoryBean>> findFactories(@Body JsonObject params);

    //  首页按类型筛选商品
    @POST("homePage/findInfoByType")
    Observable<BaseJson<List<CommodityBean>>> findProductByType(@Body JsonObject params);

    //首页消息中心详情
    @POST("homePage/initMsg")
    Observable<MessageBean> getMessageData(@Body JsonObject params);

    //获取首页图片
    @POST("homePage/firstImg")
    Observable<BaseJson<Map<String, String>>> firstImg();

    //上传图片
    @Multipart
    @POST("common/uploadAndSave")
    Observable<BaseJson> uploadPic(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("common/uploadAndSave")
    Observable<BaseJson> uploadPic(@Part("description") RequestBody description,
                          @Part MultipartBody.Part file);

    //富文本
    @GET("new/data/richTextDetails")
    Observable<RichTextBean> getRichText(@Query("richTextId") String richTextId);

    //退货
    @POST("order/returnGoodsOrder")
    Observable<BaseJson> refundGoods(@Body JsonObject params);


    //点赞和不喜欢
    @POST("community/likeCommentPost")
    Observable<BaseJson> likeCommentPost(@Body Map<String, Object> params);

    /**
     * dontLike posts to its own dontLikeCommentPost path, separate from likeCommentPost, even
     * though both take the same kind of map body; the comment above covers the pair.
     */
    @POST("community/dontLikeCommentPost")
    Observable<BaseJson> dontLike(@Body Map<String, Object> params);

    //发布贴子
    @POST("community/submitPost")
    Observable<BaseJson> submitPost(@Body Map<String, Object> params);

    //社区初始化
    @POST("community/init")
    Observable<BaseJson> initCommunity(@Body Map<String, Object> params);

    //删除店铺优惠券
    @POST("smallProgramOrder/deleteShopCoupon")
    Observable<BaseJson> deleteCoupon(@Body JsonObject params);

    //评论帖子
    @POST("community/commentPost")
    Observable<BaseJson> commentPost(@Body Map<String, Object> params);

    //获得用户自身所有贴子
    @POST("user/myCommunityInit")
    Observable<BaseJson> communityInit(@Body Map<String, Object> params);

    //获得用户自身更多贴子
    @POST("user/myCommunityMore")
    Observable<BaseJson> findPosts(@Body Map<String, Object> params);

    //查找关键词
    @FormUrlEncoded
    @POST("community/findKeyword")
    Observable<BaseJson> findKeyword(@Field("shopId") String shopId);

    //搜索帖子
    @POST("community/searchPosts")
    Observable<BaseJson> searchPosts(@Body Map<String, Object> params);

    //帖子详情
    @POST("community/postDetail")
    Observable<BaseJson> postDetail(@Body Map<String, Object> params);

    //收藏帖子
    @POST("community/collectPost")
    Observable<BaseJson> collectPost(@Body Map<String, Object> params);

    //厂家详情
    @POST("factory/detail")
    Observable<BaseJson> detail(@Body Map<String, Object> params);

    /**
     * findFactoryCommodity and the next method declare the same path, verb, body type and return
     * type, so either one issues an identical request.
     */
    @POST("factory/findFactoryCommodityModels")
    Observable<BaseJson> findFactoryCommodity(@Body Map<String, Object> params);

    /**
     * Same request as findFactoryCommodity; the two differ only by Java name, so a path change
     * made here does not carry over to the other.
     */
    @POST("factory/findFactoryCommodityModels")
    Observable<BaseJson> findFactoryCommodityModels(@Body Map<String, Object> params);

    //订单列表展示
    @POST("order/findOrderByStatus")
    Observable<BaseJson<List<OrderBean>>> findOrderByStatus(@Body JsonObject params);

    //查询订单详情
    @POST("order/findOrderDetail")
    Observable<BaseJson<OrderInfoBean>> findOrderDetail(@Body JsonObject params);

    //撤销退款
    @POST("order/revokeRefund")
    Observable<BaseJson> revokeRefund(@Body JsonObject params);

    //用户申请仅退款
    @POST("order/refundOrder")
    Observable<BaseJson> refundOrder(@Body JsonObject params);

    //商家确认收到退货
    @POST("smallProgramOrder/returnGoodsTakeOver")
    Observable<BaseJson> returnGoodsTakeOver(@Body JsonObject params);

    //商家审核退货申请
    @POST("smallProgramOrder/returnAudit")
    Observable<BaseJson> returnAudit(@Body JsonObject params);

    //提醒发货
    @POST("order/remindShipment")
    Observable<BaseJson> remindShipment(@Body JsonObject params);

    //查询店铺订单
    @POST("smallProgramOrder/selectMyShopOrder")
    Observable<BaseJson<List<ShoppingOrderInfoBean>>> selectMyShopOrder(@Body JsonObject params);

    //查询我的店铺订单详情
    @POST("smallProgramOrder/showMyShopOrderDetails")
    Observable<BaseJson<ShoppingOrderInfoBean>> showMyShopOrderDetails(@Body JsonObject params);

    //审核退款
    @POST("smallProgramOrder/examineRefund")
    Observable<BaseJson> examineRefund(@Body JsonObject params);

    //商家发送物流信息
    @POST("smallProgramOrder/insertLogistics")
    Observable<BaseJson> insertLogistics(@Body JsonObject params);

    //查询物流信息
    @POST("order/logisticsMsg")
    Observable<BaseJson> logisticsMsg(@Body JsonObject params);

    //确认收货
    @POST("order/confirmationOfReceipt")
    Observable<BaseJson> confirmationOfReceipt(@Body JsonObject params);

    //    搜索店铺订单
    @POST("smallProgramOrder/searchMyShopOrder")
    Observable<BaseJson<List<ShoppingOrderInfoBean>>> searchMyShopOrder(@Body JsonObject params);

    //完成自提订单
    @POST("smallProgramOrder/completeSelfMentionOrder")
    Observable<BaseJson> completeSelfMentionOrder(@Body JsonObject params);

    //获取微信支付参数
    @POST("/clothingstore/paymentOrder")
    Observable<BaseJson<WxPayBean>> requestWxPayNo(@Body JsonObject params);

    //    服务器后台获取支付宝支付字符
    @POST("/clothingstore/aliPay")
    Observable<BaseJson> requestAliPayNo(@Body Map<String, String> params);

    //搜索订单
    @POST("order/searchOrder")
    Observable<BaseJson<List<OrderBean>>> searchOrder(@Body JsonObject params);

    //取消订单
    @POST("order/cancelOrder")
    Observable<BaseJson> cancelOrder(@Body JsonObject params);

    //删除订单
    @POST("order/deleteOrder")
    Observable<BaseJson> deleteOrder(@Body JsonObject params);

    //添加好友
    @POST("user/addFriendSingle")
    Observable<BaseJson> addFriendSingle(@Body JsonObject params);

    //提交订单评价
    @POST("order/commentOrder")
    Observable<BaseJson> commentOrder(@Body JsonObject params);

    //获取所有帖子
    @POST("community/morePost")
    Observable<AllPostListMoreBean> getAllPostListMore(@Body Map<String, Object> params);

    //帖子评论详情
    @POST("community/commentPostDetail")
    Observable<BaseJson> commentPostDetail(@Body Map<String, Object> params);

    //查询商品评论
    @POST("commodity/findComments")
    Observable<CommodityAllCommentBean> findComments(@Body JsonObject params);

    //微信注册绑定
    @POST("user/wxRegistered")
    Observable<BaseJson<UserInfo>> wxBind(@Body JsonObject params);

    //微信登录
    @POST("user/wxLogin")
    Observable<BaseJson<UserInfo>> wxLogin(@Body JsonObject params);

    //提交订单评价
    @POST("order/commentOrder")
    Observable<BaseJson> commentOrder(@Body Object params);

    //获取商品详情
    @POST("commodity/detail")
    Observable<BaseResultEntity<CommodityDetailBean>> getCommodityInfo(@Body JsonObject params);

    //退款
    @FormUrlEncoded
    @POST("order/refunds")
    Observable<BaseJson> refunds(@Field("shopId") String shopId, @Field("orderId") String orderId, @Field("trackNo") String trackNo, @Field("token") String token);

    //获取更多帖子
    @POST("community/morePost")
    Observable<PostListMoreBean> getPostListMore(@Body Map<String, Object> params);

    //按厂家查询推荐
    @POST("homePage/findInfoByMill")
    Observable<BaseResultArray<RecommendFactoryBean>> findInfoByMill(@Body JsonObject params);

    //推荐的类型的商品列表
    @POST("homePage/findInfoByRecommendType")
    Observable<BaseJson<List<CommodityBean>>> findInfoByRecommendType(@Body JsonObject params);

    //申请提现
    @POST("smallProgramOrder/zfbShopCashApplication")
    Observable<BaseJson> zfbShopCashApplication(@Body JsonObject params);

    //查看店铺财务
    @POST("smallProgramOrder/myShopFinance")
    Observable<BaseJson<List<ShopDrawalLogBean>>> myShopFinance(@Body JsonObject params);

    //查看店铺收益
    @POST("smallProgramOrder/myShopIncome")
    Observable<BaseJson<ShopIncomeBean>> myShopIncome(@Body JsonObject params);

    //查看提现记录
    @POST("smallProgramOrder/myWithdrawalLog")
    Observable<BaseJson<List<ShopDrawalLogBean>>> myWithdrawalLog(@Body JsonObject params);

    //    订单支付信息查询
    @FormUrlEncoded
    @POST("order/getPayAmount")
    Observable<BaseJson<OrderBeanNew>> getOrderPayNew(@Field("orderId") String storeId);

    /**
     * shopCouponList parses the whole response as ShopCouponBean rather than wrapping it in
     * BaseJson, as getHomeData and findComments also do. Adding and deleting shop coupons go
     * through insertMyShopCoupon and deleteShopCoupon, both returning plain BaseJson.
     */
    @POST("smallProgramOrder/myShopCoupon")
    Observable<ShopCouponBean> shopCouponList(@Body JsonObject params);

    //客户领取优惠券
    @POST("smallProgramOrder/insertMyShopCoupon")
    Observable<BaseJson> addCoupon(@Body JsonObject params);


}
