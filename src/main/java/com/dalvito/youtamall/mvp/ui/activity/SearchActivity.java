/*
 * Goods search screen: a keyword from the keyboard action, a history tag or a sort tab sends a
 * paged search request through the presenter. The presenter answers with showGoodsRecommend for
 * results or showMessage for failures. The state behind these calls (keyword, page, sort field and
 * sort order) lives in fields, so load-more repeats the last search with the next page. A keyword
 * is written to the "searchContent" preference, most recent first, only after a search returns
 * goods. The first five stored entries are shown as tags.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.DaggerSearchComponent;
import com.dalvito.youtamall.di.factory.SearchModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.presenter.SearchPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.SearchGoodsAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.FlowLayout;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.TagAdapter;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class SearchActivity extends BaseActivity<SearchPresenter> implements View.OnClickListener, GoodsRecommendContract.View2 {
    @BindView(R.id.empty_search)
    LinearLayout empty_search;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearchCancel)
    TextView tvSearchCancel;
    @BindView(R.id.tllSearch)
    TagFlowLayout tllSearch;
    @BindView(R.id.tvSearchEmpty)
    TextView tvSearchEmpty;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvComprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tvSalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llComprehensive)
    RelativeLayout llComprehensive;
    @BindView(R.id.llSalesVolume)
    RelativeLayout llSalesVolume;
    @BindView(R.id.llPrice)
    RelativeLayout llPrice;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.llHistoricalSearch)
    LinearLayout llHistoricalSearch;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;

    /**
     * Set to 1 by every new search, tag click or sort change, and incremented by load-more. Both
     * callbacks use it to tell a first page (replace results) from a later page (append results).
     */
    private int pageNumber = 1;
    /**
     * Holds every stored history entry, not just the five shown. Because the shown tags are its
     * first entries in the same order, a tag's position indexes this list directly.
     */
    private List<String> searchHistory = new ArrayList<>();
    private TagAdapter tagAdapter;

    private SearchGoodsAdapter goodsAdapter;
    /**
     * The same list object is given to the adapter, so clearing or filling it changes what the
     * adapter shows.
     */
    List<HomeLikeGoodsResponse.GoodsListsBean> goodsList=new ArrayList<>();
    /**
     * Empty until the sales or price tab is used, so a keyword search before that sends no sort
     * field.
     */
    private String sortField = "";//price  count
    private String sortOrder = "asc";//asc  desc
    /**
     * The keyword of the last search sent. Load-more reuses it and saveSearchHistory stores it, so
     * both ignore any later edits in the box that were not searched.
     */
    private String searchedKeyword = "";
    /**
     * Records the direction sent by the last price-tab click. The next click sends the opposite,
     * and the first click sends ascending.
     */
    private boolean priceAscending;
    /**
     * Same toggle for the sales tab: the first click sends "asc", the next "desc", and so on.
     */
    private boolean salesAscending;

    private Drawable comprehensiveIcon, priceIcon, goodsDefaultIcon,priceUpIcon,priceDownIcon;
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBar(this, false, false);
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupStatusBar();
        toolbar_txt_title.setText(getString(R.string.search_search));
        toolbar_img_bank.setOnClickListener(this);
        tvSearchEmpty.setOnClickListener(this);
        tvSearchCancel.setOnClickListener(this);
        etSearch.setOnEditorActionListener(editorActionListener);

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter=new SearchGoodsAdapter(R.layout.itm_goodslist,goodsList, this);
        rvSearch.setAdapter(goodsAdapter);

        refreshSearchTags();
        llComprehensive.setOnClickListener(this);
        tvComprehensive.setOnClickListener(this);
        llSalesVolume.setOnClickListener(this);
        tvSalesVolume.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tllSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Uses the full history list; the position matches because the shown tags are its
                // first entries in the same order.
                String keyword= searchHistory.get(position);
                etSearch.setText(keyword);
                searchedKeyword=keyword;
                pageNumber=1;
                // Sends the current sortField and sortOrder, so a chosen sort carries over to the
                // tag search.
                mPresenter.searchGoods(keyword,pageNumber,sortField,sortOrder,UserSession.getPrivateKey(),UserSession.getToken());
                return false;
            }
        });

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                String keyword=searchedKeyword;
                // The page moves forward before the request. A failed later page does not move it
                // back, but showMessage ends load-more.
                pageNumber++;
                mPresenter.searchGoods(keyword,pageNumber,sortField,sortOrder,UserSession.getPrivateKey(),UserSession.getToken());
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, GoodDetailsActivity.class);
                // The position indexes goodsList, the same list the adapter shows, so it points to
                // the tapped goods item.
                intent.putExtra("goods_id", goodsList.get(position).getGoods_id());
                SearchActivity.this.launchActivity(intent);
            }
        });


        /*以下代码是给Drawable设置大小，不设置不显示小图标*/
        comprehensiveIcon = getResources().getDrawable(R.drawable.icon_comprehensive);
        comprehensiveIcon.setBounds(0, 0, comprehensiveIcon.getMinimumWidth(), comprehensiveIcon.getMinimumHeight());
        goodsDefaultIcon = getResources().getDrawable(R.drawable.icon_goodsdefault);
        goodsDefaultIcon.setBounds(0, 0, goodsDefaultIcon.getMinimumWidth(), goodsDefaultIcon.getMinimumHeight());
        priceIcon = getResources().getDrawable(R.drawable.icon_price);
        priceIcon.setBounds(0, 0, priceIcon.getMinimumWidth(), priceIcon.getMinimumHeight());
        priceUpIcon = getResources().getDrawable(R.drawable.icon_price_top);
        priceUpIcon.setBounds(0, 0, priceUpIcon.getMinimumWidth(), priceUpIcon.getMinimumHeight());
        priceDownIcon = getResources().getDrawable(R.drawable.icon_price_bottom);
        priceDownIcon.setBounds(0, 0, priceDownIcon.getMinimumWidth(), priceDownIcon.getMinimumHeight());

    }

    /**
     * Stores the list comma-joined with a trailing comma, putting this keyword first and dropping
     * its older copy. For example, stored "a,b," and keyword "b" give [a,b], then [b,a], which is
     * stored as "b,a,".
     */
    private void saveSearchHistory(String searchContent) {
        String searchHistory = (String) PreferenceHelper.get(this, "searchContent", "");  //获取记录
        // String.split drops trailing empty parts, so "a,b," gives [a,b]. An empty stored value
        // gives one empty entry, and a value such as "," gives no entries and leads to the else
        // branch below.
        String[] searchHistoryArray=searchHistory.split(",");

        List<String> searchListHistory = new ArrayList<String>(Arrays.asList(searchHistoryArray));
        if (searchListHistory.size() > 0) {
            for (int i = 0; i < searchListHistory.size(); i++) {
                // Only the first equal entry is removed before the loop breaks.
                if (searchContent.equals(searchListHistory.get(i))) {
                    searchListHistory.remove(i);
                    break;
                }
            }
            // With nothing stored, the list is [""] and the keyword goes in front of it, so "shoe"
            // is saved as "shoe,," and reads back as just [shoe].
            searchListHistory.add(0, searchContent);
        }

        if (searchListHistory.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < searchListHistory.size(); i++) {
                builder.append(searchListHistory.get(i) + ",");
            }
            PreferenceHelper.put(this, "searchContent", builder.toString());
        } else {
            PreferenceHelper.put(this, "searchContent", searchContent + ",");
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SearchActivity.this, R.style.CustomDialog, false);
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
        // A "201" message shows no toast but still goes through the page-1 and load-more handling
        // below.
        if (!message.equals("201"))
            ToastUtils.show(message);

        // Any failure ends load-more. A failed request for page 1 also drops the previous results
        // and shows the empty view.
        if (pageNumber == 1) {
            showNoResults();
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

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires for the Send or Done IME actions, or for a hardware Enter key-down.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                String keyword = etSearch.getText().toString().trim();
                // An empty keyword only shows a toast; no request is sent and the previous results
                // stay.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show("请输入内容");
                } else {
                    searchedKeyword=keyword;
                    pageNumber=1;
                    mPresenter.searchGoods(keyword,pageNumber,sortField,sortOrder,UserSession.getPrivateKey(),UserSession.getToken());
                }
                // Returning false in every branch leaves the event to the default handling as
                // well.
                return false;
            }
            return false;
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_img_bank:
                finish();;
                break;
            case R.id.llComprehensive:
            case R.id.tvComprehensive:
                // This tab only changes colours and icons; it sends no request and leaves
                // sortField and sortOrder as they are.
                tvComprehensive.setCompoundDrawables(null, null, comprehensiveIcon, null);
                tvComprehensive.setTextColor(getResources().getColor(R.color.color_01D95C));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setCompoundDrawables(null, null, priceIcon, null);
                break;
            case R.id.llSalesVolume:
            case R.id.tvSalesVolume:
                tvSalesVolume.setTextColor(getResources().getColor(R.color.color_01D95C));
                tvComprehensive.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvComprehensive.setCompoundDrawables(null, null, goodsDefaultIcon, null);
                tvPrice.setCompoundDrawables(null, null, priceIcon, null);



                // Reads the box directly rather than searchedKeyword, so whatever is typed now
                // becomes the searched keyword. An empty box is not checked here.
                String keyword1=etSearch.getText().toString().trim();
                searchedKeyword=keyword1;
                pageNumber=1;
                sortField="count";
                // Flips the direction and sends it: starting from false, the first click sends
                // "asc" and the second sends "desc".
                if(salesAscending){
                    salesAscending=false;
                    sortOrder="desc";
                    mPresenter.searchGoods(keyword1,pageNumber,sortField,sortOrder,UserSession.getPrivateKey(),UserSession.getToken());
                }else{
                    salesAscending=true;
                    sortOrder="asc";
                    mPresenter.searchGoods(keyword1,pageNumber,sortField,sortOrder,UserSession.getPrivateKey(),UserSession.getToken());
                }



                break;
            case R.id.llPrice:
            case R.id.tvPrice:
                tvPrice.setTextColor(getResources().getColor(R.color.color_01D95C));
                tvComprehensive.setTextColor(getResources().getColor(R.color.color_333333));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.color_333333));
                tvComprehensive.setCompoundDrawables(null, null, goodsDefaultIcon, null);

                pageNumber=1;
                sortField="price";
                String keyword=etSearch.getText().toString().trim();
                searchedKeyword=keyword;
                // Same toggle as sales, with the arrow icon showing the direction just sent: up
                // for "asc", down for "desc".
                if(priceAscending){
                    priceAscending=false;
                    tvPrice.setCompoundDrawables(null, null, priceDownIcon, null);
                    sortOrder="desc";
                    mPresenter.searchGoods(keyword,pageNumber,sortField,sortOrder,UserSession.getPrivateKey(),UserSession.getToken());
                }else{
                    priceAscending=true;
                    tvPrice.setCompoundDrawables(null, null, priceUpIcon, null);
                    sortOrder="asc";
                    mPresenter.searchGoods(keyword,pageNumber,sortField,sortOrder,UserSession.getPrivateKey(),UserSession.getToken());
                }


                break;
            case R.id.tvSearchCancel:
                pageNumber=1;
                // Empties the backing list and hides the result views; the page is reset so the
                // next search starts from page 1.
                goodsList.clear();
                rvSearch.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.tvSearchEmpty:
                // Deletes the stored history, then refreshes so the tag area is hidden.
                PreferenceHelper.remove(this, "searchContent");
                refreshSearchTags();
                break;
        }
    }

    public void refreshSearchTags() {
        // Rebuilt from the preference on each call, so the list and the stored value stay in step.
        if (searchHistory.size()>0){
            searchHistory.clear();
        }
        String searchHistoryFromSP = (String) PreferenceHelper.get(this, "searchContent", "");  //获取记录
        // With no stored history the tag area is hidden and the adapter is left as it was.
        if (TextUtils.isEmpty(searchHistoryFromSP)) {
            tllSearch.setVisibility(View.GONE);
            return;
        }
        tllSearch.setVisibility(View.VISIBLE);
        String[] searchHistoryArray=searchHistoryFromSP.split(",");
        for (int i = 0; i < searchHistoryArray.length; i++) {
           searchHistory.add(searchHistoryArray[i]);
        }

        // 最多显示5条历史记录
        List<String> searchhistory = new ArrayList<>();
        // Limits the tags to five: with seven stored entries, only entries 0 to 4 become tags.
        if (searchHistory.size() > 5) {
            for (int i = 0; i < 5; i++) {
                searchhistory.add(searchHistory.get(i).toString());
            }
        } else {
            for (int i = 0; i < searchHistory.size(); i++) {
                searchhistory.add(searchHistory.get(i).toString());
            }
        }

        // The adapter is created once and bound to the layout; later refreshes only swap its data.
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<String>(searchhistory) {
                @Override
                public View getView(FlowLayout parent, int position, String keyword) {
                    TextView product_search = (TextView) createTagView(parent, position, keyword);
                    return product_search;
                }

                private TextView createTagView(FlowLayout parent, int position, String keyword) {
                    TextView product_search_content = (TextView) getLayoutInflater()
                            .inflate(R.layout.search_text, tllSearch, false);
                    product_search_content.setText(keyword);
                    return product_search_content;
                }
            };
            tllSearch.setAdapter(tagAdapter);
        } else {
            tagAdapter.setTagDatas(searchhistory);
        }
    }

    @Override
    public void showGoodsRecommend(HomeLikeGoodsResponse data) {
        List<HomeLikeGoodsResponse.GoodsListsBean> goodsListsBeanS=data.getGoods_lists();
        // Any response hides the empty view. A page 1 with no goods shows it again below.
        empty_search.setVisibility(View.GONE);
        // Only a non-empty result saves the keyword into history, so searches with no goods are
        // never remembered.
        if (goodsListsBeanS!=null&&goodsListsBeanS.size()>0){
            saveSearchHistory(searchedKeyword);
            refreshSearchTags();

            rvSearch.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
            // A first page replaces the list and resets the adapter; a later page is appended and
            // marks load-more as done so it can trigger again.
            if (pageNumber==1){
                goodsList.clear();
                goodsList.addAll(goodsListsBeanS);
                goodsAdapter.setNewData(goodsList);
            }else {
                goodsAdapter.loadMoreComplete();
                goodsAdapter.addData(goodsListsBeanS);
            }
        }else{
            if (pageNumber==1){
                showNoResults();
            }
            // Whether or not it is page 1, an empty result stops load-more so no further page is
            // requested.
            goodsAdapter.loadMoreEnd();
        }
    }

    /** A first page with no goods: the previous results go and the empty view shows. */
    private void showNoResults() {
        goodsList.clear();
        // Passing the cleared list resets the adapter, so old results vanish along with the list.
        goodsAdapter.setNewData(goodsList);
        empty_search.setVisibility(View.VISIBLE);
    }


    private void setupStatusBar() {
        StatusBarUtils.setLightMode(false, this);
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        // Gives the placeholder bar the status bar height so the toolbar and content start below
        // the status bar.
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusHeight;
        ll_bar.setLayoutParams(layoutParams);
    }

}
