/*
 * Shows an order-confirmation screen: it loads order details for the cart records and address
 * passed in the launching Intent, lets the user change the address, leave a note, and pick a
 * coupon or gift card, then pays by WeChat, Alipay or account balance. The presenter reports back
 * through the OrderContract.View2 callbacks: showFirmOrder, showCoupons, showChangedPrice, the
 * three show*Pay/showBalance methods, and showResult. The fields recIdStr, addressId, couponId,
 * couponCardCode and leaveWord are filled from the UI and passed unchanged into every price and
 * payment request. Each payment route ends in checkOrder, whose reply in showResult navigates away
 * and finishes. The EventBus registration made in initData is undone in onDestroy.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.LogUtils;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.DaggerFirmOrderComponent;
import com.dalvito.youtamall.di.factory.FirmOrderModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.OrderContract;
import com.dalvito.youtamall.mvp.model.entity.BalanceResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.ChangePriceResponse;
import com.dalvito.youtamall.mvp.model.entity.FirmOrderResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCheckResponse;
import com.dalvito.youtamall.mvp.model.entity.OrderCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.ZfbResultBean;
import com.dalvito.youtamall.mvp.model.request.OrderRequest;
import com.dalvito.youtamall.mvp.presenter.FirmOrderPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.FirmOrderAdapter;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.dialog.CouponDialog;
import com.dalvito.youtamall.mvp.ui.dialog.GiftCardDialog;
import com.dalvito.youtamall.mvp.ui.dialog.LeaveWordDialog;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

/**
 * Acts as the presenter's view; mPresenter is injected in setupActivityComponent, and initData
 * calls it straight away.
 */
