/*
 * Builds the profile tab on the arms MVP base classes. setupFragmentComponent injects mPresenter
 * through Dagger, initView inflates the layout, and initData pads the status bar, asks mPresenter
 * for user info and wires the sign-out, QR and VIP taps. The presenter answers through
 * showUserInfo, which stores the response that the QR and VIP handlers read and rebuilds the nav
 * grids with their own click listeners. setData triggers a reload, and the loading dialog is
 * created lazily. Signing out removes two saved preferences and hands MainActivity a jump that
 * switches it to tab 0.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.d.g;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.DaggerMyComponent;
import com.dalvito.youtamall.di.factory.MyModule;
import com.dalvito.youtamall.mvp.contract.UserInfoContract;
import com.dalvito.youtamall.mvp.model.entity.UserInfoResponse;
import com.dalvito.youtamall.mvp.presenter.MyPresenter;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.adapter.MyGridAdapter;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.dialog.QrCodeDialogFragment;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.dalvito.youtamall.mvp.ui.view.DisableScrollViewpager;
import com.dalvito.youtamall.mvp.ui.view.IFragmentJump;
import com.dalvito.youtamall.mvp.ui.view.MyAlertDialog;
import com.dalvito.youtamall.mvp.ui.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

/**
 * Profile page. It requests user info through mPresenter and fills the header, VIP state and three nav
 * grids from the response. Every tap then opens a web page or the dialer from links in that
 * response.
 */
