/*
 * Collects the app's shared string keys, int codes, fixed prompt texts and enums that map server
 * order-status codes to a title, two button labels and an icon. Callers look up a status by
 * passing the server's code to the static getType of the buyer or seller enum, which falls back to
 * unknow when nothing matches. Fields declared in an interface are implicitly public static final,
 * and these String and int literals are compile-time constants that Java copies into each caller,
 * so changing a value needs every user rebuilt.
 */
package com.sw.clothingstore.constant;

import com.sw.clothingstore.R;

/**
 * 常量值
 */
@SuppressWarnings("all")
public interface Constant {

    String SEARCH = "search";

    String BEAN = "bean";

    /**
     * Holds a complete remote image address with its query parameters, so anything loaded from it
     * depends on that host answering at run time.
     */
    String DEFULT_IMG = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1557913066&di=dfece8a31fc5f658d87f6ed00fd21de8&src=http://n.sinaimg.cn/sinacn/w1228h767/20180119/0f3d-fyqtwzu6384537.jpg";
    /**
     * Int codes here are not unique across groups (TYPE_NAME and TYPE_POST_IMG are both 1), so
     * compare a code only with others from its own group.
     */
    int TYPE_NAME = 1;
    int TYPE_ORDER = 2;
    String TITLE_NAME = "title_id";
    int WHOLESALER = 9999;
    String USER_NAME = "userName";
    String FACTORY_ID = "factoryId";
    String FACTORY_NAME = "factoryName";
    String COMMODITY_ID = "commodityId";
    String ADD_ADDRESS = "add";
    String EDIT_ADDRESS = "edit";
    String ADD_OR_EDIT = "type";
    String CONTTENT = "content";
    String ERROR = "error";
    String NOT_LOGIN = "用户没有登录啊";
    String NOT_DATA = "无数据";
    String ALI_ACCOUNT = "ALI_ACCOUNT";
    String ALI_NAME = "ALI_NAME";
    String TYPE_GOODS_NAME = "TYPE_TYPE_NAME";
    String TYPE_PAY_SUCCESS = "TYPE_PAY_SUCCESS";
    String USER_ID = "user_id";
    String PHONE = "PHONE";
    String AVATAR = "avatar";
    String PROVINCE = "province";
    String PROVINCE_ID = "provinceId";
    String AREA = "area";
    String AREA_ID = "areaId";
    String IS_HOME = "is_home";
    String TYPE = "TYPE";
    int TYPE_POST_IMG = 1;
    int TYPE_ALI_ACCOUNT = 1688;
    String USER_INFO = "USER_INFO";
    String WX_INFO = "WX_INFO";
    String PATH = "PATH";
    /**
     * The three result codes 10001, 10002 and 1110 are distinct, so one callback can branch on
     * them without overlap.
     */
    int CAMERA_RESULT_CODE = 10001;
    int PHOTO_RESULT_CODE = 10002;
    int PERMISSIONS_RESULT_CODE = 1110;
    String POST_TITLE = "post_title";
    int MAX_IMAGES_SIZE = 3;
    String ORDER_TYPE = "order_type";
    String TOKEN = "token";
    int HANDLER_SUCCESS_CODE = 1001;// 接口成功
    String KEY_ALLOW = "KEY_ALLOW";
    String ORDER_BEAN = "ORDER_BEAN";
    String GOODS_LIST = "GOODS_LIST ";
    String EXTRA_KEY_MESSAGE_DETAIL = "EXTRA_KEY_MESSAGE_DETAIL";
    String EXTRA_KEY_USER_ID = "EXTRA_KEY_USER_ID";
    String STRING_CITY = "city";
    String STRING_CITY_Id = "cityId";
    String TITLE = "title";
    String FIRST_IMAGE = "FIRST_IMAGE";
    String SELECT_TAB = "seltct_tab";
    String Total_Price = "Total_Price";
    String ORDER_ID = "ORDER_ID";
    String RECORD_TYPE = "code_type";
    /**
     * Collection state is carried as the strings "1" and "0", not ints, so compare with equals;
     * TYPE_WX_BIND and TYPE_WX_REGISTER use the same string form.
     */
    String TYPE_COLLECTION = "1";
    String TYPE_CANCEL_COLLECTION = "0";
    String SHOP_ID = "shop_id";
    String SHOP_TYPE = "shop_type";
    String SSL_SOCKET_FACTORY = "sslSocketFactory";
    String HOST_NAME_VERIFIER = "hostnameVerifier";
    String SEARCH_HISTORY = "search_history";
    String TYPE_RECOMMEND = "TYPE_RECOMMEND";
    int TIME_1500 = 1500;
    int CITY = 1111;
    /**
     * Holds a fully qualified class name, so it only matches while that class keeps this package
     * and name.
     */
    String OK_HTTP = "okhttp3.OkHttpClient";
    int ZERO = 0;
    String TYPE_SHOP_CAR_REFRESH = "TYPE_SHOP_CAR_REFRESH";
    String MESSAGE_TYPE = "message_type";


