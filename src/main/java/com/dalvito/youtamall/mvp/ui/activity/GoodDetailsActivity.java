/*
 * Shows one product, picked by the goods_id intent extra, in a two-page pager: an info page and a
 * description page, with three header tabs that move between them. initData builds both fragments
 * and hands them to the pager, then asks the injected presenter for the product details and the
 * voucher list. The presenter answers through the show* callbacks, which pass the results into the
 * fragments; the fragments call back through receiveVoucher and addToCart. currentTab and the tag
 * on the details tab together record the active page and tab, and switchTab is where the tabs are
 * recoloured and that tag is rewritten.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.GoodDetailsComponent;
import com.dalvito.youtamall.di.factory.GoodDetailsModule;
import com.dalvito.youtamall.mvp.contract.ProductDetailContract;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.ShopDetailsBean;
import com.dalvito.youtamall.mvp.presenter.GoodDetailsPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.TitledFragmentAdapter;
import com.dalvito.youtamall.mvp.ui.fragment.GoodsDetailFragment;
import com.dalvito.youtamall.mvp.ui.fragment.GoodsInfoFragment;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.dalvito.youtamall.mvp.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class GoodDetailsActivity extends BaseActivity<GoodDetailsPresenter> implements View.OnClickListener, ProductDetailContract.View2 {

    @BindView(R.id.shop_de_text_shop)
    TextView shop_de_text_shop;
    @BindView(R.id.shop_de_text_comment)
    TextView shop_de_text_comment;
    @BindView(R.id.shop_de_text_details)
    TextView shop_de_text_details;
    @BindView(R.id.shop_de_goodDetails)
    TextView shop_de_goodDetails;
    @BindView(R.id.shop_de_goodTop)
    LinearLayout shop_de_goodTop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;

    /**
     * Holds the info fragment at index 0 and the description fragment at index 1; these indexes
     * are the pager positions used by onClick and currentTab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Pager page last selected through onClick, 0 or 1, checked before setCurrentItem so a repeat
     * tap on a tab of the same page does not reset the pager.
     */
    private int currentTab = 0;
    /**
     * Product id from the launch intent, 0 when the extra is absent; showCoupon reuses it to
     * reload vouchers after a coupon is claimed.
     */
    private int goodsId;

    GoodsInfoFragment goodsInfoFragment;
    GoodsDetailFragment goodsDetailFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph for this screen and fills mPresenter; initData calls into
        // mPresenter and depends on this having run.
        GoodDetailsComponent.builder().initialize(appComponent).goodDetailsModule(new GoodDetailsModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        return R.layout.activity_good_details;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The fragments are created before the presenter requests below, because the show*
        // callbacks write straight into goodsInfoFragment and goodsDetailFragment.
        initStatusBar();
        super.initToolbar("商品详情", toolbar, toolbar_img_bank, toolbar_txt_title);
        goodsId = getIntent().getIntExtra("goods_id", 0);
        goodsInfoFragment = GoodsInfoFragment.newInstance(goodsId, "");
        fragments.add(goodsInfoFragment);
        goodsDetailFragment = new GoodsDetailFragment();
        fragments.add(goodsDetailFragment);

        // The page titles line up with the fragments list by index.
        vp_content.setAdapter(new TitledFragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"商品", "详情"}));
        // With two pages, a limit of 2 keeps both fragments alive while off screen, so either can
        // still take presenter results.
        vp_content.setOffscreenPageLimit(2);
        vp_content.setNoScroll(true);

        // Two independent requests: details arrive in showShopDetails and vouchers in showVoucher.
        // The loadVoucher flag is true here and false when showCoupon reloads.
        mPresenter.requestGoodsDetail(goodsId);
        mPresenter.loadVoucher(goodsId, true);

        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position 1 is the description page, so once the pager is on it the details tab
                // is highlighted even if the page was reached without a tab tap.
                if (position == 1) {
                    switchTab(2, false);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Claims the chosen voucher by its id; the reply arrives in showCoupon, which then refreshes
     * the voucher list.
     */
    public void receiveVoucher(GetVoucherResponse.ListBean item) {
        mPresenter.loadCoupon(item.getId());
    }

    /**
     * Passes the fragment's cart selection straight to the presenter; the result comes back
     * through showAddCartResult.
     */
    public void addToCart(int productId, String goodNum, String skuId, String spec_key_name) {
        mPresenter.addToCart(productId, goodNum, skuId, spec_key_name);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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
    public void showShopDetails(ShopDetailsBean json) {
        // A null response is ignored, and the description page is filled only when the details
        // block is present.
        if (json != null) {
            goodsInfoFragment.updateGoodDetails(json);
            if (json.details != null) {
                goodsDetailFragment.setGoodsDesc(json.details.goods_desc);
            }
        }
    }

    @Override
    public void showVoucher(GetVoucherResponse jvBean, boolean last) {
        goodsInfoFragment.showVoucher(jvBean, last);
    }

    @Override
    public void showAddCartResult(AddShopCartResponse json) {
        if (json != null) {
            goodsInfoFragment.handleAddCartResult(json);
        }
    }

    @Override
    public void showCoupon(GetCouponResponse json) {
        // The coupon response itself is not read; a claim only triggers a fresh voucher load for
        // the same product.
        mPresenter.loadVoucher(goodsId, false);
    }

    @OnClick({R.id.shop_de_text_shop, R.id.shop_de_text_comment, R.id.shop_de_text_details})
    @Override
    public void onClick(View view) {
        // The shop and comment tabs both stay on page 0 and differ only in the tab highlight and
        // the info section scrolled to; the details tab moves to page 1.
        switch (view.getId()) {
            case R.id.shop_de_text_shop:
                if (currentTab != 0) {
                    currentTab = 0;
                    vp_content.setCurrentItem(0);
                }
                switchTab(0, false);
                if (goodsInfoFragment != null) {
                    goodsInfoFragment.scrollToSection(0);
                }
                break;
            case R.id.shop_de_text_comment:
                if (currentTab != 0) {
                    currentTab = 0;
                    vp_content.setCurrentItem(0);
                }
                switchTab(1, false);
                if (goodsInfoFragment != null) {
                    goodsInfoFragment.scrollToSection(1);
                }
                break;
            case R.id.shop_de_text_details:
                final String viewpagerThree = "viewpagerThree";
                // The tag reads "viewpagerThree" only after switchTab(2, ...) has run. So a tap on
                // an already highlighted details tab skips the recolour and page change and only
                // scrolls the info fragment. For example, once the pager has settled on page 1, a
                // second tap just calls scrollToSection(2).
                if (!viewpagerThree.equals((String) shop_de_text_details.getTag())) {
                    switchTab(2, false);
                    if (currentTab != 1) {
                        vp_content.setCurrentItem(1);
                        currentTab = 1;
                    }
                }
                if (goodsInfoFragment != null) {
                    goodsInfoFragment.scrollToSection(2);
                }
                break;
        }
    }

    /**
     * Recolours the three tabs so one of them uses color_FF5000 and sets the details-tab tag that
     * onClick reads. Index 1 highlights the comment tab, 2 the details tab, and 0 or any other
     * value the shop tab. Only index 2 reads viewpageOneUp: when it is true, shop_de_goodTop is
     * hidden and shop_de_goodDetails is shown.
     */
    public void switchTab(int index, boolean viewpageOneUp) {
        switch (index) {
            case 1:
                shop_de_goodTop.setVisibility(View.VISIBLE);
                shop_de_goodDetails.setVisibility(View.GONE);
                shop_de_text_details.setTag("viewpager");
                shop_de_text_comment.setTextColor(getResources().getColor(R.color.color_FF5000));
                shop_de_text_shop.setTextColor(getResources().getColor(R.color.color_363636));
                shop_de_text_details.setTextColor(getResources().getColor(R.color.color_363636));
                break;
            case 2:
                if (viewpageOneUp) {
                    shop_de_goodTop.setVisibility(View.GONE);
                    shop_de_goodDetails.setVisibility(View.VISIBLE);
                } else {
                    shop_de_goodTop.setVisibility(View.VISIBLE);
                    shop_de_goodDetails.setVisibility(View.GONE);
                }
                shop_de_text_details.setTag("viewpagerThree");
                shop_de_text_details.setTextColor(getResources().getColor(R.color.color_FF5000));
                shop_de_text_comment.setTextColor(getResources().getColor(R.color.color_363636));
                shop_de_text_shop.setTextColor(getResources().getColor(R.color.color_363636));
                break;
            case 0:
            default:
                shop_de_goodTop.setVisibility(View.VISIBLE);
                shop_de_goodDetails.setVisibility(View.GONE);
                shop_de_text_details.setTag("viewpager");
                shop_de_text_shop.setTextColor(getResources().getColor(R.color.color_FF5000));
                shop_de_text_comment.setTextColor(getResources().getColor(R.color.color_363636));
                shop_de_text_details.setTextColor(getResources().getColor(R.color.color_363636));
                break;
        }
    }

    private void initStatusBar() {
        // 设置header状态栏
        StatusBarUtils.setTranslucentStatus(false, this);
        // Sizes ll_bar to the status bar height reported by StatusBarUtils, so the header content
        // starts below the status bar.
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        ll_bar.setLayoutParams(layoutParams);
    }

    /**
     * This screen shows no loading indicator; showLoading and hideLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
