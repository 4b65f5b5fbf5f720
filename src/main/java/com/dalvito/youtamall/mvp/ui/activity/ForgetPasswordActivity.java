/*
 * Screen that resets a password using a phone number, an SMS code and a new password, all passed
 * to an injected ForgetPasswordPresenter. The code button checks that the phone is non-empty and
 * asks the presenter to send a code. The OK button passes all three trimmed inputs to
 * resetPassword. Among the View2 callbacks, hideLoading starts a 60-second countdown that blocks
 * the code button, showSuccess closes the screen, and showLoading with b shows and hides one
 * shared loading dialog.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Context;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerForgetPasswordComponent;
import com.dalvito.youtamall.di.factory.ForgetPasswordModule;
import com.dalvito.youtamall.mvp.contract.FormActionContract;
import com.dalvito.youtamall.mvp.presenter.ForgetPasswordPresenter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class ForgetPasswordActivity extends
    BaseActivity<ForgetPasswordPresenter> implements View.OnClickListener, FormActionContract.View2 {

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;

    @BindView(R.id.forget_edit_phone)
    EditText forget_edit_phone;
    @BindView(R.id.forget_edit_code)
    EditText forget_edit_code;
    @BindView(R.id.forget_edit_newPassword)
    EditText forget_edit_newPassword;

    @BindView(R.id.forget_btn_code)
    Button forget_btn_code;

    private LoadingDialog loadingDialog;
    private SmsCodeTimer smsTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module given this
        // activity, then injects mPresenter, which onClick depends on.
        DaggerForgetPasswordComponent.builder()
                .appComponent(appComponent)
                .forgetPasswordModule(new ForgetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable final Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight((Context) this);
        StatusBarUtils.setStatusBarStyle(this,false,false);
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        initStatusBar();
        super.initToolbar("忘记密码", toolbar, toolbar_img_bank, toolbar_txt_title);
        // 60000 ms total with 1000 ms ticks gives a countdown of about 60 seconds; it is created
        // here but only started from hideLoading.
        smsTimer = new SmsCodeTimer(60000,1000);
    }

    @Override
    public void hideLoading() {
        // Starts the countdown shown on the code button.
        smsTimer.start();
    }

    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards, so repeated calls show the
        // same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void b() {
        // Dismisses the shared loading dialog; a call before any showLoading does nothing because
        // the dialog does not exist yet.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull final String message) {
        // A null message throws NullPointerException here rather than reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull final Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // smsTimer is still null if the activity is destroyed before initData() ran. Cancelling stops
        // ticks from touching the button after the screen is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.forget_btn_code, R.id.forget_btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_btn_code:
                // Only the code request checks for an empty phone; after trimming, spaces-only
                // input counts as empty and just a toast is shown.
                String phone = forget_edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(this,"手机号不可以为空!",Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.sendVerificationCode(phone);
                break;
            case R.id.forget_btn_ok:
                // phone reuses the variable declared in the case above, since all cases of the
                // switch share one scope.
                phone = forget_edit_phone.getText().toString().trim();
                String code = forget_edit_code.getText().toString().trim();
                String pwd = forget_edit_newPassword.getText().toString().trim();
                // Argument order is phone, new password, code, not the order of the fields on
                // screen.
                mPresenter.resetPassword(phone,pwd,code);
                break;
        }
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        StatusBarUtils.setStatusBarMode(false, this);
        // Colors the ll_bar strip, shows it and sets its height to exactly the status bar height.
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        ll_bar.setLayoutParams(layoutParams);
    }

    /**
     * Inner class, so its callbacks can reach forget_btn_code of the enclosing activity;
     * CountDownTimer delivers them on the thread that created it.
     */
    class SmsCodeTimer extends CountDownTimer {
        public SmsCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            forget_btn_code.setClickable(false);
            // Seconds are truncated: 59500 ms left shows "(59) 秒".
            forget_btn_code.setText("(" + millisUntilFinished / 1000 + ") "+"秒");
        }

        @Override
        public void onFinish() {
            // Restores the send-code label and clickability once the countdown ends.
            forget_btn_code.setText(getResources().getString(R.string.send_code_sms));
            forget_btn_code.setClickable(true);
        }
    }
}
