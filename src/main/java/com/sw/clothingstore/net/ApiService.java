package com.sw.clothingstore.net;

import b.c.a.m;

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

import d.a.q;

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

public interface ApiService {

    //用户注册
    @FormUrlEncoded
    @POST("user/registered")
    q<BaseResultEntity<String>> register(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("confirmPassword") String confirmPassword,
                                         @Field("smsCode") String smsCode);

    //发送验证码
    @GET("user/sendMessage")
    q<BaseJson> sendMessage(@Query("phoneNumber") String phoneNumber);

    //登录
    @POST("user/login")
    q<BaseResultEntity> login(@Body m params);

    //   验证码登陆---短信登录/注册(合并)
    @POST("/clothingstore/new/user/smsLogin")
    q<BaseResultEntity> sMsCodeLogin(@Body m params);

    //退出登录
    @POST("user/loginOut")
    q<BaseJson> logout(@Body m params);

    //忘记密码
    @POST("user/forgetPassword")
    q<BaseJson> changePassword(@Body m params);

    //获取省份数据
    @POST("region/findOptions")
    q<BaseJson> getProvince(@Body m params);

    /**
     * Same endpoint as getProvince. Only the body decides which region level comes back, and all
     * three answer as untyped BaseJson.
     */
    @POST("region/findOptions")
    q<BaseJson> getCity(@Body m params);

    /**
     * Area lookup, again on region/findOptions. The level must travel in the body, since the path
     * is identical.
     */
    @POST("region/findOptions")
    q<BaseJson> getArea(@Body m params);

    //新增收货地址
    @POST("user/addShippingAddress")
    q<BaseJson> addAddress(@Body m params);

    //查询收货地址
    @POST("user/findShippingAddresses")
    q<BaseJson> findAddress(@Body m params);

    //删除地址
    @POST("user/deleteShippingAddress")
    q<BaseJson> deleteAddress(@Body m params);

    //更新地址
    @POST("user/updateShippingAddress")
    q<BaseJson> updateAddress(@Body m params);

    //查询所有快递
    @POST("order/findAllExpress")
    q<BaseJson<List<LogisticsBean>>> findAllExpress(@Body m params);

    //修改用户信息
    @POST("user/updateUserInfo")
    q<BaseJson> updateUserInfo(@Body m params);

    //提交订单
    @POST("order/submitOrder")
    q<BaseJson<OrderPayBean>> submitOrder(@Body m params);

    //获取邮费
    @POST("order/logisticsAll")
    q<BaseJson<LogisticsListBean>> logisticsAll(@Body m params);

    //获取邮费及服务费
    @POST("order/logisticsAndServerCost")
    q<BaseJson<LogisticsAndServerCostBean>> logisticsAndServerCost(@Body m params);

    //查询最新发布
    @GET("new/data/latelyCommodity")
    q<BaseJson<List<CommodityBean>>> latelyCommodity(@Query("pageNum") int pageNo);

    //根据（首页搜索框）搜索商品或厂家
    @POST("homeSearchPage/search")
    q<BaseJson<List<CommodityBean>>> searchCommodities(@Body m params);

    /**
     * Same endpoint as searchCommodities; only the declared type differs, so the data is parsed as
     * factories. Call the method that matches what the body searches for, because the converter
     * cannot tell the two apart.
     */
    @POST("homeSearchPage/search")
    q<BaseJson<List<RecommendFactoryBean>>> searchFactories(@Body m params);

    /**
     * Factory paging uses a GET with pageNum in the query string. It answers as BaseResultArray,
     * not BaseJson like latelyCommodity.
     */
    @GET("new/data/AllFactory")
    q<BaseResultArray<RecommendFactoryBean>> allFactory(@Query("pageNum") int pageNo);

    //申请成为批发商
    @POST("user/wholesalerApplication")
    q<BaseJson> applyWholesaler(@Body Map<String, Object> params);

    //查询进货单
    @POST("order/findMyShoppingCart")
    q<BaseJson> findShoppingCart(@Body Map<String, Object> params);

    //删除进货单中商品的信息
    @POST("order/deletePurchasedProduct")
    q<BaseJson> deleteGoods(@Body Map<String, Object> params);

    //搜索厂家商品
    @POST("factory/searchCommodity")
    q<BaseJson> searchCommodity(@Body Map<String, Object> params);

    //更新进货单订单
    @POST("order/updateShoppingCartOrder")
    q<BaseJson<ShopCarNum2ndPriceBean>> uploadShoppingCartOrder(@Body Map<String, Object> params);

    /**
     * The body is declared as HashMap, not Map like the other cart calls, so callers must pass a
     * HashMap instance.
     */
    @POST("order/addShoppingCart")
    q<BaseJson> addShoppingCart(@Body HashMap<String, Object> params);

    //分类页初始化
    @POST("sortPage/init")
    q<BaseResultEntity<ClassifyBean>> getSortDetail(@Body m params);

    /**
     * Sort-page goods search. It answers as BaseResultArray, while the init call above returns
     * BaseResultEntity.
     */
    @POST("sortPage/search")
    q<BaseResultArray<CommodityBean>> getSortGoods(@Body m params);