public class FirmOrderActivity extends BaseActivity<FirmOrderPresenter> implements View.OnClickListener, OrderContract.View2 {
    @BindView(R.id.firm_order_recyclerView)
    RecyclerView firm_order_recyclerView;
    @BindView(R.id.firm_order_payWeChat)
    Button firm_order_payWeChat;
    @BindView(R.id.firm_order_payAliPay)
    Button firm_order_payAliPay;
    @BindView(R.id.firm_order_text_name)
    TextView firm_order_text_name;
    @BindView(R.id.firm_order_text_phone)
    TextView firm_order_text_phone;
    @BindView(R.id.firm_order_text_address)
    TextView firm_order_text_address;
    @BindView(R.id.firm_order_relative_order)
    RelativeLayout firm_order_relative_order;
    /**
     * Not bound by ButterKnife; initData looks it up and attaches this activity as its click
     * listener, which routes taps to the address picker.
     */
    FrameLayout orderFrameLayout;
    @BindView(R.id.firm_order_text_addOrder)
    TextView firm_order_text_addOrder;
    @BindView(R.id.firm_order_text_cartMoney)
    TextView firm_order_text_cartMoney;
    @BindView(R.id.firm_order_text_cartMoneyAll)
    TextView firm_order_text_cartMoneyAll;
    @BindView(R.id.firm_order_text_moneyNumber)
    TextView firm_order_text_moneyNumber;
    @BindView(R.id.firm_order_text_fare)
    TextView firm_order_text_fare;
    @BindView(R.id.firm_order_text_couponMoney)
    TextView firm_order_text_couponMoney;
    @BindView(R.id.firm_order_text_couponMoneyKA)
    TextView firm_order_text_couponMoneyKA;
    @BindView(R.id.firm_order_text_coupon)
    TextView firm_order_text_coupon;
    @BindView(R.id.firm_order_relative_couponMoney)
    RelativeLayout firm_order_relative_couponMoney;
    @BindView(R.id.firm_order_liPinKa)
    RelativeLayout firm_order_liPinKa;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.firm_order_payBalance)
    Button firm_order_payBalance;
    @BindView(R.id.rlVipRelief)
    RelativeLayout rlVipRelief;
    @BindView(R.id.tvVipRelief)
    TextView tvVipRelief;
    /**
     * Both coupon fields start as empty strings, so changePrice and the pay calls can send them
     * before anything is chosen, and showCoupons can call couponId.equals without a null check.
     */
    String couponCardCode = "";
    String couponId = "";
    /**
     * Filled from the consignee in showFirmOrder or from the address picker in onActivityResult;
     * stays null if neither has happened.
     */
    String addressId;
    private IWXAPI wxApi;
    String recId;
    /**
     * Raw "rec_id_str" Intent extra, passed unchanged to loadOrderDetail, changePrice and every
     * pay request.
     */
    private String recIdStr;
    /**
     * Null until the note dialog is submitted; it is passed as-is to the pay requests.
     */
    String leaveWord;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    /**
     * Message code that tags the Alipay result posted from the worker thread to payHandler.
     */
    private static final int MSG_PAY = 1;
    private LoadingDialog loadingDialog;
    private FirmOrderResponse firmOrder;
    private UserAddressResponse.UserAddressBean userAddress;
    /**
     * Order id from the WeChat or Alipay pay response, kept so checkOrder can run once the outside
     * payment app reports back.
     */
    String orderId;

    @Override
    public void finish() {
        // Result code 105 is set on every finish, including those from showResult and killMyself,
        // so the caller gets the same code whatever the outcome.
        setResult(105);
        super.finish();
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view, which fills mPresenter;
        // initData depends on that injection already having happened.
        DaggerFirmOrderComponent
                .builder()
                .appComponent(appComponent)
                .firmOrderModule(new FirmOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBarStyle(FirmOrderActivity.this,false,false);
        return R.layout.activity_firm_order;

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sizes the ll_bar strip to the status bar before the toolbar is set up.
        setupStatusBar();
        //设置toolbar
        super.initToolbar("确认订单", toolbar, toolbar_img_bank, toolbar_txt_title);
        orderFrameLayout = findViewById(R.id.firm_order_frameLayout_order);
        orderFrameLayout.setOnClickListener(this);
        // address_id stays an empty string when there is no Intent, and it becomes null if the
        // extra is missing; both values go to loadOrderDetail, whose reply arrives in
        // showFirmOrder.
        String address_id = "";
        if (getIntent() != null) {
            recIdStr = getIntent().getStringExtra("rec_id_str");
            address_id = getIntent().getStringExtra("address_id");
            mPresenter.loadOrderDetail(recIdStr, address_id);
        }
        // Turns off the list's own nested scrolling. The EventBus registration below is what lets
        // getEventBus receive WeChat results.
        firm_order_recyclerView.setNestedScrollingEnabled(false);
        //注册EventBus，接收支付结果
        EventBus.getDefault().register(this);
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily once and reused; hideLoading does nothing if showLoading
        // never ran.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showFirmOrder(FirmOrderResponse firmOrder) {
        // Kept even when null; the coupon click later reads the cart goods from it.
        this.firmOrder = firmOrder;
        if (null != firmOrder) {
            //RecyclerView
            List<FirmOrderResponse.CartGoodsBean> cartGoodsList = firmOrder.getCart_goods();
            if (cartGoodsList != null) {
                ArmsUtils.configRecyclerView(firm_order_recyclerView, new LinearLayoutManager(this));
                FirmOrderAdapter firmOrderAdapter = new FirmOrderAdapter(cartGoodsList);
                firm_order_recyclerView.setAdapter(firmOrderAdapter);
            }
            //地址
            FirmOrderResponse.ConsigneeBean consigneeBean = firmOrder.getConsignee();
            // An address_id of -1 means there is no usable address, so the add-address prompt is
            // shown instead of the address block.
            if (consigneeBean != null && consigneeBean.getAddress_id() != -1) {
                firm_order_relative_order.setVisibility(View.VISIBLE);
                firm_order_text_addOrder.setVisibility(View.GONE);
                firm_order_text_name.setText("收件人：" + consigneeBean.getConsignee());
                firm_order_text_phone.setText(consigneeBean.getMobile());
                // The region parts are joined with no separators, then the street address is
                // appended.
                String province_name = consigneeBean.getCountry_name() + consigneeBean.getProvince_name() + consigneeBean.getCity_name() + consigneeBean.getDistrict_name();
                firm_order_text_address.setText("收货地址：" + province_name + consigneeBean.getAddress());
            } else {
                firm_order_relative_order.setVisibility(View.GONE);
                firm_order_text_addOrder.setVisibility(View.VISIBLE);
            }
            //合计
            FirmOrderResponse.TotalBean totalBean = firmOrder.getTotal();
            if (totalBean != null) {
                // This is an exact string compare, so only "0" hides the member relief; "12.50"
                // shows the row as "-¥12.50", and so would "0.00".
                if(totalBean.getVip_chajia().equals("0")) {
                    firm_order_text_cartMoneyAll.setText("¥" + totalBean.getShop_price_formated());
                }else {
                    rlVipRelief.setVisibility(View.VISIBLE);
                    firm_order_text_cartMoneyAll.setText("¥" + totalBean.getShop_price_formated());
                    tvVipRelief.setText("-¥" + totalBean.getVip_chajia());
                }
                firm_order_text_moneyNumber.setText("¥" + totalBean.getAmount_formated());
            }
            //支付方式
            List<FirmOrderResponse.PaymentBean> paymentList = firmOrder.getPayment();
            // Each loop sets its button to GONE on every non-matching entry and to VISIBLE on the
            // first match, then breaks, so the button ends up visible only if some entry has that
            // code. For [alipay, weixin], the WeChat loop goes GONE then VISIBLE, and the Alipay
            // loop goes VISIBLE at index 0. A null or empty list leaves both buttons as they were.
            if (paymentList != null && paymentList.size() > 0) {
                for (int i = 0; i < paymentList.size(); i++) {
                    String pay_code = paymentList.get(i).getPay_code();
                    if ("weixin".equals(pay_code)) {
                        firm_order_payWeChat.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        firm_order_payWeChat.setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < paymentList.size(); i++) {
                    String pay_code = paymentList.get(i).getPay_code();
                    if ("alipay".equals(pay_code)) {
                        firm_order_payAliPay.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        firm_order_payAliPay.setVisibility(View.GONE);
                    }
                }
            }
            //RecId
            if (cartGoodsList != null && !cartGoodsList.isEmpty()) {
                recId = "" + cartGoodsList.get(0).getRec_id();
            }
            //AddressId
            if (firmOrder.getConsignee() != null) {
                // Copied even when the id is -1, in which case addressId becomes "-1".
                addressId = "" + firmOrder.getConsignee().getAddress_id();
            }
            // The balance button is hidden only when user_money is exactly "0.00", but its label
            // is always refreshed with the amount.
            if(firmOrder.getUser_money().equals("0.00")) {
                firm_order_payBalance.setVisibility(View.GONE);
            }else {
                firm_order_payBalance.setVisibility(View.VISIBLE);
            }
            firm_order_payBalance.setText("余额支付（"+firmOrder.getUser_money()+"）");
        }
    }

    @Override
    public void showCoupons(final List<OrderCouponResponse> orderCouponResponseList) {
        // Marks the coupon whose id, as text, equals the current couponId, so the dialog shows the
        // earlier choice. On first open couponId is "" and nothing is marked. A null list shows no
        // dialog at all.
        if (orderCouponResponseList != null) {
            if (orderCouponResponseList.size() > 0) {
                for (int i = 0; i < orderCouponResponseList.size(); i++) {
                    if (couponId.equals("" + orderCouponResponseList.get(i).id)) {
                        orderCouponResponseList.get(i).isSelect = true;
                    }
                }
            }
            //弹出优惠券选择框
            new CouponDialog(this, orderCouponResponseList) {
                @Override
                public void onCouponSelected(String couponId) {
                    // A selection reprices the order with the current gift-card code; the new
                    // totals arrive in showChangedPrice.
                    FirmOrderActivity.this.couponId = "" + couponId;
                    mPresenter.changePrice(recIdStr, addressId, FirmOrderActivity.this.couponId, couponCardCode);
                }
            }.show();
        }
    }

    @Override
    public void showWxPay(PayWxResponse payWxResponse) {
        if (payWxResponse != null) {
            // Stored before the WeChat app opens, because the later EventBus result gives no order
            // id of its own.
            orderId = payWxResponse.getOrder_id();
            startWxPay(payWxResponse.getPay_info());
        }
    }

    @Override
    public void showAlipay(PayZfbResponse payResponse) {
        // The order id is kept even when pay_info is empty, in which case no Alipay task starts.
        orderId = payResponse.getOrder_id();
        if (!TextUtils.isEmpty(payResponse.getPay_info())) {
            startAliPay(payResponse.getPay_info());
        }
    }
    //余额支付
    @Override
    public void showBalance(BalanceResponse payResponse) {
        // Balance payment has no outside app step, so the order is checked right away with the
        // returned id; the orderId field is not touched here.
        if (!TextUtils.isEmpty(payResponse.getOrder_id())) {
            mPresenter.checkOrder(UserSession.getPrivateKey(), UserSession.getToken(),payResponse.getOrder_id());
        }
    }

    @Override
    public void showResult(BaseResponse baseReponse) {
        // Code 200 opens the success screen with check_order_url. Code 201 opens that URL in a web
        // view, but only if it is non-empty; otherwise the screen stays open. Any other code just
        // closes this screen. Data is cast to OrderCheckResponse in both cases.
        if (200 == baseReponse.getCode()) {
            Intent intent1 = new Intent(this, PaymentSuccessfulActivity.class);
            OrderCheckResponse bean = (OrderCheckResponse) baseReponse.getData();
            intent1.putExtra("url", bean.getCheck_order_url());
            launchActivity(intent1);
            finish();
        } else if (201 == baseReponse.getCode()) {
            Intent intent1 = new Intent(this, WebViewActivity.class);
            OrderCheckResponse bean = (OrderCheckResponse) baseReponse.getData();
            if(bean!=null && !TextUtils.isEmpty(bean.getCheck_order_url())){
                intent1.putExtra("url", bean.getCheck_order_url());
                launchActivity(intent1);
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 matches the address-picker launch in onClick. The instanceof test also
        // rejects a missing extra, so only result code 112 carrying a UserAddressBean is taken.
        if (requestCode == 110 && resultCode == 112 && data != null && data.getSerializableExtra("userAddressBean") instanceof UserAddressResponse.UserAddressBean) {
            UserAddressResponse.UserAddressBean userAddressBean = (UserAddressResponse.UserAddressBean) data.getSerializableExtra("userAddressBean");
            if (userAddressBean != null) {
                userAddress = userAddressBean;
                // Later changePrice and pay requests use this new id; the displayed fare and total
                // are not recomputed here.
                addressId = "" + userAddressBean.address_id;
                firm_order_relative_order.setVisibility(View.VISIBLE);
                firm_order_text_addOrder.setVisibility(View.GONE);
                firm_order_text_name.setText("收件人：" + userAddressBean.consignee);
                firm_order_text_phone.setText(userAddressBean.mobile + "");
                String province_name = userAddressBean.country_name + userAddressBean.province_name + userAddressBean.city_name + userAddressBean.district_name;
                firm_order_text_address.setText("收货地址：" + province_name + userAddressBean.address);
            }
        }
    }

    @Override
    public void showChangedPrice(ChangePriceResponse changePriceResponse) {
        // An empty coupon or gift-card amount is shown as "0" rather than left blank.
        if (changePriceResponse != null) {
            firm_order_text_cartMoneyAll.setText("¥" + changePriceResponse.shop_price_formated);
            if (!TextUtils.isEmpty(changePriceResponse.use_coupon_amount)) {
                firm_order_text_couponMoney.setText(changePriceResponse.use_coupon_amount);
            } else {
                firm_order_text_couponMoney.setText("0");
            }
            if (!TextUtils.isEmpty(changePriceResponse.use_coupon_card)) {
                firm_order_text_couponMoneyKA.setText(changePriceResponse.use_coupon_card);
            } else {
                firm_order_text_couponMoneyKA.setText("0");
            }
            firm_order_text_fare.setText("" + changePriceResponse.shipping_fee_formated);
            firm_order_text_moneyNumber.setText("¥" + changePriceResponse.amount_formated);
        }
    }

    /**
     * Handles the ButterKnife click bindings and the listener set on orderFrameLayout, dispatching
     * on the view id.
     */
    @OnClick({2131230895, 2131230893, 2131230894, 2131230898, 2131230897, 2131230900, 2131230890, 2131230892})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firm_order_frameLayout_order:
                Intent intent = new Intent(this, AddressSelectActivity.class);
                // The request code 110 is what onActivityResult checks for.
                startActivityForResult(intent, 110);
                break;
            case R.id.firm_order_relative_leaveWord:
                LogUtils.debug(TAG,"留言");
                // The dialog is seeded with the current note; submitting only stores it for the
                // next pay request and sends nothing to the server.
                LeaveWordDialog editTextDialog = new LeaveWordDialog(this, leaveWord) {
                    @Override
                    public void onWordSubmit(String word) {
                        leaveWord = word;
                    }
                };
                editTextDialog.setCanceledOnTouchOutside(true);
                editTextDialog.show();
                break;
            case R.id.firm_order_relative_coupon:  //选择优惠券
                // Turns each non-null cart item into {count, goods_id, price} and serializes the
                // list with Gson as a JSON array; with no order loaded this sends "[]". The
                // coupons come back in showCoupons.
                List<OrderRequest> list = new ArrayList<>();
                if(firmOrder != null){
                    List<FirmOrderResponse.CartGoodsBean> cartGoodsList = firmOrder.getCart_goods();
                    for(int i = 0 ; cartGoodsList != null && i < cartGoodsList.size() ; i++){
                        FirmOrderResponse.CartGoodsBean cartGoodsBean = cartGoodsList.get(i);
                        if(cartGoodsBean != null){
                            OrderRequest orderRequest = new OrderRequest();
                            orderRequest.count = cartGoodsBean.getGoods_number(); //count
                            orderRequest.goods_id = cartGoodsBean.getGoods_id(); //goodsID
                            orderRequest.price = cartGoodsBean.getGoods_price();  //price
                            list.add(orderRequest);
                        }
                    }
                }
                String s = new Gson().toJson(list);
                mPresenter.loadCoupons(s);
                break;
            case R.id.firm_order_liPinKa:   //输入优惠礼品卡
                GiftCardDialog giftCardDialog = new GiftCardDialog(this, couponCardCode) {
                    @Override
                    public void onGiftCardSubmit(String cardCode) {
                        // Stores the code, then reprices with it and the current couponId.
                        couponCardCode = cardCode;
                        mPresenter.changePrice(recIdStr, addressId, couponId, cardCode);
                    }
                };
                giftCardDialog.show();
                break;
            case R.id.firm_order_payWeChat:  //微信支付
                // All three pay requests send the same order fields and differ only in the pay
                // code and the callback that receives the reply: showWxPay, showAlipay or
                // showBalance.
                mPresenter.payWechat(UserSession.getPrivateKey(), UserSession.getToken(), recIdStr, addressId, couponId, couponCardCode, leaveWord, "weixin");
                break;
            case R.id.firm_order_payAliPay:  //支付宝
                mPresenter.payAlipay(UserSession.getPrivateKey(), UserSession.getToken(), recIdStr, addressId, couponId, couponCardCode, leaveWord, "alipay");
                break;
            case R.id.firm_order_payBalance:  //余额支付
                mPresenter.loadBalance(UserSession.getPrivateKey(), UserSession.getToken(), recIdStr, addressId, couponId, couponCardCode, leaveWord, "balance");
                break;
        }
    }

    private void startWxPay(final PayWxResponse.PayInfoBean payInfoBean) {
        // The API is created without an app id and then registered with the appid from the
        // server's pay info, before checking that WeChat is installed.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(payInfoBean.getAppid());

        // Without the WeChat app the user only gets a toast, and no request is sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("请安装微信客户端后使用微信支付，谢谢合作~");
            return;
        }
        // Builds the SDK request from the server-signed fields, with the fixed package value the
        // WeChat app-pay API expects and the timestamp as a string. The outcome is handled in
        // getEventBus.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = payInfoBean.getAppid();
                payReq.partnerId = payInfoBean.getPartnerid();
                payReq.prepayId = payInfoBean.getPrepayid();
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = payInfoBean.getNoncestr();
                payReq.timeStamp = payInfoBean.getTimestamp() + "";
                payReq.sign = payInfoBean.getSign();
                wxApi.sendReq(payReq);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startAliPay(final String payInfo) {
        // payV2 blocks until Alipay returns, so it runs on a new thread, with false meaning the
        // SDK shows no loading view of its own. The result map is handed to payHandler so the
        // presenter call runs on the thread that owns the handler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(FirmOrderActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, false);
            Message msg = new Message();
            msg.what = MSG_PAY;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * the activity. Returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler payHandler = new Handler(message -> {
        switch (message.what) {
            case MSG_PAY:
                @SuppressWarnings("unchecked")
                ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) message.obj, true);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 根据支付宝返回的resultStatus处理
                switch (resultStatus) {
                    case "9000":
                        mPresenter.checkOrder(UserSession.getPrivateKey(), UserSession.getToken(),orderId);
                        break;
                    case "6001":
                        mPresenter.checkOrder(UserSession.getPrivateKey(), UserSession.getToken(),orderId);
                        break;
                    case "6002":
                        ToastUtils.show("网络连接出错");
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
        return false;
    });

    /**
     * Receives Integer events from the WeChat payment result. Values 1 and 2 both check the order
     * using the orderId saved in showWxPay, 3 and 4 show toasts, and any other value is ignored.
     */
    @Subscriber
    public void getEventBus(Integer event) {
        switch (event) {
            case 1:
                mPresenter.checkOrder(UserSession.getPrivateKey(), UserSession.getToken(),orderId);
                break;
            case 2:
                mPresenter.checkOrder(UserSession.getPrivateKey(), UserSession.getToken(),orderId);
                break;
            case 3: //支付中断
                ToastUtils.show("您的支付中断啦！");
                break;
            case 4: //支付异常
                ToastUtils.show("支付异常,请稍后再试！");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }
    /**
     * Colours ll_bar and sets its height to the status-bar height, so the content below starts
     * beneath the system bar.
     */
    private void setupStatusBar() {
        StatusBarUtils.setStatusBarMode(false, this);
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int barHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = barHeight;
        ll_bar.setLayoutParams(layoutParams);
    }
}
