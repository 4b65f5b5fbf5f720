/*
 * Runs the screen for logging in with a phone number and password. onClick checks which view was
 * clicked: an image button shows or hides the password, the login button sends the trimmed phone
 * and password to the injected presenter, and text links open the register, code-login or
 * reset-password screens. A login response stores its private key and asks the presenter for a
 * token. hideLoading is the step that opens the main screen and closes this one.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.DaggerLoginPasswordComponent;
import com.dalvito.youtamall.di.factory.LoginPasswordModule;
import com.dalvito.youtamall.mvp.contract.QuickLoginContract;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.presenter.LoginPasswordPresenter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

//密码登录
public class LoginPasswordActivity extends BaseActivity<LoginPasswordPresenter> implements View.OnClickListener, QuickLoginContract.View2 {
    /**
     * Despite its id, this field holds the password. Its input type is switched to show or hide
     * the text.
     */
    @BindView(R.id.login_edit_code)
    EditText login_edit_code;
    @BindView(R.id.login_edit_phone)
    EditText login_edit_phone;
    /**
     * An image button here rather than a Button. Its icon shows the current password visibility.
     */
    @BindView(R.id.login_btn_code)
    ImageView login_btn_code;

    private LoadingDialog loadingDialog;
    /**
     * Starts true, so the first tap on the image makes the password visible. After each tap the
     * flag is flipped.
     */
    private boolean passwordVisible = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as the module's view. This must finish before any
        // click handler uses the presenter.
        DaggerLoginPasswordComponent.builder().initialize(appComponent).loginPasswordModule(new LoginPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The toolbar back image closes the screen. It is set by hand because it is not in the
        // @OnClick list.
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

            // Trace: with passwordVisible true, the input becomes a visible-password type with the
            // show icon, and the flag becomes false. The next tap restores the masked text type
            // with the other icon, and the flag becomes true again.
            case R.id.login_btn_code: {
                //显示或者隐藏密码
                if (passwordVisible) {
                    login_edit_code.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    login_btn_code.setImageResource(R.drawable.icon_login_show_password);

                } else {
                    login_edit_code.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    login_btn_code.setImageResource(R.drawable.icon_login_show_password_no);

                }
                // Puts the cursor back at the end of the text after the input type changes, so the
                // user keeps typing where they left off.
                login_edit_code.setSelection(login_edit_code.getText().length());
                passwordVisible = !passwordVisible;
                break;
            }

            case R.id.login_btn_login: {
                //登录
                String phone = login_edit_phone.getText().toString().trim();
                String code = login_edit_code.getText().toString().trim();
                // Both fields are trimmed, so input made only of spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ArmsUtils.snackbarText("用户名验证码不可以为空");
                    return;
                }
                mPresenter.loginWithPassword(phone, code);
                break;
            }

            case R.id.login_text_bottom: {
                //跳转到注册
                launchActivity(new Intent(this, RegisterActivity.class));
                break;
            }
            // This screen finishes after opening code login, so the two login screens don't pile
            // up on the back stack.
            case R.id.login_text_password_login: {
                //跳转到验证码登录
                launchActivity(new Intent(this, LoginActivity.class));
                finish();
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
    public void showLoading() {
        // The dialog is created once, on first use, and reused by later showLoading calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }

        loadingDialog.show();
    }

    /**
     * Dismisses the loading dialog. Does nothing if showLoading never created one.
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
        // Messages on this screen appear as a toast through ToastUtils, not as a snackbar.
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
    public void showLogin(LoginResponse loginResponse) {
        // A null response stores nothing and skips loadToken.
        if (loginResponse != null) {
            // The key is stored before loadToken is called, so code running from that call can
            // read it.
            PreferenceHelper.put(this, "private_key", loginResponse.private_key);
            mPresenter.loadToken();
        }
    }

    /**
     * Instead of hiding anything, this opens the main screen and finishes, so back does not return
     * to this login.
     */
    @Override
    public void hideLoading() {
        launchActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_password;
    }
}
