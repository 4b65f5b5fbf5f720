/*
 * Start-up screen that decides where the app goes first. initData asks the presenter for the
 * advert config and, if a private key is stored, for a token; it then requests two permissions,
 * and each answer starts a two-second timer. When the timer first finishes, navigateNext opens the
 * guide on first launch, otherwise AdverActivity if showAppStart has received a config by then,
 * otherwise MainActivity. showToken stores any non-empty token in preferences.
 */
package com.dalvito.youtamall.mvp.ui.activity.welcome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.component.SplashComponentImpl;
import com.dalvito.youtamall.di.factory.SplashModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.SplashTokenContract;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;
import com.dalvito.youtamall.mvp.presenter.SplashPresenter;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashTokenContract.View2 {
	/**
	 * Counts onFinish calls. Navigation runs only when the count is 0, so a timer started more
	 * than once still navigates only once.
	 */
	private int finishCount = 0;//计时器完成次数
	private static final int TICK_MILLIS = 1000;
	private static final int SPLASH_DURATION_MILLIS = 2000;
	AppStartResponse.AppStartBean appStart;
	private CountDownTimer countDownTimer;
	/**
	 * Set only by showAppStart. If the advert response arrives after the timer ends, navigateNext
	 * opens MainActivity without the advert.
	 */
	private boolean hasAppStart = false;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the splash component with a SplashModule around this view and injects mPresenter,
		// which initData then calls.
		SplashComponentImpl.builder().appComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		return R.layout.activity_splash;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		mPresenter.requestAppStart();
		// Created before requestPermissions, whose subscriber starts it. Two permissions are
		// requested one by one, so start can be called twice.
		countDownTimer = new CountDownTimer(SPLASH_DURATION_MILLIS, TICK_MILLIS) {
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				if (finishCount == 0) {
					navigateNext();
				}
				finishCount++;
			}
		};
		requestPermissions();
		if (!TextUtils.isEmpty(UserSession.getPrivateKey())) {
			mPresenter.requestToken(UserSession.getPrivateKey());
		}

	}


	private void navigateNext() {
		Object first_start = PreferenceHelper.get(this, "is_app_firs_start", "");
		// The stored value is cast to String. GuideActivity writes "1", and an empty value here,
		// including the "" default, means the guide has not been completed.
		if (TextUtils.isEmpty((String) first_start)) {//第一次进入启动页显示功能引导页
			Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
			startActivity(intent);
			finish();
		}else {
			if (hasAppStart) {//有广告启动页
				Intent intentAdver = new Intent(SplashActivity.this, AdverActivity.class);
				// appStart is passed as a Serializable extra, and AdverActivity reads it back
				// under the same app_start key.
				intentAdver.putExtra("app_start", appStart);
				startActivity(intentAdver);
				finish();
			} else {//正常启动APP
				startActivity(new Intent(this, MainActivity.class));
				finish();
			}
		}
	}

	@SuppressLint ("CheckResult")
	private void requestPermissions() {
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions
				.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE)
				.subscribe(permission -> {
					// All three branches start the timer, so the app moves on whether a permission
					// is granted, denied, or permanently refused.
					if (permission.granted) {
						countDownTimer.start();
					} else if (permission.shouldShowRequestPermissionRationale) {
						countDownTimer.start();
					} else {
						countDownTimer.start();
					}
				});
	}




	@Override
	public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {

	}

	@Override
	public void showToken(TokenResponse data) {
		String token = data.getToken();
		// An empty token leaves any earlier stored token unchanged.
		if (!TextUtils.isEmpty(token)) {
			PreferenceHelper.put(this, "token", token);
		}
	}

	@Override
	public void showAppStart(AppStartResponse app_start) {
		AppStartResponse.AppStartBean start = app_start.getApp_start();
		if (start != null) {
			hasAppStart = true;
			appStart = start;
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void killMyself() {

	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
