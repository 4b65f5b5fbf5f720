/*
 * Lists the user's saved delivery addresses and lets the user pick, add, edit, delete or make one
 * of them the default. initData styles the status bar and toolbar, then asks the presenter for the
 * list. The presenter answers through showAddressList, which fills the RecyclerView or shows the
 * empty view, and through refreshAddressList after a change. Adding and editing open
 * AddAddressActivity with request code 201, and a result code of 202 triggers a reload. A caller
 * receives the chosen address through returnSelectedAddress as result code 112.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.DaggerAddressSelectComponent;
import com.dalvito.youtamall.di.factory.AddressSelectModule;
import com.dalvito.youtamall.mvp.contract.AddressContract;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;
import com.dalvito.youtamall.mvp.presenter.AddressSelectPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.AddressSelectAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.dalvito.youtamall.mvp.ui.holder.AddressSelectHolder;

public class AddressSelectActivity extends BaseActivity<AddressSelectPresenter>
        implements View.OnClickListener , AddressContract.View2{
    @BindView(R.id.address_select_btn)
    Button address_select_btn;
    @BindView(R.id.address_select_recyclerView)
    RecyclerView address_select_recyclerView;
    /**
     * Shown in place of the RecyclerView when there are no addresses; every toggle in this class
     * sets both views at once, so one is visible and the other gone.
     */
    @BindView(R.id.empty_address)
    LinearLayout empty_address;

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;

    private LoadingDialog loadingDialog;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressSelectComponent
                .builder()
                .appComponent(appComponent)
                .addressSelectModule(new AddressSelectModule(this))
                .build()
                .inject( this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBarStyle(this,false,false);
        return R.layout.activity_address_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupStatusBar();
        super.initToolbar("收货地址", toolbar,toolbar_img_bank,toolbar_txt_title);
        // This is the first load. Its outcome reaches showAddressList, or for the "201" message
        // the empty view in showMessage.
        mPresenter.getAddressList();
    }

    /**
     * Hands the picked address back to whichever activity started this one for a result. The bean
     * travels under the extra key "userAddressBean" with result code 112, and the activity closes.
     * The bean type must be Serializable or Parcelable for this putExtra overload to compile.
     */
    public void returnSelectedAddress(UserAddressResponse.UserAddressBean userAddressBean) {
        Intent intent = new Intent();
        intent.putExtra("userAddressBean", userAddressBean);
        setResult(112, intent);
        finish();
    }

    @Override
    public void showLoading() {
        if(loadingDialog==null){
            loadingDialog  = new LoadingDialog(this, R.style.CustomDialog,false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // A message equal to "201" is not shown to the user; it switches the screen to the
        // empty-address view. Any other text, including an empty string, becomes a toast.
        if (!TextUtils.isEmpty(message) && message.equals("201")){
            empty_address.setVisibility(View.VISIBLE);
            address_select_recyclerView.setVisibility(View.GONE);
        }else {
            ToastUtils.show(message);
        }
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

    @OnClick(R.id.address_select_btn)
    @Override
    public void onClick(View v) {
        // Adding uses request code 201, the same code as editing, so onActivityResult handles both
        // with one check.
        if(v.getId() == R.id.address_select_btn){
            Intent intent = new Intent(AddressSelectActivity.this, AddAddressActivity.class);
            startActivityForResult(intent,201);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 202 result from the add/edit screen reloads the list. A back press or any other
        // result code leaves the current list in place.
        if (requestCode == 201 && resultCode == 202){
            mPresenter.getAddressList();
        }
    }

    @Override
    public void showAddressList(UserAddressResponse userAddressResponse) {
        // A null response, a null list and an empty list all fall through to the empty view.
        if (userAddressResponse != null && userAddressResponse.list != null && userAddressResponse.list.size()>0){
            empty_address.setVisibility(View.GONE);
            address_select_recyclerView.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are built on every call, so each reload replaces
            // the whole list rather than updating it in place.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            ArmsUtils.configRecyclerView(address_select_recyclerView,layoutManager);
            //创建适配器
            AddressSelectAdapter adapter = new AddressSelectAdapter(userAddressResponse.list);
            adapter.setListener(new AddressSelectHolder.AddressActionListener() {
                @Override
                public void onEditAddress(UserAddressResponse.UserAddressBean userAddressBean) {
                    // Editing reuses the add screen. The existing address is passed as
                    // "addressSelectData" only when the bean is non-null, so a null bean opens the
                    // screen without that extra.
                    Intent intent = new Intent(AddressSelectActivity.this, AddAddressActivity.class);
                    if(userAddressBean != null){
                        intent.putExtra("addressSelectData", userAddressBean);
                    }
                    startActivityForResult(intent, 201);
                }

                @Override
                public void onDeleteAddress(int userAddressId) {
                    // Delete and set-default are sent to the presenter by id. The list on screen
                    // changes only when the presenter answers through refreshAddressList or
                    // showAddressList.
                    mPresenter.deleteAddress(userAddressId);
                }

                @Override
                public void onAddAddress() {

                }

                @Override
                public void onSetDefaultAddress(int userAddressId) {
                    mPresenter.setDefaultAddress(userAddressId);
                }
            });
            address_select_recyclerView.setAdapter(adapter);
        }else {
            empty_address.setVisibility(View.VISIBLE);
            address_select_recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshAddressList() {
        // Refetches rather than editing the current adapter, so the screen shows the presenter's
        // latest result.
        mPresenter.getAddressList();
    }

    //设置状态栏
    private void setupStatusBar() {
        StatusBarUtils.setStatusBarMode(false,this);
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        // ll_bar is coloured, made visible and given the status bar's height, standing in for the
        // status bar area above the toolbar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast requires ll_bar's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        lp.height = statusBarHeight;
        ll_bar.setLayoutParams(lp);
    }
}
