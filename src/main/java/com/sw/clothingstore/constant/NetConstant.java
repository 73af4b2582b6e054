/*
 * Defines the server base addresses, the request parameter names sent to them and three int
 * category codes. The parameter strings are the exact keys in each request, so renaming a Java
 * constant changes nothing but changing its value changes what is sent. Several keys differ from
 * similar ones in Constant only by case or separator, such as shopId here against shop_id there.
 */
package com.sw.clothingstore.constant;

/**
 * 网络接口常量
 */
public class NetConstant {
    /**
     * 接口基础URL
     */
    public final static String BASE_URL = "https://api.example/clothingstore/app/";
    //  上传接口地址
    public final static String BASE_UPLOAD_URL = "https://api.example/clothingstore/api/";

    /**
     * All three base addresses end with a slash, so a relative path appended to any of them lands
     * under that prefix; this one is the common parent of the other two.
     */
    public final static String BASE_URL_NEW = "https://api.example/clothingstore/";
    /**
     * These category codes are ints 0, 1 and 2, unlike the string codes in Constant, so compare
     * them with ==.
     */
    public static final int CLASS_MAN = 0;
    public static final int CLASS_WOMAN = 1;
    public static final int CLASS_CHILD = 2;


    public static final String IS_DEFAULT = "defaultAddress";

    public static final String POST_ID = "postId";
    public static final String IMAGE_TYPE = "imageType";
    public static final String TYPE_ID = "typeId";
    public static final String COMMUNITY_TYPE = "communityType";
    public static final String POST_CONTENT = "postContent";
    public static final String POST_IMAGES = "postImages";
    public static final String PURCHASED_PRODUCT_ID = "purchasedProductId";
    public static final String PURCHASED_PRODUCT_IDS = "purchasedProductIds";
    public static final String COMMODITY_ID = "commodityId";
    public static final String COMMODITY_NAME = "commodityName";
    public static final String FACTORY_ID = "factoryId";
    public static final String COMMUNITY_COMMENT_ID = "communityCommentId";
    public static final String REPLY_COMMENT_ID = "replyCommentId";
    public static final String COMMENT_CONTENT = "content";
    /**
     * Lower-case "type" here differs from Constant.TYPE, which is "TYPE", so the two are different
     * keys.
     */
    public static final String TYPE = "type";
    public static final String PARENT_ID = "parentId";


    public static final String SEARCH_CONTENT = "searchContent";

    public static final String MODEL_ID = "modelId";

    /**
     * Holds the same key as MODEL_ID, so either sends the parameter modelId.
     */
    public static final String MODE_ID = "modelId";

    public static final String TOKEN = "token";

    public static final String PAGER = "page";

    public static final String PAGER_NUM = "pageNum";

    public static final String SEARCH_NAME = "searchName";

    public static final String PEOPLE_TYPE = "peopleType";

    public static final String SEARCH_LEVEL = "searchLevel";

    // 收货地址
    public static final String SHOPPING_ADDRESS_ID = "shoppingAddressId";
    public static final String RECEIVER_NAME = "receiverName";
    public static final String RECEIVER_MOBILE = "receiverMobile";
    public static final String RECEIVER_PROVINCE = "receiverProvince";
    public static final String RECEIVER_CITY = "receiverCity";
    public static final String RECEIVER_AREA = "receiverArea";
    public static final String RECEIVER_ADDRESS = "receiverAddress";

    // 修改个人信息

    public static final String NEW_AVATAR = "newAvatar";

    public static final String NEW_NICK_NAME = "newNickname";


    public static final String IS_DESC = "isDesc";
    public static final String ORDER_TYPE = "orderType";

    public static final String NEW_COMMODITY_COUNT = "newCommodityCount";

    public static final String SHOP_ID = "shopId";
}
