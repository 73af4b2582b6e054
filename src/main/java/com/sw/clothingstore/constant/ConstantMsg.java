/*
 * Holds the fixed Chinese prompt strings for load, network, cart, address, upload, posting and
 * shop-application outcomes. Each is a public static final String literal, so the compiler copies
 * its text into each caller. Several constants share identical text, such as ADD_SHOP_CART_FAIL
 * and ADD_ADDRESS_FAIL, so a message alone does not tell which action failed.
 */
package com.sw.clothingstore.constant;

/**
 * 提示信息
 */
public class ConstantMsg {
    //网络异常，加载失败
    public static final String LOAD_FAIL = "网络异常，加载失败，请稍后再试";

    //服务器异常，请稍后再试
    public static final String SERVICE_FAIL = "服务器异常，请稍后再试";

    //验证失败,请重新登录
    public static final String RE_LOGIN = "验证失败,请重新登录";

    //昵称修改失败
    public static final String USER_NAME_FAIL = "服务器异常，昵称修改失败，请稍后再试";


    //手机号不合法
    public static final String DELETE_PHONE_FAIL = "手机号不合法";

    //成功加入购物车
    public static final String ADD_SHOP_CART_SUCCESS = "成功加入购物车";
    //服务器异常，添加失败，请稍后再试
    public static final String ADD_SHOP_CART_FAIL = "服务器异常，添加失败，请稍后再试";
    //服务器异常，删除失败，请稍后再试
    public static final String DELETE_ADDRESS_FAIL = "服务器异常，删除失败，请稍后再试";
    //服务器异常，添加失败，请稍后再试
    public static final String ADD_ADDRESS_FAIL = "服务器异常，添加失败，请稍后再试";
    //服务器异常，修改失败，请稍后再试
    public static final String UPDATE_ADDRESS_FAIL = "服务器异常，修改失败，请稍后再试";
    //发布失败，请稍后再试
    public static final String SUBMIT_FAIL = "发布失败，请稍后再试";
    //发表成功
    public static final String SUBMIT_SUCCESS = "发布成功";
    //  评论提交
    public static final String POST_SUCCESS = "回复成功";


    //服务器异常，修改失败，请稍后再试
    public static final String UPLOAD_IMG_FAIL = "服务器异常，修改失败，请稍后再试";
    //头像修改成功
    public static final String USER_IMG_SUCCESS = "头像修改成功";

    /**
     * Success counterpart of USER_NAME_FAIL, so a nickname-edit result picks one of the two.
     */
    public static final String USER_NAME_SUCCESS = "昵称修改成功";
    //点过赞了
    public static final String CHICK_OVER = "您已经点过赞了";

    //请选择要删除的商品
    public static final String SELECT_DELETE_GOODS = "请选择要删除的商品";
    //收藏失败
    public static final String COLLECT_FAIL = "网络异常，收藏失败，请稍后再试";

    //上传失败
    public static final String IMAGE_FAIL = "网络异常，上传失败，请稍后再试";
    //删除成功
    public static final String DELETE_CAR_SUCCESS = "删除成功";
    //无搜索结果
    public static final String SEARCH_EMPTY = "无搜索结果";
    //网络异常，搜索失败
    public static final String SEARCH_FAIL = "网络异常，搜索失败，请稍后再试";
    // 已经提交了
    public static final String WAITING_FOR_AUDIT = "已提交，请等待审核";
    // 超出库存数量了
    public static final String INVENTORY_LIMITATION = "超出库存数量了";

    // 上传资料
    // 店面照片
    public static final String SHOP_IMAGE_EMPTY = "请上传店面照片";
    // 店铺名称
    public static final String SHOP_NAME_EMPTY = "请填写店铺名称";

    // 店铺详细地址
    public static final String SHOP_DETAIL_ADDRESS_EMPTY = "请填写店铺详细地址";
    // 店铺联系号码
    public static final String SHOP_PHONE_EMPTY = "请填写联系号码";

    // 主营产品
    public static final String SHOP_PRODUCTS_EMPTY = "请填写主营产品";

    /**
     * This text names the reverse side of the ID card and ID_CARD_NEGATIVE_EMPTY names the front;
     * the string is what gets shown, so choose by its wording.
     */
    public static final String ID_CARD_POSITIVE_EMPTY = "请上传身份证反面照";

    public static final String ID_CARD_NEGATIVE_EMPTY = "请上传身份证正面照";

    // 营业执照
    public static final String BUSINESS_LICENSE_EMPTY = "请上传经营执照";

    // 店铺综合面积
    public static final String SHOP_AREA_EMPTY = "请填写店面面积";

    // 店主姓名
    public static final String SHOP_USER_NAME_EMPTY = "请填写店主姓名";


}
