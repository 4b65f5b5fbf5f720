/*
 * Retrofit description of the mall server's HTTP API. Each method returns an RxJava Observable
 * that emits the parsed reply; nothing is sent until it is subscribed, and each subscription sends
 * its own request. Most calls are form-encoded POSTs that need the session's private_key and
 * token, while the four GET calls send neither. Form keys come from the @Field names, not the Java
 * parameter names, so clickArticle's order_id parameter is sent as article_id. Retrofit skips null
 * @Field values, leaving that key out of the body, while int fields are always sent as decimal
 * text.
 */
package com.dalvito.youtamall.mvp.model.a.b;

import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.ArticlebestResponse;
import com.dalvito.youtamall.mvp.model.entity.BalanceResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CartResponse;
import com.dalvito.youtamall.mvp.model.entity.ChangePriceResponse;
import com.dalvito.youtamall.mvp.model.entity.CommentResponse;
import com.dalvito.youtamall.mvp.model.entity.FarmListResponse;
import com.dalvito.youtamall.mvp.model.entity.FindTitleResponse;
import com.dalvito.youtamall.mvp.model.entity.FirmOrderResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCheckResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.RegionAllResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;
import com.dalvito.youtamall.mvp.model.entity.User;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;
import com.dalvito.youtamall.mvp.model.entity.UserInfoResponse;
import com.dalvito.youtamall.mvp.model.entity.VersionCheckResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several methods share one path. goodsList serves getHomeLikeGoods, searchGoods and
 * getGoodsByCategory with different field sets. flow/done serves payWithWechat, payWithAlipay and
 * payWithBalance with the same eight fields. flow/orderCheck serves checkOrder and getOrderCheck,
 * and flow/watingPay serves waitWechatPay and waitAlipayPay. Where the fields match, choosing a
 * method selects only the response type. checkVersion, getBestArticles and getArticleList parse
 * straight into their own types rather than BaseResponse. Paths starting with a slash, as for
 * getGithubUsers and submitOrder, resolve from the host root of Retrofit's base URL; the others
 * are appended to its path.
 */
public interface ApiService {

    String ACCEPT_HEADER = "Accept: application/vnd.github.v3+json";

    /**
     * 获取github用户列表
     */
    @Headers(ACCEPT_HEADER)
    @GET("/users")
    Observable<List<User>> getGithubUsers(@Query("since") int since, @Query("per_page") int perPage);

    //首页
    @GET("api/index/index")
    Observable<BaseResponse<IndexResponse>> getIndex();

    //版本检测
    @FormUrlEncoded
    @POST("api/edition/versionCheck")
    Observable<VersionCheckResponse> checkVersion(@Field("verson") int verson,@Field("system_type") String system_type);

    //商品详情
    @FormUrlEncoded
    @POST("api/goods/goodsDetail")
    Observable<BaseResponse<GoodDetailsResponse>> getGoodDetails(@Field("goods_id") int goodsId,@Field("private_key") String private_key,@Field("token") String token);

    //获取token
    @FormUrlEncoded
    @POST("api/token/index")
    Observable<BaseResponse<TokenResponse>> getToken(@Field("private_key") String private_key);

    //首页猜你喜欢商品列表
    @FormUrlEncoded
    @POST("api/goods/goodsList")
    Observable<BaseResponse<HomeLikeGoodsResponse>> getHomeLikeGoods(@Field("tag_name") String tagName,
                                                                     @Field("page") int page,
                                                                     @Field("private_key") String private_key,
                                                                     @Field("token") String token);

    //农场列表
    @FormUrlEncoded
    @POST("api/Farm/farm_index")
    Observable<BaseResponse<FarmListResponse>> getFarmList(@Field("private_key") String private_key,
                                                         @Field("page") int page,
                                                         @Field("rows") String rows,
                                                         @Field("token") String token,
                                                         @Field("city") String city);
    //搜索商品
    @FormUrlEncoded
    @POST("api/goods/goodsList")
    Observable<BaseResponse<HomeLikeGoodsResponse>> searchGoods(@Field("search") String search,
                                                                @Field("page") int page,
                                                                @Field("sort") String sort,
                                                                @Field("order") String order,
                                                                @Field("private_key") String private_key,
                                                                @Field("token") String token);

