/*
 * Lets the user create a new shipping address or edit an existing one. It chooses a province, city
 * and district from a three-level picker whose data the presenter loads on request. Dagger injects
 * the presenter. If the launching intent carries an existing address under "addressSelectData",
 * initData fills the form from it. Tapping the area row starts a chain of loads: provinces, then
 * the cities of the first province, then the districts of the first city. The picker is built and
 * shown only when districts arrive. Saving sends the chosen region ids and the trimmed form text
 * to the presenter.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.d.e;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerAddAddressComponent;
import com.dalvito.youtamall.di.factory.AddAddressModule;
import com.dalvito.youtamall.mvp.contract.RegionContract;
import com.dalvito.youtamall.mvp.model.entity.RegionAllResponse;
import com.dalvito.youtamall.mvp.model.entity.UserAddressResponse;
import com.dalvito.youtamall.mvp.presenter.AddAddressPresenter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.InputMethodUtils;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements View.OnClickListener, RegionContract.View2 {

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar_add_address;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bankA;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.add_address_btn)
    Button add_address_btn;
    @BindView(R.id.add_address_editArea)
    TextView add_address_editArea;
    @BindView(R.id.add_address_edit_name)
    EditText add_address_edit_name;
    @BindView(R.id.add_address_edit_phone)
    EditText add_address_edit_phone;
    @BindView(R.id.add_address_edit_address)
    EditText add_address_edit_address;
    @BindView(R.id.add_address_edit_email)
    EditText add_address_edit_email;
    @BindView(R.id.add_address_edit_zipCode)
    EditText add_address_edit_zipCode;
    @BindView(R.id.add_address_linearArea)
    LinearLayout add_address_linearArea;

    /**
     * Null for a new address. When editing, it holds the bean from the intent, and its address_id
     * tells the presenter which record to update.
     */
    public UserAddressResponse.UserAddressBean selectedAddress;
    private LoadingDialog loadingDialog;

    /**
     * These three lists are cleared and refilled in place rather than replaced. The references
     * handed to pickerView when it is built therefore stay the ones that later loads update.
     */
    private ArrayList<RegionAllResponse.RegionListResponse> provinces = new ArrayList();
    private ArrayList<RegionAllResponse.RegionListResponse> cities = new ArrayList();
    private ArrayList<RegionAllResponse.RegionListResponse> districts = new ArrayList();

    /**
     * Set by the picker's selection callback, or from the address being edited. Null until then
     * for a new address.
     */
    private String provinceId, cityId, districtId;
    private com.bigkoo.pickerview.f.b pickerView;
    /**
     * Last province and city indices seen by the picker's option-change callback. They start at 0
     * to match the first-entry loads made by showProvinces and showCities, so only a real change
     * triggers a new request.
     */
    private int lastProvinceIndex = 0;
    private int lastCityIndex = 0;
    /**
     * Region id passed when requesting the top level of the region tree.
     */
    private int rootRegionId = 1;
    /**
     * Builds the Dagger component with this activity as the view of AddAddressModule and injects
     * mPresenter. It must run before any click handler uses the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddAddressComponent
                .builder()
                .initialize(appComponent)
                .addAddressModule(new AddAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight((Context) this);
        StatusBarUtils.setStatusBarStyle(this,false,false);

        return R.layout.activity_add_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initStatusBar();
        super.initToolbar("新增收货地址", toolbar_add_address, toolbar_img_bankA, toolbar_txt_title);
        Intent intent = getIntent();
        if (intent != null) {
            // Any exception while reading or casting the extra is dropped, which leaves the form
            // empty or partly filled.
            try {
                //修改收货地址
                if (intent.getSerializableExtra("addressSelectData") != null) {
                    UserAddressResponse.UserAddressBean data = (UserAddressResponse.UserAddressBean)
                            intent.getSerializableExtra("addressSelectData");
                    selectedAddress = data;
                    if (data != null) {
                        add_address_edit_name.setText(data.consignee);
                        add_address_edit_phone.setText(data.mobile);

                        // The area label joins country, province, city and district names with no
                        // separator, matching the picker's own label format.
                        String addressId = data.country_name + data.province_name + data.city_name + data.district_name;
                        add_address_editArea.setText(addressId);
                        add_address_edit_address.setText(data.address);
                        add_address_edit_email.setText(data.email);
                        add_address_edit_zipCode.setText(data.zipcode);
                        // Appending "" turns the numeric ids into strings, so editing without
                        // reopening the picker saves the same region as before.
                        provinceId = data.province + "";
                        cityId = data.city + "";
                        districtId = data.district + "";
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The dialog is created lazily on first use and reused afterwards, so repeated calls do not
     * stack dialogs.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    /**
     * Dismisses the loading dialog if one was ever created. Before the first showLoading this does
     * nothing.
     */
    @Override
    public void b() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    @OnClick({R.id.add_address_btn, R.id.add_address_linearArea})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address_btn://保存收货地址
                // The email field is read here like the others, but only name, phone, detail
                // address and zip code reach saveAddress.
                String shipping_name = add_address_edit_name.getText().toString().trim();
                String shipping_phone = add_address_edit_phone.getText().toString().trim();
                String shipping_detail = add_address_edit_address.getText().toString().trim();
                String shipping_depart = add_address_edit_email.getText().toString().trim();
                String shipping_code = add_address_edit_zipCode.getText().toString().trim();
                // An existing address_id makes the request an edit, while null makes it a new
                // address. If the picker was never used on a new address, all three region ids are
                // still null.
                if (selectedAddress != null)
                    mPresenter.saveAddress(selectedAddress.address_id + "", provinceId, cityId, districtId,
                            shipping_name, shipping_detail, shipping_code, shipping_phone);
                else
                    mPresenter.saveAddress(null, provinceId, cityId, districtId,
                            shipping_name, shipping_detail, shipping_code, shipping_phone);
                break;
            case R.id.add_address_linearArea://选择地址
                // Hides the soft keyboard before the picker opens so it is not covered.
                InputMethodUtils.hideKeyboard(add_address_linearArea);
                mPresenter.requestProvinces(rootRegionId);
                break;
        }
    }

    @Override
    public void showProvinces(RegionAllResponse data) {
        // Empty or null responses are ignored at every level, which ends the load chain with no
        // picker shown.
        if (data != null && data.list != null && data.list.size() > 0) {
            final List<RegionAllResponse.RegionListResponse> list = data.list;
            provinces.clear();
            provinces.addAll(list);
            // Selects the first province by default and fetches its cities. showCities then does
            // the same for districts, so one tap runs three requests in order.
            mPresenter.requestCities(provinces.get(0).region_id);
        }
    }

    @Override
    public void showCities(RegionAllResponse data) {
        if (data != null && data.list != null && data.list.size() > 0) {
            final List<RegionAllResponse.RegionListResponse> list = data.list;
            cities.clear();
            cities.addAll(list);
            // The district request runs for the first city whatever the picker currently shows.
            // For example, switching province 0 to 2 reloads cities for province 2 and then
            // districts for its city 0.
            mPresenter.requestDistricts(cities.get(0).region_id);
            if (pickerView != null) {
                pickerView.b(cities);
            }
        }
    }

    @Override
    public void showDistricts(RegionAllResponse data) {
        if (data != null && data.list != null && data.list.size() > 0) {
            final List<RegionAllResponse.RegionListResponse> list = data.list;
            districts.clear();
            districts.addAll(list);
            // Districts come last in the chain, so this is where the picker is first built. On
            // later reloads it is shown again if it is not visible.
            initPickerView();
            if (pickerView != null) {
                pickerView.c(districts);
            }
        }
    }

    /**
     * Returns result code 202 and closes the screen, so a presenter call to hideLoading ends the
     * activity rather than just hiding a dialog.
     */
    @Override
    public void hideLoading() {
        setResult(202);
        finish();
    }

    private void initPickerView() {
        // The picker is built once. Its selection callback maps the three chosen indices into the
        // current lists, storing each region_id as a string and showing the joined names.
        if (pickerView == null) {
            //条件选择器初始化
            pickerView = new com.bigkoo.pickerview.b.a_2(this, new e() {
                @Override
                public void a(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    provinceId = provinces.get(options1).region_id + "";
                    cityId = cities.get(options2).region_id + "";
                    districtId = districts.get(options3).region_id + "";
                    String address = provinces.get(options1).region_name + cities.get(options2).region_name + districts.get(options3).region_name;
                    add_address_editArea.setText(address);
                }
            }).c("城市选择").i(20).j(Color.LTGRAY).a(0, 1)
                    .d(Color.BLACK).e(Color.DKGRAY)
                    .f(Color.LTGRAY).b(Color.YELLOW)
                    .a(Color.YELLOW).k(Color.LTGRAY).d(true)
                    .c(false).a("省", "市", "区")
                    .c(0).a(new com.bigkoo.pickerview.d.d() {

                        // Runs while the wheels scroll. Only an index that differs from the last
                        // one seen triggers a reload, and the loaded lists then come back through
                        // showCities or showDistricts.
                        @Override
                        public void a(int options1, int options2, int options3) {
                            //返回的分别是三个级别的选中位置
                            String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                            if (options1 != lastProvinceIndex) {
                                mPresenter.requestCities(provinces.get(options1).region_id);
                            }
                            if (lastCityIndex != options2) {
                                mPresenter.requestDistricts(cities.get(options2).region_id);
                            }
                            lastProvinceIndex = options1;
                            lastCityIndex = options2;
                        }
                    })
                    .a();
            // Hands the three shared lists to the picker once, at creation.
            pickerView.b(provinces, cities, districts);
        }

        // Shows the picker only when it is not already visible, so a reload during selection does
        // not reopen it.
        if (pickerView != null && !pickerView.e()) {
            pickerView.d();//弹出三级地址选择
        }
    }

    private void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(false, this);

        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);

        //获取状态栏高度
        int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) this);
        // Sets the placeholder bar's height to the status bar height so the toolbar below it
        // clears the translucent status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();// 取控件ll_bar当前的布局参数
        params.height = statusBarHeight;// 设置状态栏高度

        ll_bar.setLayoutParams(params);

    }
}
