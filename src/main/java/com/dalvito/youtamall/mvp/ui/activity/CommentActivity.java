/*
 * Shows the reviews of one product. initData styles the status bar and toolbar, reads the product
 * id from the launching intent and asks the presenter for its comments. The presenter answers
 * through showComments, which fills the RecyclerView with a CommentAdapter. The other View2
 * methods let the presenter show a loading dialog, show messages as snackbars, start activities or
 * close this screen.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerCommentComponent;
import com.dalvito.youtamall.di.factory.CommentModule;
import com.dalvito.youtamall.mvp.contract.CommentContract;
import com.dalvito.youtamall.mvp.model.entity.CommentResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;
import com.dalvito.youtamall.mvp.presenter.CommentPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.CommentAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View2{
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.comment_recyclerView)
    RecyclerView comment_recyclerView;

    /**
     * Created on the first showLoading and reused by later calls.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject(this) fills the activity's injected members, including mPresenter, with this
        // activity passed to the module as the view.
        DaggerCommentComponent
                .builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        return R.layout.activity_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupStatusBar();
        super.initToolbar("商品评价", toolbar,toolbar_img_bank,toolbar_txt_title);
        // A missing "goods_id" extra falls back to 0, which is still sent to the presenter as a
        // product id.
        int goodsId = getIntent().getIntExtra("goods_id", 0);
        mPresenter.getComments(goodsId);
    }

    @Override
    public void showLoading() {
        if(loadingDialog==null){
            loadingDialog  = new LoadingDialog(this, R.style.CustomDialog,false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog!=null){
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
    public void showComments(CommentResponse commentResponse) {
        // When the response or its comment list is null, nothing is set and the RecyclerView keeps
        // whatever adapter it had; on the first call it has none. An empty list yields an adapter
        // with no rows.
        if (commentResponse != null && commentResponse.goods_comment != null) {
            // The comment items reuse the comment bean type from the goods-detail response.
            List<GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean> commentList = commentResponse.goods_comment;

            // Each call installs a new layout manager and adapter, replacing any earlier list.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            ArmsUtils.configRecyclerView(comment_recyclerView, layoutManager);
            //创建适配器
            CommentAdapter adapter = new CommentAdapter(commentList);
            comment_recyclerView.setAdapter(adapter);
        }
    }


    //设置状态栏
    private void setupStatusBar() {
        StatusBarUtils.setStatusBarMode(false, this);
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // ll_bar is given the status bar's height so that it occupies the status bar area. The
        // cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        lp.height = statusBarHeight;
        ll_bar.setLayoutParams(lp);
    }
}
