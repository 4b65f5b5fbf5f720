/*
 * Shows the discovery screen as tabs, one for each category the presenter returns. initData colors
 * the status-bar strip, sets the title and asks the presenter for categories using the stored
 * token. The answer arrives in showFindTitle, which builds a FindListFragment for each category,
 * gives it its category, and connects the tabs to the pager. Messages appear as a snackbar, and
 * the loading dialog is created on first use and reused.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.component.DaggerFindComponent;
import com.dalvito.youtamall.di.factory.FindModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.FindTitleContract;
import com.dalvito.youtamall.mvp.model.entity.FindTitleResponse;
import com.dalvito.youtamall.mvp.presenter.FindPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.FragmentTabAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

/**
 * 发现页面
 */
public class FindFragment extends BaseFragment<FindPresenter> implements FindTitleContract.View2 {
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.tlFindTitle)
    TabLayout tlFindTitle;
    @BindView(R.id.vpFind)
    ViewPager vpFind;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    /**
     * Points at the last list fragment built in showFindTitle, because each pass of the loop
     * overwrites it.
     */
    FindListFragment currentListFragment;
    private LoadingDialog loadingDialog;
    /**
     * fragments and titles are filled in the same loop, so they stay the same length and entry i
     * of each belongs to the same category.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with FindModule bound to this fragment as the view.
        DaggerFindComponent
                .builder()
                .appComponent(appComponent)
                .findModule(new FindModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setBarHeight();
        toolbar_img_bank.setVisibility(View.GONE);
        toolbar_txt_title.setText("发现");
        // The token is read from preferences, and the empty string is used when none is stored.
        String token = (String) PreferenceHelper.get(getActivity(), "token", "");
        mPresenter.findTitle(UserSession.getPrivateKey(), token);
    }

    @Override
    public void setData(@Nullable Object message) {

    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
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
    public void showFindTitle(FindTitleResponse response) {
        List<FindTitleResponse.CatBean> cat = response.getCat();
        // A null or empty category list leaves the pager without an adapter and the tab bar
        // without tabs.
        if (cat != null && cat.size() > 0) {
            for (int index = 0; index < cat.size(); index++) {
                currentListFragment = new FindListFragment();
                fragments.add(currentListFragment);
                titles.add(cat.get(index).getCat_name());
                // Each new fragment gets its category through setData before the pager displays
                // it.
                currentListFragment.setData(cat.get(index));
            }
            // TabLayout follows adapter changes on the pager, so linking it before setAdapter
            // still fills the tab titles once the adapter is set.
            tlFindTitle.setupWithViewPager(vpFind);
            // The adapter gets the parallel fragment and title lists and the activity's support
            // fragment manager.
            vpFind.setAdapter(new FragmentTabAdapter(fragments, titles, getActivity().getSupportFragmentManager(), getActivity()));

        }
    }

    /**
     * Colors ll_bar and sets its height to the status bar height; the cast requires its parent to
     * be a LinearLayout.
     */
    private void setBarHeight() {
        ll_bar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int height = StatusBarUtils.getStatusBarHeight((Context) getActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        params.height = height;
        ll_bar.setLayoutParams(params);
    }

    @Override
    public void killMyself() {

    }
}