    String TYPE_REFRESH_ORDER_LIST = "TYPE_REFRESH_ORDER_LIST";
    String TYPE_SHOP = "2";

    String PROVINCE_LEVEL = "1";
    String CITY_LEVEL = "2";
    String AREA_LEVEL = "3";

    String TYPE_WX_BIND = "0";
    String TYPE_WX_REGISTER = "1";
    String SEARCH_TYPE = "searchType";
    String TYPE_SORT = "sortType";
    String HTTPS = "SSL";
    String TYPE_REFRESH_ADDRESS = "TYPE_REFRESH_ADDRESS";

    /**
     * 卖家订单状态
     */
    enum SellerTypeOrder {
        /**
         * Each constant gives the server code, title, left and right button labels and an icon; ""
         * marks an absent label. Codes run 1 to 14 plus 21 and are distinct, and the same code can
         * differ from BuyerTypeOrder, e.g. "5" is 已评论 here but 交易成功 for the buyer, so pick the
         * enum by role.
         */
        wait_take("1", "待提货", "完成", "", R.drawable.wait_taking_goods),
        wait_deliver("2", "待发货", "发货", "", R.drawable.ic_order_wait_delivery),
        delivered("3", "已发货", "查看", "", R.drawable.shipped),
        taked("4", "已收货", "查看", "", R.drawable.ic_order_wait_payment),
        commented("5", "已评论", "查看", "", R.drawable.wait_taking_goods),
        apply_back_goods("6", "申请退货", "拒绝", "同意", R.drawable.wait_taking_goods),
        apply_refund("7", "申请退款", "拒绝", "同意", R.drawable.wait_taking_goods),
        refund_success("8", "退款成功", "删除订单", "", R.drawable.ic_order_wait_payment),
        refund_fail("9", "拒绝退款", "查看", "", R.drawable.wait_taking_goods),
        backing_goods("10", "退货中", "查看", "", R.drawable.returning_goods),
        backed_goods("11", "已退货", "查看", "", R.drawable.ic_order_wait_payment),
        reject_back_goods("12", "拒绝退货", "查看", "", R.drawable.wait_taking_goods),
        refunding("13", "退款中", "查看", "", R.drawable.ic_order_refunded),
        close("14", "交易成功", "删除订单", "", R.drawable.ic_order_wait_payment),

        wait_goods("21", "退货中", "确认收货", "", R.drawable.returning_goods),

        /**
         * Its code is "", so getType("") returns it by a real match; it is also the fallback for
         * any unlisted code.
         */
        unknow("", "未知状态", "", "", R.drawable.ic_order_wait_payment);

        /**
         * The label fields have no setters and are set only in the constructor, so each constant's
         * texts stay fixed.
         */
        private String title;
        private String leftBtn;
        private String rightBtn;
        public final String type;
        private int icon;

        SellerTypeOrder(String type, String title, String leftBtn, String rightBtn, int icon) {
            this.type = type;
            this.title = title;
            this.leftBtn = leftBtn;
            this.rightBtn = rightBtn;
            this.icon = icon;
        }

        /**
         * Returns an R.drawable id; Android generates these ids at build time, so store the
         * constant or its code rather than the id.
         */
        public int getIconResId() {
            return icon;
        }

        public String getLeftBtn() {
            return leftBtn;
        }