    //根据分类商品列表排序(默认、销量，新品，价格)
    @FormUrlEncoded
    @POST("api/goods/goodsList")
    Observable<BaseResponse<HomeLikeGoodsResponse>> getGoodsByCategory(@Field("tag_name") String tagName,
                                                                   @Field("cat_id") int catId,
                                                                   @Field("sort") String sort,
                                                                   @Field("order") String order,
                                                                   @Field("private_key") String private_key,
                                                                   @Field("token") String token,
                                                                   @Field("page") int page,
                                                                   @Field("coupon_id") String coupon_id);

    //用户信息
    @FormUrlEncoded
    @POST("api/user/index")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo(@Field("private_key") String private_key,
                                                           @Field("token") String token);

    //删除购物车商品
    @FormUrlEncoded
    @POST("api/cart/delCartGoods")
    Observable<BaseResponse> deleteCartGoods(@Field("private_key") String private_key,
                                             @Field("token") String token,
                                             @Field("rec_id") int recId);

    //修改购物车商品
    @FormUrlEncoded
    @POST("api/cart/changeNumber")
    Observable<BaseResponse> changeCartNumber(@Field("private_key") String private_key,
                                                 @Field("token") String token,
                                                 @Field("rec_id") int recId,
                                                 @Field("number") int number);

    //获取best信息
    @FormUrlEncoded
    @POST("api/Article/articlebest")
    Observable<ArticlebestResponse> getBestArticles(@Field("private_key") String private_key,
                                                    @Field("token") String token,
                                                    @Field("page") int page,
                                                    @Field("cat_id") String catId);

    //添加到购物车
    @FormUrlEncoded
    @POST("api/cart/addToCart")
    Observable<BaseResponse<AddShopCartResponse>> addShopCart(@Field("private_key") String private_key,
                                                              @Field("token") String token,
                                                              @Field("goods_id") int goodsId,
                                                              @Field("goods_attr_id") String goodsAttrId,
                                                              @Field("number") String number,
                                                              @Field("type_code") String typeCode);

    //我的团队
    @FormUrlEncoded
    @POST("api/user/getMyTeam")
    Observable<BaseResponse> getMyTeam(@Field("private_key") String private_key,
                                                 @Field("is_vip") String is_vip,
                                                 @Field("token") String token);

    //登录
    @FormUrlEncoded
    @POST("api/Register/signIn")
    Observable<BaseResponse<LoginResponse>> signIn(@Field("method") String method,
                                                   @Field("mobile_phone") String mobile_phone,
                                                   @Field("password") String password,
                                                   @Field("mobile_code") String mobile_code);
    //宝库列表
    @FormUrlEncoded
    @POST("api/Farm/article_search")
    Observable<BaseResponse<FarmListResponse>> searchArticles(@Field("private_key") String private_key,
                                                              @Field("token") String token,
                                                              @Field("city") String city,
                                                              @Field("keywords") String keywords,
                                                              @Field("page") int page);

    //优惠券优惠
    @FormUrlEncoded
    @POST("api/flow/changePrice")
    Observable<BaseResponse<ChangePriceResponse>> changePrice(@Field("private_key") String private_key,
                                                              @Field("token") String token,
                                                              @Field("rec_id_str") String rec_id_str,
                                                              @Field("address_id") String address_id,
                                                              @Field("use_coupon_id") String use_coupon_id,
                                                              @Field("coupon_card") String coupon_card);

    //提交订单
    @FormUrlEncoded()
    @POST("/api/flow/done")
    Observable<BaseResponse> submitOrder(@Field("private_key") String private_key,
                                         @Field("token") String token,
                                         @Field("rec_id_str") String rec_id_str,
                                         @Field("address_id") String address_id,
                                         @Field("use_coupon_id") String use_coupon_id,
                                         @Field("coupon_card") String coupon_card,
                                         @Field("postscript") String postscript,
                                         @Field("pay_code") String pay_code);


