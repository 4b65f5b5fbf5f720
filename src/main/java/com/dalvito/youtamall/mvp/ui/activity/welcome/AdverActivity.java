/*
 * Shows a full-screen advert from the app_start extra, with a countdown that opens MainActivity
 * when it runs out or when skip is tapped. Tapping the image cancels the countdown, starts
 * MainActivity, then routes by link type to a web page, a goods detail or list screen, or a
 * MainActivity tab. onDestroy cancels the timer so that no navigation fires after the screen is
 * gone.
 */
package com.dalvito.youtamall.mvp.ui.activity.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.view.DisableScrollViewpager;
import com.dalvito.youtamall.mvp.ui.view.IFragmentJump;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;

public class AdverActivity extends AppCompatActivity implements View.OnClickListener {
	private static final int TICK_MILLIS = 1000;
	private Button skipButton;
	private ImageView adverImage;
	private ImageLoader imageLoader;
	private AppComponent appComponent;
	/**
	 * Read from the intent in onCreate. initViews and startCountDown both dereference it, so the
	 * activity must be started with a non-null app_start extra, as SplashActivity does.
	 */
	AppStartResponse.AppStartBean appStart;
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_adver);
		appComponent = ArmsUtils.obtainAppComponentFromContext(this);
		imageLoader = appComponent.imageLoader();
		appStart = (AppStartResponse.AppStartBean) getIntent().getSerializableExtra("app_start");
		// initViews must run before startCountDown, because the countdown sets the visibility and
		// text of skipButton, and initViews is what finds that button.
		initViews();
		startCountDown();
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	private void startCountDown() {
		// The duration is the advert's seconds times 1000, with one tick per second. For example,
		// second 5 gives a 5000 ms timer.
		countDownTimer = new CountDownTimer(appStart.getSecond()*1000, TICK_MILLIS) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division truncates, so with 4999 ms left the button shows the skip text
				// followed by 4.
				skipButton.setText(getString(R.string.text_skip) + millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				Intent intent = new Intent(AdverActivity.this,MainActivity.class);
				startActivity(intent);
				finish();
			}
		};
		countDownTimer.start();
		if(appStart.getSkip()==0){
			skipButton.setVisibility(View.GONE);
		}else{
			skipButton.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		adverImage = findViewById(R.id.ivAdver);
		skipButton = findViewById(R.id.advert_butt);
		skipButton.setOnClickListener(this);
		adverImage.setOnClickListener(this);
		imageLoader.loadImage(this, ImageConfigImpl.builder().url(appStart.getAd_code()).imageView(adverImage).build());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.advert_butt:
				countDownTimer.cancel();
				// Calling onFinish directly reuses the timer's navigation to MainActivity. cancel
				// runs first so the real finish does not fire later as well.
				countDownTimer.onFinish();
				break;
			case R.id.ivAdver:
				countDownTimer.cancel();
				startActivity(new Intent(this, MainActivity.class));

				if (appStart.getLink_type() == 1) {//外链
					jumpToWebView(appStart.getLink_url(), appStart.getAd_name());
				} else {//内链
					switch (appStart.getBanner_link_id()) {
						case 1://商品详情
							Intent goodsDetail = new Intent(AdverActivity.this, GoodDetailsActivity.class);
							// key_value must be a decimal integer string here, because parseInt
							// throws on anything else.
							goodsDetail.putExtra("goods_id", Integer.parseInt(appStart.getKey_value()));
							launchIntent(goodsDetail);
							break;
						case 2://商品列表
							Intent goodsList = new Intent(AdverActivity.this, GoodsListActivity.class);
							// key_name decides the extras. cat_id is parsed to an int and
							// coupon_id is passed as a string, and both also set title_app.
							// tag_name sets title. Any other name launches the list with no
							// extras.
							if (appStart.getKey_name().equals("cat_id")) {
								goodsList.putExtra("title_app", "商品列表");
								goodsList.putExtra("cat_id", Integer.parseInt(appStart.getKey_value()));
							} else if (appStart.getKey_name().equals("tag_name")) {
								goodsList.putExtra("title", appStart.getKey_value());
							} else if (appStart.getKey_name().equals("coupon_id")) {
								goodsList.putExtra("coupon_id", appStart.getKey_value());
								goodsList.putExtra("title_app", "商品列表");
							}
							launchIntent(goodsList);
							break;
						// Cases 4, 6 and 10 switch MainActivity to tabs 2, 1 and 4. Only case 6
						// passes key_value, so only that tab is refreshed first. Any other id just
						// finishes.
						case 4:
							jumpToMainPage("", 2);
							break;
						case 6:
							jumpToMainPage(appStart.getKey_value(), 1);
							break;
						case 10:
							jumpToMainPage("", 4);
							break;
						default:
							finish();
							break;
					}
				}
				break;
		}
	}

	/**
	 * 跳转到WebViewActivity
	 */
	public void jumpToWebView(String url, String title) {
		Intent in = new Intent(this, WebViewActivity.class);
		in.putExtra("url", url);
		in.putExtra("title", title);
		launchIntent(in);
		finish();
	}

	/**
	 * 跳转到有底部栏的栏目页
	 */
	public void jumpToMainPage(final String url, final int tab) {
		// The callback is stored statically on MainActivity and receives its pager. It refreshes
		// the tab with url only when url is non-empty, then switches to that tab.
		MainActivity.setFragmentJump(new IFragmentJump() {
			@Override
			public void setFragmentJump(DisableScrollViewpager vpHomeFragment) {
				MainActivity mainActivity = (MainActivity) vpHomeFragment.getContext();
				if (!TextUtils.isEmpty(url)) {
					mainActivity.refreshFarmFragment(tab, url);
				}
				mainActivity.switchTab(tab);
			}
		});
		//切换到指定模块, 并重新显示
		finish();
	}


	public void launchIntent(Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
		finish();
	}
}
