/*
 * Shows a payment-success screen with buttons to view the order or return home, above a two-column
 * grid of recommended goods loaded page by page through the presenter. initData reads the order
 * url from the intent, requests page 1, and wires the adapter's load-more and item click handlers.
 * Each load-more raises pageIndex and requests the next page. Results come back through
 * showRecommend, which fills the list or ends loading; showMessage also ends further loading.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerPaymentSuccessfulComponent;
import com.dalvito.youtamall.di.factory.PaymentSuccessfulModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.RecommendContract;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.presenter.PaymentSuccessfulPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.HomeLikeGoodsAdapter;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class PaymentSuccessfulActivity extends BaseActivity<PaymentSuccessfulPresenter> implements View.OnClickListener, RecommendContract.View2 {

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.btCheckOrder)
    Button btCheckOrder;
    @BindView(R.id.bTbackHome)
    Button bTbackHome;
    @BindView(R.id.rvPaymentSuccessful)
    RecyclerView rvPaymentSuccessful;

    /**
     * The page last requested. It starts at 1 and is raised before each load-more request, and
     * showRecommend uses it to tell the first page from later ones.
     */
    int pageIndex = 1;

    private LoadingDialog loadingDialog;
    private HomeLikeGoodsAdapter goodsAdapter;
    /**
     * Passed to the adapter. The first page is added here directly, and item clicks read goods ids
     * from it by position.
     */
    private List<HomeLikeGoodsResponse.GoodsListsBean> goodsList = new ArrayList<>();

    /**
     * Order page url from the intent's "url" extra, handed to the web view when the order button
     * is pressed.
     */
    private String orderUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPaymentSuccessfulComponent
                .builder()
                .appComponent(appComponent)
                .paymentSuccessfulModule(new PaymentSuccessfulModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBar(this,false,false);
        return R.layout.activity_payment_successful;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupToolbarBar();
        orderUrl = getIntent().getStringExtra("url");
        toolbar_txt_title.setText(getString(R.string.title_confirm_order));
        toolbar_img_bank.setOnClickListener(this);
        btCheckOrder.setOnClickListener(this);
        bTbackHome.setOnClickListener(this);
        // Requests page 1 with the current login key and token. Every later page reuses the same
        // category string and credentials.
        mPresenter.loadLikeGoods("热卖推荐", 1, UserSession.getPrivateKey(), UserSession.getToken());
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止recyclerview自身纵向滚动
            }
        };
        rvPaymentSuccessful.setLayoutManager(layoutManager);
        goodsAdapter = new HomeLikeGoodsAdapter(R.layout.likegoodsitem, goodsList, this);
        rvPaymentSuccessful.setAdapter(goodsAdapter);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 1, the first load-more asks for page 2 and the next for page
                // 3. pageIndex stays raised even if a request brings nothing back.
                pageIndex++;
                mPresenter.loadLikeGoods("热卖推荐", pageIndex, UserSession.getPrivateKey(), UserSession.getToken());
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(PaymentSuccessfulActivity.this, GoodDetailsActivity.class);
                // Reads the goods id from goodsList at the clicked position and opens the detail
                // screen with it.
                intent.putExtra("goods_id",goodsList.get(position).getGoods_id());
                PaymentSuccessfulActivity.this.launchActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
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
        // The message "201" is not shown to the user, but like any other message it ends further
        // load-more requests.
        if (!message.equals("201")) {
            ArmsUtils.snackbarText(message);
        }
        goodsAdapter.loadMoreEnd();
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_img_bank:
                finish();
                break;
            case R.id.btCheckOrder:
                // Both navigation buttons finish this screen after launching the next one, so
                // pressing back does not return here.
                Intent orderIntent=new Intent(this, WebViewActivity.class);
                orderIntent.putExtra("url", orderUrl);
                launchActivity(orderIntent);
                finish();
                break;
            case R.id.bTbackHome:
                Intent intent=new Intent(this, MainActivity.class);
                launchActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showRecommend(HomeLikeGoodsResponse goodsResponse) {
        // An empty or missing list ends load-more. With pageIndex 1, the items go straight into
        // goodsList and the whole list is refreshed. Later pages are appended through the adapter,
        // and that load-more round is marked complete.
        if (goodsResponse.getGoods_lists() != null && goodsResponse.getGoods_lists().size() > 0) {
            if (pageIndex == 1) {
                goodsList.addAll(goodsResponse.getGoods_lists());
                goodsAdapter.notifyDataSetChanged();
            } else {
                goodsAdapter.addData(goodsResponse.getGoods_lists());
                goodsAdapter.loadMoreComplete();
            }
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }
    /**
     * Sizes the ll_bar strip to the status bar height and colours it green, so the toolbar sits
     * below the status bar.
     */
    private void setupToolbarBar() {
        StatusBarUtils.setStatusBarMode(false, this);
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int height = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = height;
        ll_bar.setLayoutParams(layoutParams);
    }
}