        public String getRightBtn() {
            return rightBtn;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Scans values() in declaration order and returns the constant whose code equals the
         * argument, e.g. "21" gives wait_goods and "99" gives unknow. A null argument matches
         * nothing, since every code is a non-null literal, so it also yields unknow instead of
         * throwing.
         */
        public static SellerTypeOrder getType(String type) {
            for (SellerTypeOrder itemType : SellerTypeOrder.values()) {
                if (itemType.type.equals(type)) {
                    return itemType;
                }
            }
            return unknow;
        }

    }

    /**
     * 推荐类型：精选 爆款 当季新品 今日推荐 超人气厂家
     */
    enum TypePopRecommend {
        /**
         * Codes run "0" to "4"; unlike the order enums there is no fallback constant.
         */
        selected("0", "精选"), hot("1", "爆款"), seasonal("2", "当季新品"), an_initial_batch("3", "今日推荐")
        , popu_mall("4", "超人气厂家");

        private String title;
        private String type;

        TypePopRecommend(String type, String title) {
            this.type = type;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Each constant is one shared instance, so this changes the title every later getTitle
         * call sees anywhere in the process until it is set again.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * 买家订单状态
     */
    enum BuyerTypeOrder {
        /**
         * Codes run 1 to 14 plus 20; constants with both labels "" carry only a title and icon.
         */
        wait_pay("1", "待付款", "取消订单", "立即付款", R.drawable.ic_order_wait_payment),
        wait_shipped("2", "待发货", "申请退款", "提醒发货", R.drawable.ic_order_wait_delivery),
        shipped("3", "待收货", "申请退款", "确认收货", R.drawable.ic_order_wait_take_goods),
        wait_comment("4", "待评论", "申请退货", "立即评价", R.drawable.ic_trading_success),
        comment("5", "交易成功", "", "删除订单", R.drawable.ic_trading_success),

        apply_reject_goods("6", "待退货", "", "", R.drawable.ic_order_wait_payment),
        apply_refund("7", "待退款", "撤销退款", "确认收货", R.drawable.ic_order_wait_refund),
        refund("8", "已退款", "", "删除订单", R.drawable.ic_order_refunded),

        reject_refund("9", "拒绝退款", "申请退款", "确认收货", R.drawable.ic_order_wait_payment),
        returning_goods("10", "退货中", "", "", R.drawable.ic_order_refunding),
        finish_return_goods("11", "已退货", "", "", R.drawable.ic_order_wait_payment),
        reject_goods("12", "拒绝退货", "", "", R.drawable.ic_order_wait_payment),
        refunding("13", "退款中", "", "", R.drawable.ic_order_refunding),
        finish("14", "交易关闭", "", "删除订单", R.drawable.ic_order_trading_close),
        returning_goods_finish("20", "退货中", "", "", R.drawable.ic_order_refunding),
        unknow("", "未知状态", "", "", R.drawable.ic_order_wait_payment);

        private String title;
        private String leftBtn;
        private String rightBtn;
        public final String type;
        private int icon;

        BuyerTypeOrder(String type, String title, String leftBtn, String rightBtn, int icon) {
            this.type = type;
            this.title = title;
            this.leftBtn = leftBtn;
            this.rightBtn = rightBtn;
            this.icon = icon;
        }

        public int getIconResId() {
            return icon;
        }

        public String getLeftBtn() {
            return leftBtn;
        }

        public String getRightBtn() {
            return rightBtn;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Same linear lookup as SellerTypeOrder.getType, e.g. "20" gives returning_goods_finish,
         * and no match or null gives unknow.
         */
        public static BuyerTypeOrder getType(String type) {
            for (BuyerTypeOrder itemType : BuyerTypeOrder.values()) {
                if (itemType.type.equals(type)) {
                    return itemType;
                }
            }
            return unknow;
        }

    }


    /**
     * 拒绝退货 退款
     */
    enum TYPE_REJECT {
        /**
         * Both constants carry agree 0 and reject 1, so getAgree and getReject return the same
         * pair whichever is chosen; only the private label differs.
         */
        goods("退货", 0, 1), money("退款", 0, 1);


        private String type;
        private int agree;
        private int reject;

        TYPE_REJECT(String type, int agree, int reject) {
            this.type = type;
            this.agree = agree;
            this.reject = reject;
        }

        public int getAgree() {
            return agree;
        }

        public int getReject() {
            return reject;
        }
    }


    String HAS_TOP = "has_top";


}