    //用户添加新地址
    @FormUrlEncoded
    @POST("api/user/addressSave")
    Observable<BaseResponse> saveAddress(@Field("private_key") String private_key,
                                         @Field("token") String token,
                                         @Field("address_id") String address_id,
                                         @Field("consignee") String consignee,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("district") String district,
                                         @Field("address") String address,
                                         @Field("zipcode") String zipcode,
                                         @Field("mobile") String mobile);

    //app启动页面
    @GET("api/index/appStart")
    Observable<BaseResponse<AppStartResponse>> getAppStart();

    //商品详情优惠
    @FormUrlEncoded
    @POST("api/coupon/receiveCoupon")
    Observable<BaseResponse<GetVoucherResponse>> receiveCoupon(@Field("goods_id") int goods_id,
                                                               @Field("private_key") String private_key,
                                                               @Field("token") String token);

    //商品文章标题接口
    @FormUrlEncoded
    @POST("api/Article/articleindex")
    Observable<BaseResponse<FindTitleResponse>> getArticleIndex(@Field("private_key") String private_key,
                                                                @Field("token") String token);

    //优惠券领取
    @FormUrlEncoded
    @POST("api/coupon/getCoupon")
    Observable<BaseResponse<GetCouponResponse>> getCoupon(@Field("private_key") String private_key,
                                                          @Field("token") String token,
                                                          @Field("coupon_id") int coupon_id);

    //获取article信息
    @FormUrlEncoded
    @POST("api/Article/articlelist")
    Observable<ArticlebestResponse> getArticleList(@Field("private_key") String private_key,
                                                    @Field("token") String token,
                                                    @Field("page") int page,
                                                    @Field("cat_id") String catId);

    //商品评论
    @FormUrlEncoded
    @POST("api/goods/goods_comment")
    Observable<BaseResponse<CommentResponse>> getGoodsComments(@Field("goods_id") String goods_id,
                                                               @Field("private_key") String private_key,
                                                               @Field("token") String token);
    //用户注册
    @FormUrlEncoded
    @POST("api/Register/signUp")
    Observable<BaseResponse> signUp(@Field("username") String username,
                                    @Field("mobile_phone") String mobile_phone,
                                    @Field("password") String password,
                                    @Field("mobile_code") String mobile_code);

    //提交订单
    @FormUrlEncoded()
    @POST("api/flow/done")
    Observable<BaseResponse<PayWxResponse>> payWithWechat(@Field("private_key") String private_key,
                                                          @Field("token") String token,
                                                          @Field("rec_id_str") String rec_id_str,
                                                          @Field("address_id") String address_id,
                                                          @Field("use_coupon_id") String use_coupon_id,
                                                          @Field("coupon_card") String coupon_card,
                                                          @Field("postscript") String postscript,
                                                          @Field("pay_code") String pay_code);

    //获取首页弹窗广告
    @GET("api/index/hpPopAd")
    Observable<BaseResponse<AppStartResponse>> getHomePopAd();

    //设置默认地址接口
    @FormUrlEncoded
    @POST("api/user/addressSetDefault")
    Observable<BaseResponse> setDefaultAddress(@Field("address_id") int address_id,
                                               @Field("private_key") String private_key,
                                               @Field("token") String token);

    //获取购物车列表
    @FormUrlEncoded
    @POST("api/cart/cartList")
    Observable<BaseResponse<CartResponse>> getCartList(@Field("private_key") String private_key,
                                                       @Field("token") String token);

    //删除地址
    @FormUrlEncoded
    @POST("api/user/deleteAddress")
    Observable<BaseResponse> deleteAddress(@Field("private_key") String private_key,
                                           @Field("token") String token,
                                           @Field("address_id") int address_id);

    //获取优惠券列表
    @FormUrlEncoded
    @POST("api/coupon/orderCoupon")
    Observable<BaseResponse<List<OrderCouponResponse>>> getOrderCoupons(@Field("private_key") String private_key,
                                                                        @Field("token") String token,
                                                                        @Field("order") String order);

    //商品购物车结算
    @FormUrlEncoded
    @POST("api/flow/checkOut")
    Observable<BaseResponse<FirmOrderResponse>> checkOut(@Field("private_key") String private_key,
                                                         @Field("token") String token,
                                                         @Field("rec_id_str") String rec_id_str,
                                                         @Field("address_id") String address_id);

