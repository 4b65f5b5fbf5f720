/*
 * Holds shared strings and numbers as interface constants. StorageKeys and PageParams group key
 * strings, the top-level KEY_ values are further keys, and the rest are sort, payment and update
 * values.
 */
package com.dalvito.youtamall.mvp;

public interface AppConstants {

    interface StorageKeys {
        String KEY_IS_APP_FIRST_START = "is_app_firs_start";  //是否是第一次启动
        String KEY_TOKEN = "token";
        String KEY_PRIVATE_KEY = "private_key";  //验证私钥
        String KEY_SEARCH_CONTENT = "searchContent";  //搜索内容
    }

    interface PageParams {
        String KEY_URL = "url";
        String KEY_TITLE = "title";
        String KEY_TITLE_APP = "title_app";
        String KEY_BODY_HTML = "bodyHTML";
        String KEY_GOODS_ID = "goods_id";
        String KEY_COUPON_ID = "coupon_id";
        String KEY_APP_START = "app_start";
        String KEY_CAT_ID = "cat_id";               // 分类id
    }

    /**
     * Each INT_ constant equals the number in its name, for example INT_TWO is 2.
     */
    int INT_ZERO = 0;
    int INT_ONE = 1;
    int INT_TWO = 2;
    int INT_THREE = 3;
    int INT_FOUR = 4;

    String SORT_ASC = "asc";
    String SORT_DESC = "desc";
    /**
     * The string "0", distinct from INT_ZERO, which is the int 0.
     */
    String ZERO_VALUE = "0";

    String SORT_BY_COUNT = "count";
    String SORT_BY_PRICE = "price";

    /**
     * Same string as PageParams.KEY_GOODS_ID, so a value put under either constant is read back
     * under the other.
     */
    String KEY_GOODS_ID = "goods_id"; //商品id
    String KEY_CODE_IMAGE_URL = "codeImageUrl"; //二维码地址
    String KEY_REC_ID_STR = "rec_id_str";
    String KEY_ADDRESS_ID = "address_id";

    /* 支付方式*/
    String PAY_WEIXIN = "weixin";
    String PAY_ALIPAY = "alipay";
    String PAY_BALANCE = "balance";

    // 更新数据Key
    String KEY_UPDATE_TITLE = "updateTitle";
    String KEY_UPDATE_CONTENT = "updateContent";
    String KEY_UPDATE_URL = "updateUrl";
    String KEY_UPDATE_TYPE = "updateType";
    //apk Id
    String KEY_APK_ID = "apk_id";

    String KEY_LOGIN_ACTIVITY = "LoginActivity";

    String KEY_ADDRESS_SELECT_DATA = "addressSelectData";   //地址选择key
}
