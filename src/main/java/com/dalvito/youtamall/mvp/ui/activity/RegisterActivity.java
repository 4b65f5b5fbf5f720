/*
 * Registration screen: it reads a username, phone, SMS code and password from four edit fields and
 * passes them to the injected presenter, which answers through the view callbacks. The code button
 * first checks that the phone is not empty, then asks the presenter to send a code. Only when
 * showSuccess is called does a 60-second countdown lock that button and show the seconds left. The
 * timer is built in initData, so showSuccess depends on initData having run first. The timer is
 * cancelled in onDestroy so no tick reaches the button after the screen is gone.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerRegisterComponent;
import com.dalvito.youtamall.di.factory.RegisterModule;
import com.dalvito.youtamall.mvp.contract.CommonActionContract;
import com.dalvito.youtamall.mvp.presenter.RegisterPresenter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener, CommonActionContract.View2 {

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.register_edit_newPassword)
    EditText register_edit_newPassword;
    @BindView(R.id.register_edit_code)
    EditText register_edit_code;
    @BindView(R.id.register_edit_phone)
    EditText register_edit_phone;
    @BindView(R.id.register_edit_userName)
    EditText register_edit_userName;
    @BindView(R.id.register_btn_code)
    Button register_btn_code;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    /**
     * Created on the first showLoading and reused after that, so repeated calls show the same
     * dialog instead of stacking new ones.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until initData builds it, which is why onDestroy checks for null before cancelling.
     */
    private  SendCodeTimer codeTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this activity into the module lets the built component inject mPresenter with a
        // presenter wired to this view.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBar(this, false, false);
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupStatusBar();
        super.initToolbar("注册", toolbar, toolbar_img_bank, toolbar_txt_title);
        // 60,000 ms in total with a tick every 1,000 ms, so the button counts down about sixty
        // times before onFinish restores it.
        codeTimer=new SendCodeTimer(60*1000, 1000);
    }

    @OnClick({R.id.register_btn_register, R.id.register_btn_code})
    @Override
    public void onClick(View v) {
        // All four fields are read trimmed on every click, although the code button uses only the
        // phone.
        String username = register_edit_userName.getText().toString().trim();
        String phone = register_edit_phone.getText().toString().trim();
        String sms_code = register_edit_code.getText().toString().trim();
        String password = register_edit_newPassword.getText().toString().trim();
        switch (v.getId()) {
            case R.id.register_btn_register:
                // No field is checked here, so any validation of empty or malformed input happens
                // in the presenter.
                mPresenter.register(username, phone, password, sms_code);
                break;

            case R.id.register_btn_code:
                // An empty phone stops here with a snackbar, so no request is sent and the
                // countdown never starts.
                if (TextUtils.isEmpty(phone)){
                    ArmsUtils.snackbarText( "手机号不可以为空！");
                    return;
                }
                // The countdown does not start here; it starts only when the presenter calls
                // showSuccess.
                mPresenter.sendRegisterCode(phone);
                break;
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void b() {
        // The null check covers a call made before showLoading ever created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull( message);
        ArmsUtils.snackbarText( message);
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
    public void hideLoading() {
        finish();
    }

    @Override
    public void showSuccess() {
        codeTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending onTick or onFinish, which would otherwise write to the
        // button after the activity is destroyed.
        if (codeTimer!=null){
            codeTimer.cancel();
        }
    }

    private void setupStatusBar() {
        StatusBarUtils.setLightMode(false, this);
        // ll_bar sits in the status bar area: it is coloured, made visible and given exactly the
        // status bar height so the content below starts under it.
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusHeight;
        ll_bar.setLayoutParams(layoutParams);
    }

    //定义一个计时内部类对象
    class SendCodeTimer extends CountDownTimer {

        //（总计毫秒数millisInFuture，间隔毫秒数countDownInterval）

        public SendCodeTimer(long millisInFuture,long countDownInterval) {

            super(millisInFuture,countDownInterval);

        }

        //每隔countDownInterval调用一次，刷新按钮上的剩余秒数

        @Override

        public void onTick(long millisUntilFinished) {

            // Set again on every tick so the button stays locked for the whole countdown.
            register_btn_code.setClickable(false);//防止重复点击，等时间完了再给点击

            // Integer division drops the remainder, so 45,300 ms left shows as "(45) 秒".
            register_btn_code.setText("("+millisUntilFinished/1000+") 秒");

        }

        @Override

        public void onFinish() {

            // Puts back the label from the string resource, replacing the countdown text.
            register_btn_code.setText(getResources().getString(R.string.send_code_sms));//还原控件值，

            register_btn_code.setClickable(true);//重新启用触屏
        }
    }

}