    //提交订单
    @FormUrlEncoded()
    @POST("api/flow/done")
    Observable<BaseResponse<PayZfbResponse>> payWithAlipay(@Field("private_key") String private_key,
                                                           @Field("token") String token,
                                                           @Field("rec_id_str") String rec_id_str,
                                                           @Field("address_id") String address_id,
                                                           @Field("use_coupon_id") String use_coupon_id,
                                                           @Field("coupon_card") String coupon_card,
                                                           @Field("postscript") String postscript,
                                                           @Field("pay_code") String pay_code);

    //发送短信验证码
    @FormUrlEncoded()
    @POST("api/Sms/sendSms")
    Observable<BaseResponse> sendSmsCode(@Field("code") String code,
                                           @Field("mobile_phone") String mobile_phone);

    //获取所有区域接口
    @FormUrlEncoded()
    @POST("api/user/getRegionList")
    Observable<BaseResponse<RegionAllResponse>> getRegionList(@Field("private_key") String private_key,
                                                              @Field("token") String token,
                                                              @Field("region_id") String region_id);


    //获取优惠券列表
    @FormUrlEncoded
    @POST("api/coupon/myCoupon")
    Observable<BaseResponse> getMyCoupons(@Field("private_key") String private_key,
                                          @Field("token") String token,
                                          @Field("page") String page,
                                          @Field("row") String row);

    //余额支付
    @FormUrlEncoded()
    @POST("api/flow/done")
    Observable<BaseResponse<BalanceResponse>> payWithBalance(@Field("private_key") String private_key,
                                                               @Field("token") String token,
                                                               @Field("rec_id_str") String rec_id_str,
                                                               @Field("address_id") String address_id,
                                                               @Field("use_coupon_id") String use_coupon_id,
                                                               @Field("coupon_card") String coupon_card,
                                                               @Field("postscript") String postscript,
                                                               @Field("pay_code") String pay_code);

    //获取用户地址列表
    @FormUrlEncoded
    @POST("api/user/addressList")
    Observable<BaseResponse<UserAddressResponse>> getAddressList(@Field("private_key") String private_key,
                                           @Field("token") String token);

    //订单支付检测接口
    @FormUrlEncoded
    @POST("api/flow/orderCheck")
    Observable<BaseResponse> checkOrder(@Field("private_key") String private_key,
                                        @Field("token") String token, @Field("order_id") String order_id);

    //获取文章初始点赞数
    @FormUrlEncoded
    @POST("api/Article/articleclick")
    Observable<BaseResponse> clickArticle(@Field("private_key") String private_key,
                                          @Field("token") String token, @Field("article_id") String order_id, @Field("is_click") String is_click);

    //忘记密码
    @FormUrlEncoded
    @POST("api/register/forgetPwd")
    Observable<BaseResponse> resetPassword(@Field("mobile_phone") String mobile_phone,
                                                  @Field("password") String password,
                                               @Field("mobile_code") String mobile_code);


    //微信支付接口
    @FormUrlEncoded()
    @POST("api/flow/watingPay")
    Observable<BaseResponse<PayWxResponse>> waitWechatPay(@Field("private_key") String private_key,
                                                              @Field("token") String token,
                                                              @Field("order_id") String order_id,
                                                              @Field("pay_code") String pay_code);

    //订单支付检测接口
    @FormUrlEncoded
    @POST("api/flow/orderCheck")
    Observable<BaseResponse<OrderCheckResponse>> getOrderCheck(@Field("private_key") String private_key,
                                        @Field("token") String token,
                                        @Field("order_id") String order_id);


    /**
     * Sends the same request as waitWechatPay, with the same path and four fields; only the reply
     * is parsed as PayZfbResponse rather than PayWxResponse. The caller must therefore pick the
     * method whose response type fits what the server returns for the pay_code sent.
     */
    @FormUrlEncoded()
    @POST("api/flow/watingPay")
    Observable<BaseResponse<PayZfbResponse>> waitAlipayPay(@Field("private_key") String private_key,
                                            @Field("token") String token,
                                            @Field("order_id") String order_id,
                                            @Field("pay_code") String pay_code);
}
