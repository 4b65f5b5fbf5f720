/*
 * Shows one product's detail page: a banner gallery, prices, a promotion countdown, a preview of
 * the first comment and an HTML description, all filled from a ShopDetailsBean that the host
 * activity passes to updateGoodDetails. That call and showVoucher can arrive before the view
 * exists, so both keep their input and onCreateView replays it. The buttons first require a stored
 * private key, then open the spec popup, which collects attribute choices and a quantity and
 * passes them to GoodDetailsActivity.addToCart; the host reports back through handleAddCartResult.
 * A Handler ticks countdownTask once per second against remainingSeconds. Scroll position is
 * turned into a tab index and sent to the host through switchTab.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.LogUtils;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsBean;
import com.dalvito.youtamall.mvp.model.entity.GoodsAttrBean;
import com.dalvito.youtamall.mvp.model.entity.ShopDetailsBean;
import com.dalvito.youtamall.mvp.ui.activity.CommentActivity;
import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodCartActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivity;
import com.dalvito.youtamall.mvp.ui.adapter.ShopVoucherAdapter;
import com.dalvito.youtamall.mvp.ui.adapter.VoucherAdapter;
import com.dalvito.youtamall.mvp.ui.view.GlideImageLoader;
import com.dalvito.youtamall.mvp.ui.view.scollshop.GradationScrollView;
import com.dalvito.youtamall.mvp.ui.view.scollshop.ScrollViewContainer;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.ArmsUtils;

/**
 * Goods info page: gallery, prices, promotion countdown, comments and description.
 * Use the {@link GoodsInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GoodsInfoFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.shop_De_text_name)
    TextView shop_De_text_name;
    @BindView(R.id.shop_De_text_content)
    TextView shop_De_text_content;
    /**
     * Bundle key for the goods id, written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle key for the second string argument, read into argParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "GoodsInfoFragment";
    /**
     * Goods id from the arguments; it is 0 when the fragment has no arguments, and it is sent to
     * CommentActivity and to addToCart.
     */
    private int goodsId;
    private String argParam2;
    /**
     * Stays null until onCreateView runs. updateGoodDetails uses it to tell whether views can be
     * touched yet, and both popups anchor to it.
     */
    private View rootView;
    @BindView(R.id.shop_de_banner)
    Banner shop_de_banner;
    @BindView(R.id.shop_de_text_newMoney)
    TextView shop_de_text_newMoney;
    @BindView(R.id.shop_de_text_oldMoney)
    TextView shop_de_text_oldMoney;
    @BindView(R.id.shop_de_text_commentContent)
    TextView shop_de_text_commentContent;
    @BindView(R.id.shop_de_text_commentName)
    TextView shop_de_text_commentName;
    @BindView(R.id.shop_de_text_commentTime)
    TextView shop_de_text_commentTime;
    @BindView(R.id.shop_de_img_commentHead)
    ImageView shop_de_img_commentHead;
    @BindView(R.id.shop_de_relative_commentContent)
    RelativeLayout shop_de_relative_commentContent;
    @BindView(R.id.shop_WebView)
    WebView shop_WebView;
    @BindView(R.id.shop_linear_comment)
    LinearLayout shop_linear_comment;
    @BindView(R.id.shop_linear_shop)
    LinearLayout shop_linear_shop;
    @BindView(R.id.shop_de_text_buyerComment)
    TextView shop_de_text_buyerComment;
    @BindView(R.id.shop_de_text_content)
    TextView shop_de_text_content;
    @BindView(R.id.my_img_cuXiao)
    ImageView my_img_cuXiao;
    @BindView(R.id.my_text_vip)
    ImageView my_text_vip;
    @BindView(R.id.my_linearLayout_cuXiao)
    LinearLayout my_linearLayout_cuXiao;
    //购物车规格
    private PopupWindow specPopup;
    private ImageView specImage;
    private TextView specNameView;
    private TextView specMoneyView;
    private TextView decreaseButton;
    private TextView increaseButton;
    private RecyclerView specList;
    private EditText countInput;
    private Button specConfirmButton;
    /**
     * Latest product data. It is stored even before the view exists so that onCreateView can apply
     * it. The click handlers null-check it because it may not have arrived yet.
     */
    public ShopDetailsBean shopDetails;
    /**
     * Which button opened the spec popup, one of the ACTION_ constants. The popup's confirm button
     * and handleAddCartResult both branch on it.
     */
    private int actionType;
    /**
     * Comma-separated goods_attr_id values of the selected options. The confirm button resets it
     * to "" and checkAttrsSelected then appends to it, so it always reflects a single confirm.
     */
    String attrIds;
    //优惠券
    @BindView(R.id.shop_de_relative_voucher)
    RelativeLayout shop_de_relative_voucher;
    @BindView(R.id.shop_de_relative_voucherView)
    View shop_de_relative_voucherView;

    @BindView(R.id.shop_de_text_voucherName)
    TextView shop_de_text_voucherName;
    /**
     * Recreated by every showVoucherPopup call; any earlier instance that is still showing is
     * dismissed first.
     */
    private PopupWindow voucherPopup;
    private RecyclerView voucherList;


    @BindView(R.id.sv_container)
    ScrollViewContainer container;

    @BindView(R.id.good_detail_text_day)
    TextView good_detail_text_day;
    @BindView(R.id.good_detail_text_hour)
    TextView good_detail_text_hour;
    @BindView(R.id.good_detail_text_mine)
    TextView good_detail_text_mine;
    @BindView(R.id.good_detail_text_s)
    TextView good_detail_text_s;
    @BindView(R.id.good_text_timeDay)
    TextView good_text_timeDay;
    @BindView(R.id.good_top_view)
    View good_top_view;
    @BindView(R.id.gradationScroll)
    GradationScrollView gradationScroll;

    /**
     * Seconds left in the running promotion. updateGoodDetails sets it, countdownTask decrements
     * it, and it is zeroed whenever the countdown stops.
     */
    private long remainingSeconds;

    /**
     * Values for actionType. A spec choice only updates the summary label, add-to-cart and buy-now
     * call the host, and buy-now also opens the order screen once the result arrives.
     */
    private static final int ACTION_SPEC_CHOOSE = 0;
    private static final int ACTION_ADD_TO_CART = 1;
    private static final int ACTION_BUY_NOW = 2;

    /**
     * Self-reposting one-second tick, built in the instance initializer below.
     */
    Runnable countdownTask;
    /**
     * Bound to the looper of the thread that constructs the fragment; countdownTask runs on it and
     * touches views from there.
     */
    Handler handler = new Handler();
    {
        // countdownHandler is declared further down, but this runnable reads it only when it runs,
        // by which point the field initializer has executed.
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // 每秒减一并刷新倒计时，结束时通知 countdownHandler 停止
                remainingSeconds--;
                // With remainingSeconds at 3, one run decrements to 2, formats and reposts. The
                // run that brings it to 0 skips formatting and sends the stop message instead.
                if (remainingSeconds > 0) {
                    formatCountdown(remainingSeconds);
                    handler.postDelayed(this, 1000);
                } else {
                    // The what value 1 is the only value countdownHandler acts on.
                    Message m = new Message();
                    m.what = 1;
                    countdownHandler.sendMessage(m);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Zeroing the counter and removing the pending tick keeps countdownTask from running and
        // writing to views after the fragment is destroyed.
        remainingSeconds = 0;
        handler.removeCallbacks(countdownTask);
    }

    /**
     * Splits a second count into days, hours, minutes and seconds by cascading division. For 90061
     * it gets mi=1501 and ss=1, then totalHours=25 and mi=1, then dd=1 and hh=1. The four fields
     * show 1,1,1,1 and the line reads 1天1小时1分1秒. intValue keeps only the low 32 bits of the long.
     */
    public String formatCountdown(Long seconds) {
        int ss = seconds.intValue();
        int dd = 0, hh = 0, mi = 0, totalHours = 0;

        // Under 60 seconds every branch is skipped and ss is shown unchanged, with zeros for the
        // other parts.
        if (ss >= 60) {
            mi = ss / 60;
            ss = ss % 60;
        }

        // Hours are carried out of the minutes only once there are at least 60 of them.
        if (mi >= 60) {

            totalHours = mi / 60;
            mi = mi % 60;

        }

        // When totalHours is 0, dd and hh keep their initial 0.
        if (totalHours > 0) {
            dd = totalHours / 24;
            hh = totalHours % 24;
        }
        good_detail_text_day.setText(dd + "");
        good_detail_text_hour.setText(hh + "");
        good_detail_text_mine.setText(mi + "");
        good_detail_text_s.setText(ss + "");
        // The day part is dropped from the summary line when it is zero, for example 1小时1分1秒.
        if (dd > 0) {
            good_text_timeDay.setText(dd + "" + "天" + hh + "小时" + mi + "分" + ss + "秒");
        } else {

            good_text_timeDay.setText(hh + "小时" + mi + "分" + ss + "秒");
        }

        // The returned text uses totalHours rather than days plus hours, so 90061 seconds gives 25
        // hours. Callers in this file ignore the return value.
        String countdown = "剩余：" + totalHours + "小时" + mi + "分" + ss + "秒";
        return countdown;
    }

    /**
     * Stops the countdown when countdownTask sends what 1. Any other message falls through to the
     * default handling.
     */
    final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                remainingSeconds = 0;
                handler.removeCallbacks(countdownTask);

            }
            super.handleMessage(msg);
        }
    };

    /**
     * The framework recreates fragments through a public no-argument constructor, so arguments
     * must travel in the Bundle rather than in constructor parameters.
     */
    public GoodsInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GoodsInfoFragment.
     */
    public static GoodsInfoFragment newInstance(int param1, String param2) {
        // Arguments are put in a Bundle so they survive when the framework recreates the fragment;
        // onCreate reads them back.
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, goodsId keeps 0 and argParam2 stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsId = getArguments().getInt(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_goods_info, container, false);
        // Binding must come before everything below, because the rest of the method and the
        // listeners use the bound views.
        ButterKnife.bind(this, rootView);

        // The container reports whether the upper page is on top; that maps to the comment tab,
        // and otherwise to the recommend tab.
        this.container.setOntoYou(new ScrollViewContainer.OntoYou() {
            @Override
            public void ontoYou(boolean onTOp) {
                if (onTOp) {
                    notifySectionTab(TAB_POSITION_COMMENT);
                } else {
                    notifySectionTab(TAB_POSITION_RECOMMEND);
                }

            }
        });


        // From here on the field refers to this new instance rather than to the bound layout view;
        // the listener set above stays on the bound view.
        this.container = new ScrollViewContainer(getActivity().getApplicationContext());

        initWebView();
        // Views are measured with no constraints at this point, before updateGoodDetails fills
        // them, so the heights come from the layout as it is now. The scroll listener and
        // scrollToSection use them as section boundaries.
        sectionOffsets[TAB_POSITION_DETAIL] = measureViewHeight(shop_linear_shop);
        sectionOffsets[TAB_POSITION_COMMENT] = measureViewHeight(shop_linear_comment);

        gradationScroll.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Thresholds, with a detail height of 900 and a comment height of 300: y of 1200
                // or more selects recommend, y of 300 or more selects comment, and anything less
                // selects detail.
                if (y >= (sectionOffsets[TAB_POSITION_DETAIL] + sectionOffsets[TAB_POSITION_COMMENT])) {
                    notifySectionTab(TAB_POSITION_RECOMMEND);
                } else if (y >= (sectionOffsets[TAB_POSITION_DETAIL] / 3)) {
                    notifySectionTab(TAB_POSITION_COMMENT);
                } else {
                    notifySectionTab(TAB_POSITION_DETAIL);
                }
            }
        });

        // Holds the scroll view off while a finger is down on the top area, so that horizontal
        // gestures stay with the child views. Interception is allowed again on up or cancel.
        good_top_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        gradationScroll.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        gradationScroll.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning true consumes every event on this view.
                return true;
            }
        });
        // Applies product data that updateGoodDetails received before rootView existed.
        if (shopDetails != null) updateGoodDetails(shopDetails);
        // Posting defers the stored showVoucher call until after this method returns, when the
        // views are attached.
        if (pendingVoucher != null) {
            rootView.post(pendingVoucher);
            pendingVoucher = null;
        }
        return rootView;
    }

    /**
     * Holds only the most recent early showVoucher call; a second early call replaces the first.
     */
    private Runnable pendingVoucher;

    /**
     * 展示优惠券
     *
     * @param skipPopup 为 true 时不弹出优惠券列表
     */
    public void showVoucher(GetVoucherResponse coupon, boolean skipPopup) {
        // The bound view is still null before onCreateView, so the call is stored with its
        // arguments and replayed from there.
        if (shop_de_relative_voucher == null) { // too early: onCreateView shows it
            pendingVoucher = () -> showVoucher(coupon, skipPopup);
            return;
        }
        // A null coupon hides both the row and its divider. Otherwise both are shown, and the
        // label shows the first entry's description.
        if (null == coupon) {
            shop_de_relative_voucher.setVisibility(View.GONE);
            shop_de_relative_voucherView.setVisibility(View.GONE);
        } else {
            shop_de_relative_voucher.setVisibility(View.VISIBLE);
            shop_de_relative_voucherView.setVisibility(View.VISIBLE);
            if (!skipPopup) {
                showVoucherPopup(coupon);
            }
            // If the list is null or empty, the name label keeps whatever visibility and text it
            // already had.
            if (coupon.getList() != null && coupon.getList().size() > 0 && coupon.getList().get(0) != null) {
                shop_de_text_voucherName.setVisibility(View.VISIBLE);
                shop_de_text_voucherName.setText(coupon.getList().get(0).getDescription());
            }
        }
    }

    /**
     * Called by the host once its add-to-cart request finishes. With a null result nothing is
     * opened and the popup is still dismissed.
     */
    public void handleAddCartResult(AddShopCartResponse result) {
        if (result != null) {
            switch (actionType) {
                case ACTION_ADD_TO_CART:
                    break;
                case ACTION_BUY_NOW:
                    //立刻购买直接进入订单
                    Intent buyNowIntent = new Intent(getActivity(), FirmOrderActivity.class);
                    // rec_id from the cart response is forwarded as "rec_id_str" so the order
                    // screen can work on the item that was just added.
                    buyNowIntent.putExtra("rec_id_str", result.rec_id);
                    startActivity(buyNowIntent);

                    break;

            }
        }
        // Dismissal happens after every action type. ACTION_SPEC_CHOOSE has no case here.
        if (specPopup != null) {
            specPopup.dismiss();
        }
    }

    /**
     * The host calls this with the same tab indices that notifySectionTab sends. The comment tab
     * scrolls to the measured height of the detail section, and the recommend tab does not scroll.
     */
    public void scrollToSection(int section) {
        switch (section) {
            case TAB_POSITION_DETAIL:
                if (gradationScroll != null) {
                    gradationScroll.scrollTo(0, 0);
                }
                break;
            case TAB_POSITION_COMMENT:
                if (gradationScroll != null) {
                    gradationScroll.scrollTo(0, sectionOffsets[TAB_POSITION_DETAIL]);
                }
                break;
            case TAB_POSITION_RECOMMEND:

                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife attaches this method to every listed id. Each branch that needs an account
     * checks for an empty private key and sends the user to the login screen instead.
     */
    @OnClick({R.id.shop_de_relative_voucher, R.id.shop_de_relative_spec, R.id.shop_details_linearCart, R.id.shop_De_btn_addCart, R.id.shop_de_btn_buyNow, R.id.shop_linear_comment, R.id.shop_De_linear_custom})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_de_relative_voucher:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    startActivity(new Intent(getActivity(), LoginPasswordActivity.class));
                } else {

                    // The null argument is passed as-is to the host's showCoupon.
                    if (getActivity() instanceof GoodDetailsActivity) {
                        ((GoodDetailsActivity) getActivity()).showCoupon((GetCouponResponse) null);
                    }
                }
                break;
            case R.id.shop_de_relative_spec:
                // show sku view，未登录时先去登录
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    startActivity(new Intent(getActivity(), LoginPasswordActivity.class));
                } else {
                    actionType = ACTION_SPEC_CHOOSE;
                    showSpecPopup();
                }
                break;
            case R.id.shop_details_linearCart:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    startActivity(new Intent(getActivity(), LoginPasswordActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), GoodCartActivity.class));
                }

                break;
            case R.id.shop_De_btn_addCart:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    startActivity(new Intent(getActivity(), LoginPasswordActivity.class));
                } else {
                    actionType = ACTION_ADD_TO_CART;
                    showSpecPopup();
                }

                break;
            case R.id.shop_de_btn_buyNow:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    startActivity(new Intent(getActivity(), LoginPasswordActivity.class));
                } else {
                    actionType = ACTION_BUY_NOW;
                    showSpecPopup();
                }
                break;
            case R.id.shop_linear_comment:
                // The comment list opens only when the count is non-zero and the product data has
                // loaded.
                if (shopDetails != null && shopDetails.details != null && shopDetails.details.comment_count != 0) {
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra("goods_id", goodsId);
                    startActivity(intent);
                }
                break;
            case R.id.shop_De_linear_custom:
                //在线客服，打电话
                if (shopDetails != null && shopDetails.details != null && !TextUtils.isEmpty(shopDetails.details.tel)) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is involved.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + shopDetails.details.tel);
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "暂时无法获取客服电话", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Returns the trimmed quantity text from the most recently built popup, or "" if no popup has
     * been built yet.
     */
    public String getCount() {
        if (countInput != null) {
            return countInput.getText().toString().trim();
        }
        return "";
    }

    /**
     * Each call inflates a new popup and rewires all of its views, replacing the references held
     * in the fields.
     */
    public void showSpecPopup() {
        // Nothing is shown until the product data has arrived.
        if (shopDetails == null || shopDetails.details == null)
            return;
        //重新选择属性：
        if (shopDetails != null && shopDetails.details != null && shopDetails.details.godos_attr != null && shopDetails.details.godos_attr.guige != null && shopDetails.details.godos_attr.guige.size() > 0) {
            List<List<GoodsAttrBean.GoodsAttrLei>> specGroups = shopDetails.details.godos_attr.guige;
            // Earlier selections are cleared, so every opening starts with no attribute chosen.
            resetAttrSelection(specGroups);
        }
        // Depends on getActivity(), so this must only run while the fragment is attached.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popu_spec_layout, null);
        ImageView cancelButton = (ImageView) view.findViewById(R.id.iv_cancel);
        specImage = (ImageView) view.findViewById(R.id.pou_spec_img_shopImage);
        specNameView = (TextView) view.findViewById(R.id.pou_spec_text_name);
        specMoneyView = (TextView) view.findViewById(R.id.popu_spec_text_money);
        specList = (RecyclerView) view.findViewById(R.id.popu_spec_recyclerView);
        LinearLayout countLinear = (LinearLayout) view.findViewById(R.id.popu_spec_linear_spec);
        decreaseButton = (TextView) view.findViewById(R.id.popu_spec_text_jian);
        increaseButton = (TextView) view.findViewById(R.id.popu_spec_text_add);
        specConfirmButton = (Button) view.findViewById(R.id.popu_spec_btn);
        countInput = (EditText) view.findViewById(R.id.popu_spec_text_count);
        // Stock count, captured as the upper limit for the plus button.
        final int goodsNumber = shopDetails.details.goods_number;
        // Puts the cursor after any default text in the quantity field.
        countInput.setSelection(countInput.getText().length());
        countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Strips leading zeros: "007" parses to 7 and is rewritten as "7". That rewrite fires
            // the watcher again, but the text now matches, so it does not loop. Text that cannot
            // be parsed, such as a value too large for an int, is left as typed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        int number = Integer.valueOf(s.toString());
                        // Comparing with the parsed number's own text stops the rewrite from
                        // running when the text is already in normal form.
                        if (!s.toString().equals("" + number)) countInput.setText("" + number);
                        countInput.setSelection(countInput.getText().length());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the quantity from being 0: typing "0" becomes "1". Empty text is left
                // alone.
                if (s.toString().trim().equals("0")) {
                    countInput.setText("1");
                }
            }
        });
        // Both buttons go through changeCount, limited by the stock count captured above.
        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(countInput, 1, goodsNumber);
            }
        });
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(countInput, -1, goodsNumber);
            }
        });
        // The last argument makes the popup focusable, which the quantity EditText needs in order
        // to take keyboard input.
        specPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specPopup.dismiss();
            }
        });

        specConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared here because checkAttrsSelected appends to the existing value.
                attrIds = "";
                String count = countInput.getText().toString().trim();
                GoodsAttrBean godosAttr = shopDetails.details.godos_attr;
                // Attributes are checked only for goods that have attribute groups; other goods go
                // straight to the action.
                if (godosAttr != null && godosAttr.guige != null && godosAttr.guige.size() > 0) {
                    List<List<GoodsAttrBean.GoodsAttrLei>> specGroups = godosAttr.guige;
                    // A failed check leaves the popup open and shows a prompt to choose
                    // attributes.
                    if (!checkAttrsSelected(specGroups)) {
                        ToastUtils.show("请选择属性");
                        return;
                    }

                }
                // Add-to-cart and buy-now call the same host method and differ only in the last
                // argument, "package_buy". Their popup stays open until handleAddCartResult
                // dismisses it.
                switch (actionType) {
                    case ACTION_ADD_TO_CART:
                        if (getActivity() instanceof GoodDetailsActivity) {
                            ((GoodDetailsActivity) getActivity()).addToCart(goodsId, attrIds, count, "");
                        }
                        break;
                    case ACTION_BUY_NOW:
                        if (getActivity() instanceof GoodDetailsActivity) {
                            ((GoodDetailsActivity) getActivity()).addToCart(goodsId, attrIds, count, "package_buy");
                        }
                        break;
                    // Spec-choose mode sends nothing to the host; it only copies the quantity into
                    // the summary label and closes the popup.
                    default:
                        String count_string = "1";
                        try {
                            count_string = countInput.getText().toString().trim();
                        } catch (Exception e) {
                        }

                        shop_de_text_content.setText("已选\t" + count_string + "个");
                        specPopup.dismiss();
                        break;
                }


            }
        });
        // Gives the popup a background so that outside touches and the back key can dismiss it.
        specPopup.setBackgroundDrawable(new BitmapDrawable());
        // Dims the host window to 0.6 alpha while the popup is open; the dismiss listener sets it
        // back to 1.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.6f;
        getActivity().getWindow().setAttributes(params);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        specPopup.setFocusable(true);
        specPopup.setOutsideTouchable(true);
        specPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The host window's alpha is restored to 1 after the dismiss call.
                specPopup.dismiss();
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1;
                getActivity().getWindow().setAttributes(params);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        specNameView.setText(shopDetails.details.goods_name);
        if (shopDetails != null && shopDetails.details != null) {
            // Price choice: an active promotion shows promote_price; otherwise a user_is_vip of
            // "0" shows shop_price; any other value, null included, shows vip_price.
            if (1 == shopDetails.details.is_promote && shopDetails.details.is_promote_end > 0) {
                specMoneyView.setText(shopDetails.details.promote_price + "");
            } else if ("0".equals(shopDetails.details.user_is_vip)) {
                specMoneyView.setText("" + shopDetails.details.shop_price);
            } else {
                specMoneyView.setText("" + shopDetails.details.vip_price);
            }
        }

        // Uses the first gallery image when it exists and has a non-empty url, and otherwise falls
        // back to details.original_img.
        String imageUrl = shopDetails.goods_gallery != null && shopDetails.goods_gallery.size() > 0 && shopDetails.goods_gallery.get(0) != null && !TextUtils.isEmpty(shopDetails.goods_gallery.get(0).img_original) ? shopDetails.goods_gallery.get(0).img_original : shopDetails.details.original_img;
        // The placeholder stays visible while the image loads.
        Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.bg_shop_details_default)).into(specImage);
        GoodsAttrBean godosAttr = shopDetails.details.godos_attr;
        // The attribute list appears only when there is at least one group and is hidden
        // otherwise.
        if (godosAttr != null && godosAttr.guige != null && godosAttr.guige.size() > 0) {
            List<List<GoodsAttrBean.GoodsAttrLei>> attrs = godosAttr.guige;
            ArmsUtils.configRecyclerView(specList, new LinearLayoutManager(getActivity()));
            // The adapter receives the price view, shop_price and this fragment. The isSelect
            // flags it works on are the same objects that checkAttrsSelected reads on confirm.
            ShopVoucherAdapter shopVoucherAdapter = new ShopVoucherAdapter(attrs, getActivity(), specMoneyView, shopDetails.details.shop_price);
            shopVoucherAdapter.setFragment(this);
            specList.setAdapter(shopVoucherAdapter);
            specList.setVisibility(View.VISIBLE);
        } else {
            specList.setVisibility(View.GONE);
        }


        // Shown at the bottom of the fragment's root view.
        specPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Walks every group and, for each selected option, appends its id to attrIds and records the
     * group index. It returns true when the number of selected options equals the number of
     * groups; for example, two groups with one choice each give [0,1], which is size 2. An empty
     * or null list returns false.
     */
    private boolean checkAttrsSelected(List<List<GoodsAttrBean.GoodsAttrLei>> attr) {
        if (attr != null && attr.size() > 0) {
            List<Integer> attrsNum = new ArrayList<>();
            for (int i = 0; i < attr.size(); i++) {
                List<GoodsAttrBean.GoodsAttrLei> groupDatas = attr.get(i);
                if (groupDatas != null) {
                    for (int j = 0; j < groupDatas.size(); j++) {
                        GoodsAttrBean.GoodsAttrLei option = groupDatas.get(j);
                        // A null option is skipped and counts as unselected.
                        if (option != null && option.isSelect) {
                            attrsNum.add(i);
                            if (TextUtils.isEmpty(attrIds)) {
                                attrIds += option.goods_attr_id;
                            } else {
                                attrIds += "," + option.goods_attr_id;
                            }

                        }
                    }
                }
            }
            // The comparison counts selected options, not distinct groups.
            if (attrsNum.size() == attr.size()) {
                return true;
            } else {
                return false;
            }

        }
        // The confirm handler calls this only when there is at least one group, so this branch is
        // not reached from there.
        return false;
    }

    /**
     * Clears isSelect on every non-null option in every group. Because it changes the shared bean
     * in place, the adapter sees the cleared state.
     */
    public static boolean resetAttrSelection(List<List<GoodsAttrBean.GoodsAttrLei>> attr) {
        if (attr != null && attr.size() > 0) {
            for (int i = 0; i < attr.size(); i++) {
                List<GoodsAttrBean.GoodsAttrLei> groupDatas = attr.get(i);
                if (groupDatas != null) {
                    for (int j = 0; j < groupDatas.size(); j++) {
                        GoodsAttrBean.GoodsAttrLei option = groupDatas.get(j);
                        if (option != null) {
                            if (option.isSelect) {
                                option.isSelect = false;
                            }

                        }
                    }
                }
            }

        }
        // The return value is false in every case, and the caller ignores it.
        return false;
    }

    /**
     * Steps the quantity in edt_num by operator. Empty text counts as 0. Decrementing only happens
     * above 1, so the value never drops below 1 this way. Incrementing only happens if the result
     * stays at or under num; with num 5 and the text at 5, plus does nothing.
     */
    public void changeCount(EditText edt_num, int operator, int num) {
        String tempText = edt_num.getText().toString().trim();
        // Integer.valueOf throws on text that is not numeric.
        Integer integer = TextUtils.isEmpty(tempText) ? 0 : Integer.valueOf(tempText);
        if (operator < 0) {// 减
            if (integer > 1) {

                edt_num.setText("" + Integer.valueOf((integer + operator)));
            }
        } else if (integer + operator <= num) {
            // The new text goes through the quantity field's TextWatcher like typed input.
            edt_num.setText("" + Integer.valueOf((integer + operator)));
        }

    }

    /**
     * Builds a fresh coupon popup with the same dimming and dismiss handling as the spec popup,
     * filled from the coupon list.
     */
    private void showVoucherPopup(GetVoucherResponse coupon) {
        // Only one coupon popup is shown at a time.
        if (voucherPopup != null && voucherPopup.isShowing()) {
            voucherPopup.dismiss();
        }

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.popupwindow_voucher, null);
        // Focusable, so outside touches and the back key can close it.
        voucherPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        voucherPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;//设置背景颜色透明度
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //设置PopupWindow是否能响应外部点击事件
        voucherPopup.setFocusable(true);
        voucherPopup.setOutsideTouchable(true);
        // Restores the host window's alpha to 1 when the popup closes, whatever closed it.
        voucherPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                voucherPopup.dismiss();
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1;//设置背景颜色透明度
                getActivity().getWindow().setAttributes(lp);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });

        ImageView iv_cancel = (ImageView) contentView.findViewById(R.id.iv_cancel);
        voucherList = (RecyclerView) contentView.findViewById(R.id.voucher_recyclerView);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherPopup.dismiss();
            }
        });

        // When the list is null, the RecyclerView gets no adapter and the popup opens empty.
        if (coupon.getList() != null) {
            ArmsUtils.configRecyclerView(voucherList, new LinearLayoutManager(getActivity()));
            VoucherAdapter adapter = new VoucherAdapter(coupon.getList());
            voucherList.setAdapter(adapter);
        }
        //设置popupwindow显示位置
        voucherPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Tab indices shared with the host: notifySectionTab sends them, scrollToSection receives
     * them, and they also index sectionOffsets.
     */
    private final static int TAB_POSITION_DETAIL = 0;
    private final static int TAB_POSITION_COMMENT = 1;
    private final static int TAB_POSITION_RECOMMEND = 2;

    /**
     * Measured section heights in pixels. Only the detail and comment entries are filled.
     */
    private int[] sectionOffsets = new int[3];

    private void notifySectionTab(int section) {
        // The call does nothing when the host is not a GoodDetailsActivity.
        if (getActivity() instanceof GoodDetailsActivity) {
            ((GoodDetailsActivity) getActivity()).switchTab(section, true);
        }
    }

    /**
     * Renders the product into the bound views. It may be called more than once, and each call
     * restarts the countdown and rebuilds the gallery.
     */
    public void updateGoodDetails(ShopDetailsBean shopDetailsBean) {
        // Stored before the readiness check so onCreateView can render it later.
        shopDetails = shopDetailsBean;
        if (rootView == null) return; // too early: onCreateView shows it
        LogUtils.d(TAG, "updateGoodDetails shopDetailsBean:" + (shopDetailsBean == null ? null : shopDetailsBean.details));
        if (shopDetailsBean != null && shopDetailsBean.details != null) {
            final GoodDetailsBean details = shopDetailsBean.details;
            if (details != null) {

                // A promotion is running when is_promote is 1 and there are seconds left. The
                // large price is then the promote price, otherwise the VIP price.
                if (details.is_promote == 1 && details.is_promote_end > 0) {
                    shop_de_text_newMoney.setText("¥" + details.promote_price);
                    // is_promote_end is used directly as the number of seconds left.
                    remainingSeconds = details.is_promote_end;
                    // Removing any pending tick before posting keeps repeated updates from running
                    // two chains, which would count down twice per second.
                    handler.removeCallbacks(countdownTask);
                    handler.postDelayed(countdownTask, 1000);
                    good_text_timeDay.setVisibility(View.VISIBLE);
                    my_img_cuXiao.setVisibility(View.VISIBLE);
                    my_text_vip.setVisibility(View.GONE);

                } else {

                    my_text_vip.setVisibility(View.VISIBLE);
                    good_text_timeDay.setVisibility(View.GONE);
                    my_img_cuXiao.setVisibility(View.GONE);
                    shop_de_text_newMoney.setText("¥" + details.vip_price);

                }
            }
            final List<GoodDetailsBean.GoodsComment> comments;
            List<ShopDetailsBean.GoodsGalleryBean> goods_gallery = shopDetailsBean.goods_gallery;
            // Cleared so that repeated updates replace the gallery instead of adding to it.
            imageUrls.clear();

            // Every gallery entry's original url is used. With no gallery, the single original_img
            // is shown.
            if (goods_gallery != null && goods_gallery.size() > 0) {
                for (int i = 0; i < goods_gallery.size(); i++) {
                    imageUrls.add(goods_gallery.get(i).img_original);
                }
            } else {
                imageUrls.add(details.original_img);
            }
            // The banner is restarted with the new list each time.
            shop_de_banner.setImages(imageUrls)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            shop_de_banner.updateBannerStyle(2);
            shop_De_text_name.setText(details.goods_name);
            shop_De_text_content.setText(details.goods_brief);
            shop_de_text_oldMoney.setText("¥" + details.shop_price);
            comments = details.goods_comment;
            // With no comments, the label keeps its layout text.
            if (details.comment_count > 0) {
                shop_de_text_buyerComment.setText("买家评论 " + details.comment_count);
            }


            // Only a non-empty comment list shows the preview.
            if (comments != null && comments.size() > 0) {
                // This replaces the listener ButterKnife set on shop_linear_comment, so after this
                // a tap opens the list without onClick's comment_count check.
                shop_linear_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (comments != null) {
                            //more comment
                            Intent intent = new Intent(getActivity(), CommentActivity.class);
                            intent.putExtra("goods_id", goodsId);
                            startActivity(intent);
                        }

                    }
                });
                // Only the first comment is previewed. A null first entry leaves the preview block
                // as it was.
                GoodDetailsBean.GoodsComment comment = comments.get(0);
                if (comment != null) {
                    shop_de_relative_commentContent.setVisibility(View.VISIBLE);
                    shop_de_text_commentName.setText(comment.user_name);
                    shop_de_text_commentTime.setText(comment.add_time);
                    shop_de_text_commentContent.setText(comment.content);
                    // The head image loads from the comment's url with no placeholder.
                    Glide.with(this).load(comment.user_headimg).into(shop_de_img_commentHead);
                    // Stars are looked up through rootView, which is non-null here because of the
                    // earlier check.
                    showEvaluateStars(comment.comment_rank);

                }

            } else {
                shop_de_relative_commentContent.setVisibility(View.GONE);
            }
            // An empty description leaves whatever the WebView last showed.
            if (!TextUtils.isEmpty(details.goods_desc)) {

                // A null base URL means relative links in the description have no base to resolve
                // against. The HTML is wrapped first so images fit the screen.
                shop_WebView.loadDataWithBaseURL(null, wrapHtml(details.goods_desc), "text/html", "utf-8", null);

            }


        }
    }

    /**
     * Gallery urls reused across updates; it is cleared at the start of each one.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Lights the first comment_rank of five stars. Rank 3 lights stars one to three and dims four
     * and five. Any value outside 1 to 5, including 0 and negatives, dims all five.
     */
    private void showEvaluateStars(int comment_rank) {
        ImageView img1 = (ImageView) rootView.findViewById(R.id.evaluate_img_1);
        ImageView img2 = (ImageView) rootView.findViewById(R.id.evaluate_img_2);
        ImageView img3 = (ImageView) rootView.findViewById(R.id.evaluate_img_3);
        ImageView img4 = (ImageView) rootView.findViewById(R.id.evaluate_img_4);
        ImageView img5 = (ImageView) rootView.findViewById(R.id.evaluate_img_5);

        switch (comment_rank) {
            case 1:
                img1.setImageResource(R.drawable.icon_evaluate_select);
                img2.setImageResource(R.drawable.icon_evaluate_no);
                img3.setImageResource(R.drawable.icon_evaluate_no);
                img4.setImageResource(R.drawable.icon_evaluate_no);
                img5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            case 2:
                img1.setImageResource(R.drawable.icon_evaluate_select);
                img2.setImageResource(R.drawable.icon_evaluate_select);
                img3.setImageResource(R.drawable.icon_evaluate_no);
                img4.setImageResource(R.drawable.icon_evaluate_no);
                img5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            case 3:
                img1.setImageResource(R.drawable.icon_evaluate_select);
                img2.setImageResource(R.drawable.icon_evaluate_select);
                img3.setImageResource(R.drawable.icon_evaluate_select);
                img4.setImageResource(R.drawable.icon_evaluate_no);
                img5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            case 4:
                img1.setImageResource(R.drawable.icon_evaluate_select);
                img2.setImageResource(R.drawable.icon_evaluate_select);
                img3.setImageResource(R.drawable.icon_evaluate_select);
                img4.setImageResource(R.drawable.icon_evaluate_select);
                img5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            case 5:
                img1.setImageResource(R.drawable.icon_evaluate_select);
                img2.setImageResource(R.drawable.icon_evaluate_select);
                img3.setImageResource(R.drawable.icon_evaluate_select);
                img4.setImageResource(R.drawable.icon_evaluate_select);
                img5.setImageResource(R.drawable.icon_evaluate_select);
                break;
            default:
                img1.setImageResource(R.drawable.icon_evaluate_no);
                img2.setImageResource(R.drawable.icon_evaluate_no);
                img3.setImageResource(R.drawable.icon_evaluate_no);
                img4.setImageResource(R.drawable.icon_evaluate_no);
                img5.setImageResource(R.drawable.icon_evaluate_no);
                break;
        }
    }

    /**
     * 得到测量的View的高度
     *
     * @param view 要测量的View
     * @return 测量后的高度
     */
    public int measureViewHeight(View view) {
        // UNSPECIFIED in both directions gives the view's natural size with no parent limits. The
        // result depends on the content at the time of the call.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        LogUtils.i(TAG, "getMeasureHeight " + view.getMeasuredHeight());

        // Only valid after measure() above, which sets the measured height.
        return view.getMeasuredHeight();
    }

    private String wrapHtml(String content) {
        // The viewport meta sets the page width to the device width and turns off user scaling.
        // The img rule caps images at the container width and keeps their aspect ratio.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}" +
                "</style>"
                + "</head><body>"
                + content + "</body>"
                + "</html>";
    }

    private void initWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        shop_WebView.setWebViewClient(new WebViewClient());

        WebSettings settings = shop_WebView.getSettings();
        // setMixedContentMode exists only from Lollipop on, so the call is guarded by the API
        // level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);//关闭内置缩放
        settings.setSupportZoom(false);//设置是否支持变焦
        settings.setDisplayZoomControls(false);//是否显示缩放按钮，默认true
        // NORMAL layout together with the overview mode below lays the page out at its own width
        // and shows it zoomed out to fit the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        settings.setLoadWithOverviewMode(true);//以概览模式加载页面


    }

}