public class MyFragment extends BaseFragment<MyPresenter>
        implements View.OnClickListener, UserInfoContract.View2 {

    //退出登录
    @BindView(R.id.tvSignOut)
    TextView tvSignOut;
    @BindView(R.id.my_img_head)
    ImageView my_img_head;
    @BindView(R.id.my_text_name)
    TextView my_text_name;
    @BindView(R.id.my_text_vip)
    TextView my_text_vip;
    @BindView(R.id.my_text_uid)
    TextView my_text_uid;
    @BindView(R.id.my_img_open_vip)
    ImageView my_img_open_vip;
    @BindView(R.id.my_gridView_order)
    MyGridView my_gridView_order;
    @BindView(R.id.my_text_orderAll)
    TextView my_text_orderAll;
    @BindView(R.id.my_img_referral_code)
    ImageView my_img_referral_code;

    //我的资产
    @BindView(R.id.my_gridView_asset)
    MyGridView my_gridView_asset;
    @BindView(R.id.my_text_myMoney)
    TextView my_text_myMoney;
    @BindView(R.id.my_gridView_more)
    MyGridView my_gridView_more;

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.my_img_noVip)
    ImageView my_img_noVip;

    /**
     * Last response passed to showUserInfo. It is null until the first one arrives and is kept as
     * given even when null or lacking user_info, which is why the QR and VIP listeners check both
     * levels before use.
     */
    private UserInfoResponse userInfoResponse;

    /**
     * Created on the first showLoading and reused afterwards. hideLoading does nothing while it is
     * still null.
     */
    private LoadingDialog loadingDialog;


    /**
     * Takes no arguments, so no Bundle is set. All content arrives later from mPresenter.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    /**
     * This injection is what sets mPresenter. initData dereferences mPresenter without a null
     * check, so it depends on this having run first. MyModule is given this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sizes the top spacer first, so the layout is padded under the status bar before any
        // content arrives.
        adjustStatusBar();
        // Results come back through showUserInfo. The listeners below read userInfoResponse at
        // click time, not now, so they see whatever response arrived last.
        mPresenter.loadUserInfo();//请求用户信息
        tvSignOut.setOnClickListener(this);

        //点击显示二维码
        my_img_referral_code.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Ignores the tap until a response with user_info has arrived. The QR image URL
                // goes to the dialog under the key codeImageUrl, so the dialog must read that
                // exact key.
                if (userInfoResponse != null && userInfoResponse.user_info != null) {
                    QrCodeDialogFragment dialogFragment=new QrCodeDialogFragment();
                    Bundle args=new Bundle();
                    args.putString("codeImageUrl", userInfoResponse.user_info.user_qrcode);
                    dialogFragment.setArguments(args);
                    // Uses the activity's platform FragmentManager, not a support one, with the
                    // tag login.
                    dialogFragment.show(getActivity().getFragmentManager(),"login");
                }

            }
        });
        //点击我要开通
        my_img_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Also skips a null or empty become_vip_link, so no web page opens with a blank
                // URL.
                if (userInfoResponse != null && userInfoResponse.user_info != null && !TextUtils.isEmpty(userInfoResponse.user_info.become_vip_link)){
                    openWebPage(userInfoResponse.user_info.become_vip_link,"365会员介绍");
                }
            }
        });
    }

    /**
     * Reports share outcomes as long toasts: onResult shows success and onError shows failure.
     * Start and cancel show nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG)
                    .show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    //拉起分享
    private void shareToInstalledApps() {
        // The two flags record which of two specific package names is installed. The branch below
        // picks share targets from them, and if neither is found no share panel opens.
        boolean inWx = false;
        boolean inQQ = false;
        PackageManager packageManager = getActivity().getPackageManager();
        // Flag 0 requests basic package info only. The loop reads just packageName, and a null
        // list leaves both flags false.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packageInfo = packageInfoList.get(i);
                String packName = packageInfo.packageName;
                if (packName.equals("com.tencent.mm")) {
                    inWx = true;
                }
                if (packName.equals("com.tencent.mobileqq")) {
                    inQQ = true;
                }
            }
        }
        // The three branches use the same link, title, thumbnail and description and differ only
        // in the platforms listed: four when both packages exist, two when only one does. open()
        // shows the panel, and shareListener receives the outcome.
        if (inWx && inQQ) {
            UMWeb web1 = new UMWeb("https://lapp.mall.example/index.php/api/coupon/receiveCoupon");
            web1.setTitle("星禾发钱了");//标题
            web1.setThumb(new UMImage(getActivity(), "https://wximg.mall.example/head.png"));  //缩略图
            web1.setDescription("星禾发钱来了");//描述
            new ShareAction(getActivity()).withMedia(web1).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).open();
        } else if (inWx) {
            UMWeb web1 = new UMWeb("https://lapp.mall.example/index.php/api/coupon/receiveCoupon");
            web1.setTitle("星禾发钱了");//标题
            web1.setThumb(new UMImage(getActivity(), "https://wximg.mall.example/head.png"));  //缩略图
            web1.setDescription("星禾发钱来了");//描述
            new ShareAction(getActivity()).withMedia(web1).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).open();
        } else if (inQQ) {
            UMWeb web1 = new UMWeb("https://lapp.mall.example/index.php/api/coupon/receiveCoupon");
            web1.setTitle("星禾发钱了");//标题
            web1.setThumb(new UMImage(getActivity(), "https://wximg.mall.example/head.png"));  //缩略图
            web1.setDescription("星禾发钱来了");//描述
            new ShareAction(getActivity()).withMedia(web1).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setCallback(shareListener).open();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        g.a("MyFragment _onHiddenChanged");
    }

    @Override
    public void setData(@Nullable Object data) {
        // data must not be null, since toString() is called on it. Any non-empty string form
        // reloads user info, and the mPresenter check skips the reload when mPresenter is not set.
        if (!TextUtils.isEmpty(data.toString()) && mPresenter!=null){
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public void killMyself() {

    }
    @Override
    public void showLoading() {
        // Built once with the CustomDialog style and false as its third argument, then reshown on
        // later calls.
        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(getActivity(),R.style.CustomDialog,false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails this check with an exception before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starts the activity through ArmsUtils rather than through this fragment, after a null
        // check.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }



    @Override
    public void showUserInfo(UserInfoResponse  userInfoResponse) {
        // Stored before the null check, so a later null response replaces the earlier one and
        // makes the QR and VIP taps inert again.
        this.userInfoResponse = userInfoResponse;
        if (userInfoResponse == null || userInfoResponse.user_info == null){
            return;
        }
        UserInfoResponse.UserInfoBean  user_info = userInfoResponse.user_info;
        my_text_name.setText(user_info.user_name);//名字
        // Glide shows the default head image while loading. The referral QR image two lines down
        // has no placeholder.
        Glide.with(getActivity()).load(user_info.headimgurl).apply(new RequestOptions().placeholder(R.drawable.icon_head_default)).into(my_img_head);//头像
        Glide.with(getActivity()).load(user_info.vip_image).apply(new RequestOptions().placeholder(R.drawable.icon_open_vip)).into(my_img_open_vip);//开通会员
        Glide.with(getActivity()).load(user_info.user_qrcode).into(my_img_referral_code);//我要推荐

        //是否会员
        if (user_info.is_vip >0){
            // Members, meaning is_vip above zero, see the level text and number, and the
            // non-member image is hidden; everyone else sees only that image. For example, is_vip
            // 2 with user_number 15 shows VIP2 and NO.15.
            my_img_noVip.setVisibility(View.GONE);
            my_text_vip.setVisibility(View.VISIBLE);
            //显示
            if (user_info.is_vip > 0){
                my_text_uid.setVisibility(View.VISIBLE);
                my_text_uid.setText("NO."+user_info.user_number);
            }else {
                my_text_uid.setVisibility(View.GONE);
            }
            my_text_vip.setText("VIP"+user_info.is_vip);
        }else {
            my_img_noVip.setVisibility(View.VISIBLE);
            my_text_vip.setVisibility(View.GONE);
        }

        // Without user_navs, the three grids keep whatever adapters and listeners a previous
        // response gave them.
        UserInfoResponse.UserInfoBean.UserNavsBean user_navs = user_info.user_navs;
        if (user_navs != null){
            //我的订单
            final List<UserInfoResponse.UserInfoBean.UserNavsBean.OrderNavsBean>  orderNavList = new ArrayList<>();
            final List<UserInfoResponse.UserInfoBean.UserNavsBean.OrderNavsBean>  order_navs = user_navs.order_navs;
            // The last order nav becomes the all-orders text, and the rest fill the grid. With
            // five navs, items 0 to 3 go to the grid and item 4 to my_text_orderAll. A single nav
            // leaves the grid with an empty adapter but still binds the text.
            if (order_navs != null && order_navs.size()>0){
                orderNavList.addAll(order_navs);
                // remove(int) drops by index. The copy was just filled from order_navs, so
                // order_navs' last index is also the copy's last slot.
                orderNavList.remove(order_navs.size()-1);
                //显示
                 MyGridAdapter adapter=new MyGridAdapter(getActivity());
                 adapter.setNavs(orderNavList);
                 my_gridView_order.setAdapter(adapter);
                 my_gridView_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                         // position indexes orderNavList, the trimmed copy, so it lines up with
                         // the items the adapter shows.
                         openWebPage(orderNavList.get(position).link_url,orderNavList.get(position).name);
                     }
                 });
                 //显示全部订单 最后一个滤除
                my_text_orderAll.setText(order_navs.get(order_navs.size()-1).name);
                my_text_orderAll.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // order_navs was non-empty when this listener was created. The check only
                        // matters if that list changes afterwards.
                        if (order_navs.size()>0) {
                            openWebPage(
                                    order_navs.get(order_navs.size() - 1).link_url,
                                    order_navs.get(order_navs.size() - 1).name
                            );
                        }
                    }
                });
            }
            //我的资产
            List<UserInfoResponse.UserInfoBean.UserNavsBean.OrderNavsBean>  accountNavList = new ArrayList<>();
            final List<UserInfoResponse.UserInfoBean.UserNavsBean.OrderNavsBean>  accountNavs = user_navs.account_navs;
            if (accountNavs != null && accountNavs.size()>0){
                accountNavList.addAll(accountNavs);
                // Same split as the orders: all but the last account nav go to the grid, and the
                // last goes to my_text_myMoney.
                accountNavList.remove(accountNavs.size()-1);
                // With exactly one account nav the copy is empty. The grid, the money text and its
                // click are then all left unset, unlike the orders section, which still binds its
                // text.
                if (accountNavList != null && accountNavList.size()>0){
                    MyGridAdapter adapter=new MyGridAdapter(getActivity());
                    adapter.setNavs(accountNavList);
                    my_gridView_asset.setAdapter(adapter);
                    my_gridView_asset.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            openWebPage(accountNavList.get(position).link_url,accountNavList.get(position).name);
                        }
                    });
                    //我的资产 最后一个
                    if (accountNavs.size()>0 && accountNavs.get(accountNavs.size()-1) != null){
                        // The label comes from the last account nav, the same entry the click
                        // below opens.
                        my_text_myMoney.setText(accountNavs.get(accountNavs.size()-1).name);
                    }
                    my_text_myMoney.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (accountNavs.size()>0)
                                openWebPage(
                                        accountNavs.get(accountNavs.size()-1).link_url,
                                        accountNavs.get(accountNavs.size()-1).name
                                );
                        }
                    });
                }
            }
            //更多服务
            final List<UserInfoResponse.UserInfoBean.UserNavsBean.OrderNavsBean>  more_navs =user_navs.more_navs;
            // More navs are shown whole, with no item split off into a separate text.
            if ( more_navs != null &&  more_navs.size()>0){
                MyGridAdapter adapter=new MyGridAdapter(getActivity());
                adapter.setNavs(more_navs);
                my_gridView_more.setAdapter(adapter);
                my_gridView_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Links starting with tel open the dialer with the number filled in, which
                        // ACTION_DIAL allows without a call permission. Every other link opens in
                        // the web view.
                        if (more_navs.get(position).link_url.startsWith("tel")){//拨打电话
                            Intent intent = new Intent(android.content.Intent.ACTION_DIAL);
                             intent.setData(Uri.parse(more_navs.get(position).link_url));
                             startActivity(intent);
                        }else {
                            openWebPage(more_navs.get(position).link_url,more_navs.get(position).name);
                        }
                    }
                });
            }

        }

    }

    /**
     * All web links in this fragment go through here. WebViewActivity receives them as the url and
     * title extras under those exact keys.
     */
    private void openWebPage(String url,String title){
        Intent to_HomeWebPage = new Intent(getActivity(), WebViewActivity.class);
        to_HomeWebPage.putExtra("url",url );
        to_HomeWebPage.putExtra("title",title);
        startActivity(to_HomeWebPage);
    }

    //按钮点击
    @Override
    public void onClick(View v) {
        // initData registers this listener only on the sign-out view. Any other id falls through
        // the switch without effect.
        switch (v.getId()){
            case R.id.tvSignOut://退出登录
                // MyAlertDialog gets the question plus two nulls. The click listener is attached
                // right after show, before any tap can reach it.
                final MyAlertDialog dialog=new MyAlertDialog(getActivity(),"确定退出吗？",null,null);
                dialog.show();
                dialog.setClicklistener(new MyAlertDialog.ClickListenerInterface() {
                    @Override public void confirm() {
                        //清除并且退出
                        PreferenceHelper.remove(getActivity(), "private_key");
                        PreferenceHelper.remove(getActivity(), "token");
                        // The cast requires MainActivity as the host; any other activity throws
                        // ClassCastException here.
                        MainActivity activity = (MainActivity)getActivity();
                        // The jump is registered first, and notifyFragmentJump then fires it. The
                        // callback switches to tab 0 and ignores the viewpager it is given.
                        activity.setFragmentJump(new IFragmentJump() {
                            @Override
                            public void setFragmentJump(DisableScrollViewpager viewpager) {
                                activity.switchTab(0);
                            }
                        });
                        activity.notifyFragmentJump();//回到home
                    }
                    @Override public void cancel() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }


    private void adjustStatusBar(){
        ll_bar.setVisibility(View.VISIBLE);
        // ll_bar acts as a spacer exactly as tall as the status bar. Its layout params are cast to
        // LinearLayout's, so its parent must be a LinearLayout.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) getActivity()); // 状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        ll_bar.setLayoutParams(layoutParams);
    }
}
