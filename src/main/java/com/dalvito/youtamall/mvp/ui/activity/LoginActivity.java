/*
 * Runs the screen for logging in with a verification code. Button clicks arrive through onClick
 * and go to the injected presenter: one asks for a code for the trimmed phone number, one logs in
 * with phone and code, and the rest open the register, password-login or reset-password screens.
 * The presenter reports back through the view callbacks. A login response stores its private key
 * and then asks the presenter for a token. hideLoading starts a 60-second countdown that locks the
 * code button, and showError opens the main screen and closes this one.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.component.DaggerLoginComponent;
import com.dalvito.youtamall.di.factory.LoginModule;
import com.dalvito.youtamall.mvp.contract.LoginContract;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.presenter.LoginPresenter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

//快速登录
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginContract.View2 {
    /**
     * Filled by the generated binding before initData runs. Holds the verification code the user
     * types.
     */
    @BindView(R.id.login_edit_code)
    EditText login_edit_code;
    @BindView(R.id.login_edit_phone)
    EditText login_edit_phone;
    /**
     * Doubles as the countdown display. SendCodeTimer changes its text and whether it can be
     * clicked.
     */
    @BindView(R.id.login_btn_code)
    Button login_btn_code;

    /**
     * Created on the first showLoading call and reused after that, so repeated calls show the same
     * dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * One timer serves every countdown. Calling start again restarts it from the full 60 seconds.
     */
    private SendCodeTimer countDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view, and injects
        // mPresenter before any click can reach it.
        DaggerLoginComponent.builder().initialize(appComponent).loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms, so the button counts down
        // about one step per second.
        countDownTimer = new SendCodeTimer(60 * 1000, 1000);

        // The toolbar back image only closes this screen. It is wired by hand because it is not in
        // the @OnClick list.
        findViewById(R.id.toolbar_img_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.login_img_weChat, R.id.login_btn_code, R.id.login_btn_login, R.id.login_text_noPassword, R.id.login_text_bottom, R.id.login_text_password_login})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.login_btn_code: {
                //发送验证码
                String phone = login_edit_phone.getText().toString().trim();
                // The input is trimmed first, so a phone field holding only spaces counts as empty
                // and loginWithApp is not called.
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.snackbarText("手机号不可以为空");
                    return;
                }
                mPresenter.loginWithApp(phone);
                break;
            }

            case R.id.login_btn_login: {
                //登录
                String phone = login_edit_phone.getText().toString().trim();
                // Both fields are trimmed, so values made only of spaces count as empty and block
                // the login request.
                String code = login_edit_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ArmsUtils.snackbarText("用户名验证码不可以为空");
                    return;
                }
                mPresenter.loginWithCode(phone, code);
                break;
            }

            case R.id.login_text_bottom: {
                //跳转到注册
                launchActivity(new Intent(this, RegisterActivity.class));
                break;
            }

            case R.id.login_text_password_login: {
                //跳转到密码登录
                launchActivity(new Intent(this, LoginPasswordActivity.class));
                break;
            }

            case R.id.login_text_noPassword: {
                //跳转到重置登录密码
                launchActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is only created in initData(), so it can still be null here; cancelling stops ticks
        // from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The false argument is handed to LoadingDialog's constructor. Its meaning is decided
            // by that class.
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }

        loadingDialog.show();
    }

    @Override
    public void b() {
        // There is nothing to dismiss if showLoading() was never called.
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

    @Override
    public void showLogin(LoginResponse loginResponse) {
        // A null response stores nothing and skips loadToken.
        if (loginResponse != null) {
            // The key is saved before loadToken is called, so code running from that call can
            // read it.
            PreferenceHelper.put(this, "private_key", loginResponse.private_key);
            mPresenter.loadToken();
        }
    }

    /**
     * Starts the code-button countdown rather than hiding any dialog. The loading dialog is
     * dismissed by b().
     */
    @Override
    public void hideLoading() {
        countDownTimer.start();
    }

    @Override
    public void showError() {
        // Opens the main screen and then finishes, so back does not return to login.
        launchActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    class SendCodeTimer extends CountDownTimer {

        //构造方法
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时过程显示
        public void onTick(long millisUntilFinished) {
            login_btn_code.setClickable(false);
            login_btn_code.setText("(" + millisUntilFinished / 1000 + ") 秒");
        }

        // 计时完毕的方法
        public void onFinish() {
            // Puts the original send-code label back from resources and makes the button clickable
            // again.
            login_btn_code.setText(getResources().getString(R.string.send_code_sms));
            //重新给Button设置文字
            login_btn_code.setClickable(true);
        }
    }
}