    //    首页初始化
    @POST("homePage/init")
    q<HomeDetailBean> getHomeData(@Body m params);

    //获取推荐商品
    @POST("homePage/findLimitRecommendCommodities")
    q<BaseResultArray<CommodityBean>> findCommodities(@Body m params);

    //获取推荐厂家
    @POST("homePage/findLimitRecommendFactories")
    q<BaseResultArray<RecommendFactoryBean>> findFactories(@Body m params);

    //  首页按类型筛选商品
    @POST("homePage/findInfoByType")
    q<BaseJson<List<CommodityBean>>> findProductByType(@Body m params);

    //首页消息中心详情
    @POST("homePage/initMsg")
    q<MessageBean> getMessageData(@Body m params);

    //获取首页图片
    @POST("homePage/firstImg")
    q<BaseJson<Map<String, String>>> firstImg();

    //上传图片
    @Multipart
    @POST("common/uploadAndSave")
    q<BaseJson> uploadPic(@PartMap Map<String, RequestBody> params);

    /**
     * Overload of uploadPic on the same endpoint. The part named "description" is a plain
     * RequestBody. The unnamed part must be a MultipartBody.Part, because Retrofit takes the
     * part's name and file name from it.
     */
    @Multipart
    @POST("common/uploadAndSave")
    q<BaseJson> uploadPic(@Part("description") RequestBody description,
                          @Part MultipartBody.Part file);

    //富文本
    @GET("new/data/richTextDetails")
    q<RichTextBean> getRichText(@Query("richTextId") String richTextId);

    //退货
    @POST("order/returnGoodsOrder")
    q<BaseJson> refundGoods(@Body m params);


    //点赞和不喜欢
    @POST("community/likeCommentPost")
    q<BaseJson> likeCommentPost(@Body Map<String, Object> params);

    /**
     * Dislike has its own endpoint, separate from likeCommentPost.
     */
    @POST("community/dontLikeCommentPost")
    q<BaseJson> dontLike(@Body Map<String, Object> params);

    //发布贴子
    @POST("community/submitPost")
    q<BaseJson> submitPost(@Body Map<String, Object> params);

    //社区初始化
    @POST("community/init")
    q<BaseJson> initCommunity(@Body Map<String, Object> params);

    //删除店铺优惠券
    @POST("smallProgramOrder/deleteShopCoupon")
    q<BaseJson> deleteCoupon(@Body m params);

    //评论帖子
    @POST("community/commentPost")
    q<BaseJson> commentPost(@Body Map<String, Object> params);

    //获得用户自身所有贴子
    @POST("user/myCommunityInit")
    q<BaseJson> communityInit(@Body Map<String, Object> params);

    //获得用户自身更多贴子
    @POST("user/myCommunityMore")
    q<BaseJson> findPosts(@Body Map<String, Object> params);

    //查找关键词
    @FormUrlEncoded
    @POST("community/findKeyword")
    q<BaseJson> findKeyword(@Field("shopId") String shopId);

    //搜索帖子
    @POST("community/searchPosts")
    q<BaseJson> searchPosts(@Body Map<String, Object> params);

    //帖子详情
    @POST("community/postDetail")
    q<BaseJson> postDetail(@Body Map<String, Object> params);

    //收藏帖子
    @POST("community/collectPost")
    q<BaseJson> collectPost(@Body Map<String, Object> params);

    //厂家详情
    @POST("factory/detail")
    q<BaseJson> detail(@Body Map<String, Object> params);

    /**
     * Identical to findFactoryCommodityModels below in path, body and response type, so either one
     * can be called.
     */
    @POST("factory/findFactoryCommodityModels")
    q<BaseJson> findFactoryCommodity(@Body Map<String, Object> params);

    /**
     * See findFactoryCommodity above. Changing the path here alone would split two calls that now
     * hit the same endpoint.
     */
    @POST("factory/findFactoryCommodityModels")
    q<BaseJson> findFactoryCommodityModels(@Body Map<String, Object> params);

    //订单列表展示
    @POST("order/findOrderByStatus")
    q<BaseJson<List<OrderBean>>> findOrderByStatus(@Body m params);

    //查询订单详情
    @POST("order/findOrderDetail")
    q<BaseJson<OrderInfoBean>> findOrderDetail(@Body m params);

    //撤销退款
    @POST("order/revokeRefund")
    q<BaseJson> revokeRefund(@Body m params);

    //用户申请仅退款
    @POST("order/refundOrder")
    q<BaseJson> refundOrder(@Body m params);

    //商家确认收到退货
    @POST("smallProgramOrder/returnGoodsTakeOver")
    q<BaseJson> returnGoodsTakeOver(@Body m params);

    //商家审核退货申请
    @POST("smallProgramOrder/returnAudit")
    q<BaseJson> returnAudit(@Body m params);

    //提醒发货
    @POST("order/remindShipment")
    q<BaseJson> remindShipment(@Body m params);

    //查询店铺订单
    @POST("smallProgramOrder/selectMyShopOrder")
    q<BaseJson<List<ShoppingOrderInfoBean>>> selectMyShopOrder(@Body m params);

