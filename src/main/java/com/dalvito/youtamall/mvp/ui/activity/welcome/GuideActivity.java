/*
 * First-run guide. Four inflated page layouts are shown in a ViewPager with one indicator dot
 * each, and a page listener moves the selected dot as the user swipes. The button on the fourth
 * page stores "1" under is_app_firs_start, the key SplashActivity reads to decide whether to show
 * this guide, then opens MainActivity and finishes.
 */
package com.dalvito.youtamall.mvp.ui.activity.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.IntentUtils;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.base.BaseActivity;

public class GuideActivity extends BaseActivity {
	private List<View> views;
	private ViewPagerAdapter pagerAdapter;
	/**
	 * Filled by GuideActivity_ViewBinding, which looks the view up by this id and fails if it is
	 * missing.
	 */
	@BindView(R.id.vpGuide)
	ViewPager vpGuide;
	@BindView(R.id.llGuidepoint)
	LinearLayout llGuide;

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return R.layout.activity_guide;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		views = new ArrayList<>();
		// Inflated with a null parent, so no container's layout params are applied to a page root;
		// the ViewPagerAdapter receives the bare views.
		View inflate1 = getLayoutInflater().inflate(R.layout.view_guide_first, null);
		View inflate2 = getLayoutInflater().inflate(R.layout.view_guide_second, null);
		View inflate3 = getLayoutInflater().inflate(R.layout.view_guide_third, null);
		View inflate4 = getLayoutInflater().inflate(R.layout.view_guide_fourth, null);

		Button btn = (Button) inflate4.findViewById(R.id.view_guide_btn_experience);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Any non-empty value marks the guide as seen, because SplashActivity only tests
				// whether the stored string is empty.
				PreferenceHelper.put(GuideActivity.this,"is_app_firs_start","1");
				IntentUtils.startActivity(GuideActivity.this,MainActivity.class);
				finish();
			}
		});
		views.add(inflate1);
		views.add(inflate2);
		views.add(inflate3);
		views.add(inflate4);
		pagerAdapter = new ViewPagerAdapter(this, views);
		vpGuide.setAdapter(pagerAdapter);
		// One indicator dot is made per page, so the dots match views.size().
		for (int i = 0; i < views.size(); i++) {
			ImageView iv = new ImageView(this);
			iv.setImageResource(R.drawable.shape_point_selector);
			int size = getResources().getDimensionPixelSize(R.dimen.point_size);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
			// Only the first dot starts selected and has no left margin. Each later dot is offset
			// by point_margin, so four pages give a row of four dots with three gaps.
			if (i > 0) {
				int margin = getResources().getDimensionPixelSize(R.dimen.point_margin);
				layoutParams.leftMargin = margin;
				iv.setSelected(false);
			} else {
				iv.setSelected(true);
			}
			iv.setLayoutParams(layoutParams);
			llGuide.addView(iv);
		}
		initPageListener();
	}

	private void initPageListener() {
		vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			int lastPosition = 0;

			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				// Selects the dot for the new page and clears the previous one. lastPosition then
				// moves to i for the next change.
				llGuide.getChildAt(i).setSelected(true);
				llGuide.getChildAt(lastPosition).setSelected(false);
				if (i == views.size() - 1) {
				}
				lastPosition = i;
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}
}
