/*
 * Shows one article category as a pull-to-refresh, load-more list of text and video items, for a
 * category handed in through setData. initData reads the category back from the arguments, asks
 * the presenter for page 1, and wires the adapter, the refresh listener and the load-more
 * listener; each listener sets page and sends a request. The presenter answers through
 * showArticleBest, which tags items by type and then replaces or appends adapter data, and through
 * showMessage, which stops both the refresh spinner and load-more. Video playback follows the list
 * and the fragment lifecycle through Jzvd's static player calls.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerFindListComponent;
import com.dalvito.youtamall.di.factory.FindListModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.ArticleContract;
import com.dalvito.youtamall.mvp.model.entity.ArticlebestResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.FindTitleResponse;
import com.dalvito.youtamall.mvp.presenter.FindListPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.FindListAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

public class FindListFragment extends BaseFragment<FindListPresenter> implements ArticleContract.View2 {

    @BindView(R.id.srlFindList)
    SwipeRefreshLayout srlFindList;
    @BindView(R.id.rvFindList)
    RecyclerView rvFindList;

    private String text;
    /**
     * Category being shown; set by setData, read again from the arguments in initData, and used by
     * every request to pick the call and to pass cat_id.
     */
    private FindTitleResponse.CatBean category;
    private LoadingDialog loadingDialog;
    private FindListAdapter findAdapter;

    /**
     * One-based number of the last requested page: load-more raises it before asking, refresh puts
     * it back to 1, and showArticleBest reads it to choose between replacing and appending.
     */
    private int page = 1;

    public static FindListFragment newInstance() {
        return new FindListFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this fragment as the view, and inject
        // fills mPresenter, which every request in this class goes through.
        DaggerFindListComponent.builder().appComponent(appComponent).findListModule(new FindListModule(this)).build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_list, container, false);//注意：传false
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // setData keeps the category in the arguments too, so a page that the system restores
        // without setData (after a rotation or a process death) still has it.
        category = (FindTitleResponse.CatBean) getArguments().getSerializable("category");
        // Categories whose name equals this literal load through getArticleBest, and all others
        // through getArticleList; both get the same key, token, page and cat_id, and the same test
        // repeats in both listeners below.
        if (category.getCat_name().equals("优选")) {
            mPresenter.getArticleBest(UserSession.getPrivateKey(), UserSession.getToken(),
                    page, category.getCat_id());
        }else {
            mPresenter.getArticleList(UserSession.getPrivateKey(), UserSession.getToken(),
                    page, category.getCat_id());
        }

        rvFindList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the items list; showArticleBest later replaces or appends its
        // data.
        findAdapter = new FindListAdapter(items, getActivity());
        rvFindList.setAdapter(findAdapter);

        // Load more asks for the page after the last one, e.g. after pages 1 and 2 it requests 3;
        // the answer comes back through showArticleBest or showMessage.
        findAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                if (category.getCat_name().equals("优选")) {
                    mPresenter.getArticleBest(UserSession.getPrivateKey(),
                            UserSession.getToken(),
                            page, category.getCat_id());
                }else {
                    mPresenter.getArticleList(UserSession.getPrivateKey(),
                            UserSession.getToken(),
                            page, category.getCat_id());
                }
            }
        });


        srlFindList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1 and empties items, so the page-1 answer in
                // showArticleBest replaces the adapter data instead of appending to it.
                page = 1;
                items.clear();
                if (category.getCat_name().equals("优选")) {
                    mPresenter.getArticleBest(UserSession.getPrivateKey(),
                            UserSession.getToken(),
                            page, category.getCat_id());
                }else {
                    mPresenter.getArticleList(UserSession.getPrivateKey(),
                            UserSession.getToken(),
                            page, category.getCat_id());
                }
            }
        });

        rvFindList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // release playback when the item holding the current video is detached
                Jzvd player = view.findViewById(R.id.itemFindVideo);
                // Only the row whose player holds the URL now playing triggers a release; rows
                // without a player view, or detaches while nothing is playing, are ignored.
                if (cn.jzvd.JZMediaManager.getCurrentUrl() != null && player != null && player.jzDataSource.containsTheUrl(cn.jzvd.JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // Skipped in full screen, so a video playing full screen keeps playing when
                    // its row scrolls out of the list.
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }


    /**
     * Sends the page as a decimal string, e.g. 3 becomes "3", together with the given id; the
     * answer arrives in showActionResult.
     */
    private void requestPage(int page, String id) {
        mPresenter.submitAction(UserSession.getPrivateKey(), UserSession.getToken(), "" + page, id);
    }

    /**
     * Expects a FindTitleResponse.CatBean; any other non-null object fails the cast with
     * ClassCastException.
     */
    @Override
    public void setData(@Nullable Object data) {
        category = (FindTitleResponse.CatBean) data;
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        setArguments(args);
    }

    @Override
    public void showLoading() {
        // The dialog is made on the first showLoading and reused by every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);

        // A message equal to "201" is not toasted, but like any other message it still ends
        // load-more and stops the refresh spinner.
        if (!message.equals("201")) {
            ToastUtils.show(message);
        }

        findAdapter.loadMoreEnd();
        srlFindList.setRefreshing(false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    /**
     * Every item delivered since the last refresh; passed to the adapter constructor and cleared
     * on refresh.
     */
    List<ArticlebestResponse.DataBean.ListBean> items = new ArrayList<>();
    private List<ArticlebestResponse.DataBean.ListBean> responseList;

    @Override
    public void showArticleBest(ArticlebestResponse.DataBean result) {
        srlFindList.setRefreshing(false);
        responseList = result.getList();
        // A null or empty list is treated as the end of the data: load-more is ended and nothing
        // is added.
        if (responseList != null && responseList.size() > 0) {
            // Page 1 replaces the adapter data; any later page is appended after marking the
            // current load-more as complete.
            if (page == 1) {
                for (int i = 0; i < responseList.size(); i++) {
                    // Type 1 maps to item type 1 and any other type to 2, e.g. types 1, 3 and 0
                    // become 1, 2 and 2.
                    if (responseList.get(i).getType() == 1) {
                        responseList.get(i).setItemType(1);
                    } else {
                        responseList.get(i).setItemType(2);
                    }
                }
                findAdapter.setNewData(responseList);
            } else {
                for (int i = 0; i < responseList.size(); i++) {
                    if (responseList.get(i).getType() == 1) {
                        responseList.get(i).setItemType(1);
                    } else {
                        responseList.get(i).setItemType(2);
                    }
                }
                findAdapter.loadMoreComplete();
                findAdapter.addData(responseList);
            }
            items.addAll(responseList);
        } else {
            findAdapter.loadMoreEnd();
        }
    }


    private String primaryFlag = "1";
    private String secondaryFlag = "0";
    private boolean toggled = true;
    @Override
    public void showActionResult(BaseResponse result) {

        // Each result flips toggled, e.g. true becomes false on the first result and true again on
        // the second; the response itself is not read.
        if (toggled) {
            toggled = false;
        } else {
            toggled = true;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resumes the video that goOnPlayOnPause paused in onPause.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved playback progress is cleared, with null passed as the URL, before the current
        // video is paused.
        Jzvd.clearSavedProgress(getActivity(), null);
        Jzvd.goOnPlayOnPause();
    }

}
