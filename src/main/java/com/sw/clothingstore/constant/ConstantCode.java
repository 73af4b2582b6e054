package com.sw.clothingstore.constant;

/**
 * code值
 */
public class ConstantCode {

    //接口调用正常情况
    public static final String SUCCESS = "000000";
    //  调用接口次数上限
    public static final String CLICK_OVER = "001002";
    //  获取数据失败
    public static final String GET_DATA_FAILURE = "000001";
    //  TOKEN失效
    public static final String TOKEN_FAIL = "001005";
    //  手机号没有绑定
    public static final String UN_BIND_PHONE = "001006";
    //  登录，注册
    public static final String LOGIN = "000003";
    //  次数
    public static final String LOGIN_REGISTER_FILE = CLICK_OVER;

    //  超出库存
    public static final String INVENTORY_LIMITATION = "003000";

    //文件上传成功
    public static final String UPLOAD_SUCCESS = "200";

}