    //查询我的店铺订单详情
    @POST("smallProgramOrder/showMyShopOrderDetails")
    q<BaseJson<ShoppingOrderInfoBean>> showMyShopOrderDetails(@Body m params);

    //审核退款
    @POST("smallProgramOrder/examineRefund")
    q<BaseJson> examineRefund(@Body m params);

    //商家发送物流信息
    @POST("smallProgramOrder/insertLogistics")
    q<BaseJson> insertLogistics(@Body m params);

    //查询物流信息
    @POST("order/logisticsMsg")
    q<BaseJson> logisticsMsg(@Body m params);

    //确认收货
    @POST("order/confirmationOfReceipt")
    q<BaseJson> confirmationOfReceipt(@Body m params);

    //    搜索店铺订单
    @POST("smallProgramOrder/searchMyShopOrder")
    q<BaseJson<List<ShoppingOrderInfoBean>>> searchMyShopOrder(@Body m params);

    //完成自提订单
    @POST("smallProgramOrder/completeSelfMentionOrder")
    q<BaseJson> completeSelfMentionOrder(@Body m params);

    //获取微信支付参数
    @POST("/clothingstore/paymentOrder")
    q<BaseJson<WxPayBean>> requestWxPayNo(@Body m params);

    //    服务器后台获取支付宝支付字符
    @POST("/clothingstore/aliPay")
    q<BaseJson> requestAliPayNo(@Body Map<String, String> params);

    //搜索订单
    @POST("order/searchOrder")
    q<BaseJson<List<OrderBean>>> searchOrder(@Body m params);

    //取消订单
    @POST("order/cancelOrder")
    q<BaseJson> cancelOrder(@Body m params);

    //删除订单
    @POST("order/deleteOrder")
    q<BaseJson> deleteOrder(@Body m params);

    //添加好友
    @POST("user/addFriendSingle")
    q<BaseJson> addFriendSingle(@Body m params);

    //提交订单评价
    @POST("order/commentOrder")
    q<BaseJson> commentOrder(@Body m params);

    //获取所有帖子
    @POST("community/morePost")
    q<AllPostListMoreBean> getAllPostListMore(@Body Map<String, Object> params);

    //帖子评论详情
    @POST("community/commentPostDetail")
    q<BaseJson> commentPostDetail(@Body Map<String, Object> params);

    //查询商品评论
    @POST("commodity/findComments")
    q<CommodityAllCommentBean> findComments(@Body m params);

    //微信注册绑定
    @POST("user/wxRegistered")
    q<BaseJson<UserInfo>> wxBind(@Body m params);

    //微信登录
    @POST("user/wxLogin")
    q<BaseJson<UserInfo>> wxLogin(@Body m params);

    //提交订单评价
    @POST("order/commentOrder")
    q<BaseJson> commentOrder(@Body Object params);

    //获取商品详情
    @POST("commodity/detail")
    q<BaseResultEntity<CommodityDetailBean>> getCommodityInfo(@Body m params);

    //退款
    @FormUrlEncoded
    @POST("order/refunds")
    q<BaseJson> refunds(@Field("shopId") String shopId, @Field("orderId") String orderId, @Field("trackNo") String trackNo, @Field("token") String token);

    //获取更多帖子
    @POST("community/morePost")
    q<PostListMoreBean> getPostListMore(@Body Map<String, Object> params);

    //按厂家查询推荐
    @POST("homePage/findInfoByMill")
    q<BaseResultArray<RecommendFactoryBean>> findInfoByMill(@Body m params);

    //推荐的类型的商品列表
    @POST("homePage/findInfoByRecommendType")
    q<BaseJson<List<CommodityBean>>> findInfoByRecommendType(@Body m params);

    //申请提现
    @POST("smallProgramOrder/zfbShopCashApplication")
    q<BaseJson> zfbShopCashApplication(@Body m params);

    //查看店铺财务
    @POST("smallProgramOrder/myShopFinance")
    q<BaseJson<List<ShopDrawalLogBean>>> myShopFinance(@Body m params);

    //查看店铺收益
    @POST("smallProgramOrder/myShopIncome")
    q<BaseJson<ShopIncomeBean>> myShopIncome(@Body m params);

    //查看提现记录
    @POST("smallProgramOrder/myWithdrawalLog")
    q<BaseJson<List<ShopDrawalLogBean>>> myWithdrawalLog(@Body m params);

    //    订单支付信息查询
    @FormUrlEncoded
    @POST("order/getPayAmount")
    q<BaseJson<OrderBeanNew>> getOrderPayNew(@Field("orderId") String storeId);

    /**
     * The coupon list is parsed straight into ShopCouponBean instead of a BaseJson wrapper, unlike
     * addCoupon right below.
     */
    @POST("smallProgramOrder/myShopCoupon")
    q<ShopCouponBean> shopCouponList(@Body m params);

    //客户领取优惠券
    @POST("smallProgramOrder/insertMyShopCoupon")
    q<BaseJson> addCoupon(@Body m params);


}
