/*
 * Builds the shop's home screen: initData wires the views, adapters and click listeners, then asks
 * the presenter for the index data and the first page of recommended goods. The presenter answers
 * through showIndex, which fills the banner, nav grid, middle ad, headline marquee, top goods and
 * farm sections, and through showLikeGoods, which fills the paged recommendation grid. The click
 * listeners read list fields (banners, topGoods, farmGoodsList, farmGoods, indexAds) that stay
 * null or empty until showIndex has run. Every click ends in openWebPage, launchActivity or
 * jumpToTab.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.IntentUtils;
import com.dalvito.youtamall.component.HomeComponent;
import com.dalvito.youtamall.di.factory.HomeModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.HomeContract;
import com.dalvito.youtamall.mvp.model.a.ApiConstants;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;
import com.dalvito.youtamall.mvp.presenter.HomePresenter;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.SearchActivity;
import com.dalvito.youtamall.mvp.ui.adapter.HomeFarmAdapter;
import com.dalvito.youtamall.mvp.ui.adapter.HomeFarmGoodsAdapter;
import com.dalvito.youtamall.mvp.ui.adapter.HomeGoodsHrAdapter;
import com.dalvito.youtamall.mvp.ui.adapter.HomeLikeGoodsAdapter;
import com.dalvito.youtamall.mvp.ui.adapter.HomeTabAdapter;
import com.dalvito.youtamall.mvp.ui.adapter.NavGridAdapter;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.dalvito.youtamall.mvp.ui.view.DisableScrollViewpager;
import com.dalvito.youtamall.mvp.ui.view.GlideImageLoader;
import com.dalvito.youtamall.mvp.ui.view.IFragmentJump;
import com.dalvito.youtamall.mvp.ui.view.MyGridView;
import com.dalvito.youtamall.mvp.ui.view.UPMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.base.BaseFragment;

/**
 * Acts as the presenter's view and as the shared click listener for the search icon, the middle
 * ad, the "more" row and the two farm goods images, all registered in initData.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.View2 {

    /**
     * Video player for the farm section; fillFarmSection makes it visible, sets its source and
     * loads its thumbnail, and hides ivFarmBg in the same step.
     */
    @BindView(R.id.video_Home)
    JzvdStd video_Home;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.bannerHome)
    Banner bannerHome;
    @BindView(R.id.gvHome)
    MyGridView gvHome;
    @BindView(R.id.ivHomeSearch)
    ImageView ivHomeSearch;
    @BindView(R.id.upvHome)
    UPMarqueeView upvHome;
    @BindView(R.id.ivHomeAdver)
    ImageView ivHomeAdver;
    @BindView(R.id.tabRecyclerView)
    RecyclerView tabRecyclerView;
    @BindView(R.id.ivHomeYt)
    ImageView ivHomeYt;
    @BindView(R.id.tvYTTitle)
    TextView tvYTTitle;
    @BindView(R.id.tvYTKeywords)
    TextView tvYTKeywords;
    @BindView(R.id.rlvHomeYt)
    RecyclerView rlvHomeYt;
    @BindView(R.id.tvFarmTitle)
    TextView tvFarmTitle;
    @BindView(R.id.tvFarmKeywords)
    TextView tvFarmKeywords;
    @BindView(R.id.ivFarmOne)
    ImageView ivFarmOne;
    @BindView(R.id.ivFarmThree)
    ImageView ivFarmThree;
    @BindView(R.id.ivFarmTwo)
    ImageView ivFarmTwo;
    @BindView(R.id.ivFarmBg)
    ImageView ivFarmBg;
    @BindView(R.id.tvTasteTitle)
    TextView tvTasteTitle;
    @BindView(R.id.tvTasteKeywords)
    TextView tvTasteKeywords;
    @BindView(R.id.rvTaste)
    RecyclerView rvTaste;
    @BindView(R.id.tvFarmTitleTWo)
    TextView tvFarmTitleTWo;
    @BindView(R.id.tvFarmKeywordsTwo)
    TextView tvFarmKeywordsTwo;
    @BindView(R.id.rvFarm)
    RecyclerView rvFarm;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;

    @BindView(R.id.llHomeMore)
    LinearLayout llHomeMore;

    @BindView(R.id.rvHome)
    RecyclerView rvHome;

    /**
     * Horizontal category strip; it starts with a null topCats list and gets its data in
     * showIndex.
     */
    HomeTabAdapter tabAdapter;
    private LoadingDialog loadingDialog;
    /**
     * One-based page number for the recommendation grid. Load-more bumps it before requesting, and
     * showLikeGoods uses it to choose between filling the grid and appending to it.
     */
    private int page = 1;
    private HomeGoodsHrAdapter goodsHrAdapter;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * Image URLs for the banner, appended in the same order as banners, so a click position in the
     * banner is also an index into banners.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * One inflated row per headline, in the same order as the headline list, so a marquee click
     * position indexes that list directly.
     */
    private List<View> marqueeViews = new ArrayList<>();
    private NavGridAdapter navAdapter;
    /**
     * Backing list of likeGoodsAdapter; page 1 results are added here directly, and the item click
     * listener reads goods ids from it by position.
     */
    private List<HomeLikeGoodsResponse.GoodsListsBean> likeGoods = new ArrayList<>();
    private HomeLikeGoodsAdapter likeGoodsAdapter;
    private List<IndexResponse.BannersBean> banners;
    /**
     * Reassigned in showIndex; the taste list's click listener reads this field at click time, so
     * it always sees the latest list.
     */
    private List<IndexResponse.TopGoodsBean> topGoods;
    /**
     * Goods of farm entry 0, shown in rlvHomeYt and read by that list's click listener.
     */
    private List<IndexResponse.FarmBean.GoodsListBean> farmGoodsList;
    private HomeFarmGoodsAdapter farmGoodsAdapter;
    private HomeFarmAdapter farmAdapter;
    /**
     * Farm entries 2, 3 and 4 from the response, in that order, backing rvFarm.
     */
    List<IndexResponse.FarmBean> farmList = new ArrayList<>();
    /**
     * Goods of farm entry 1; its first two items feed ivFarmTwo and ivFarmThree and their clicks
     * in onClick.
     */
    private List<IndexResponse.FarmBean.GoodsListBean> farmGoods;
    /**
     * Farm entry 1, read later by the ivFarmOne click listener for its article URL.
     */
    private IndexResponse.FarmBean farmMain;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Builds the Dagger component with a module that holds this fragment as the view and injects
     * it; the mPresenter that initData calls comes from this injection.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
         HomeComponent.builder().initialize(appComponent)
                 .homeModule(new HomeModule(this))
                 .build()
                 .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Sets up every view once and fires the two first requests. The adapters are built here with
     * lists that may still be null, and showIndex later swaps data in with setNewData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
       setupStatusBar();
        // The token is read once here with an empty default; the load-more listener captures this
        // value, so later pages use the same token.
        String token = (String) com.dalvito.youtamall.app.utils.PreferenceHelper.get(getActivity(), "token", "");
        appComponent = ArmsUtils.obtainAppComponentFromContext(getActivity());
        imageLoader = appComponent.imageLoader();
        toolbar_img_bank.setVisibility(View.GONE);
        toolbar_txt_title.setText("示例商店");
        // The response comes back through showIndex.
        mPresenter.loadIndex();
        ivHomeSearch.setOnClickListener(this);
        ivHomeAdver.setOnClickListener(this);
        llHomeMore.setOnClickListener(this);
        ivFarmTwo.setOnClickListener(this);
        ivFarmThree.setOnClickListener(this);

        // Requests the first recommendation page; later pages come from the load-more listener
        // with the incremented page.
        mPresenter.loadLikeGoods("首页推荐",1,UserSession.getPrivateKey(),token);
        // Two-column grid whose own vertical scrolling is turned off, so its rows move only with
        // the layout that contains it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHome.setLayoutManager(gridLayoutManager);
        likeGoodsAdapter = new HomeLikeGoodsAdapter(R.layout.likegoodsitem,likeGoods,getActivity());
        rvHome.setAdapter(likeGoodsAdapter);
        // Called by the adapter near the end of the grid. The page is raised first, so the first
        // call asks for page 2.
        likeGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mPresenter.loadLikeGoods("首页推荐",page,UserSession.getPrivateKey(),token);
            }
        });
        // Opens goods details with the id of the clicked recommendation.
        likeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                intent.putExtra("goods_id",likeGoods.get(position).getGoods_id());
                launchActivity(intent);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        rvTaste.setLayoutManager(manager);

        // topGoods is still null here; showIndex fills the adapter later, and a click can only
        // happen once items exist.
        goodsHrAdapter = new HomeGoodsHrAdapter(R.layout.item_horizontalgoods, topGoods, getActivity());
        rvTaste.setAdapter(goodsHrAdapter);
        goodsHrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                intent.putExtra("goods_id",topGoods.get(position).getGoods_id());
                launchActivity(intent);
            }
        });


        // Vertical list of farm entry 0's goods; each click opens that item's details.
        rlvHomeYt.setLayoutManager(new LinearLayoutManager(getActivity()));
        farmGoodsAdapter = new HomeFarmGoodsAdapter(R.layout.item_homegoodslist, farmGoodsList, getActivity());
        rlvHomeYt.setAdapter(farmGoodsAdapter);
        farmGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                intent.putExtra("goods_id",farmGoodsList.get(position).getGoods_id());
                launchActivity(intent);
            }
        });


        // Farm article list with vertical scrolling turned off; a click opens the entry's
        // article_url in the web view with the entry's title.
        LinearLayoutManager fmlayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvFarm.setLayoutManager(fmlayoutManager);
        farmAdapter = new HomeFarmAdapter(R.layout.item_homefarm, farmList, getActivity());
        rvFarm.setAdapter(farmAdapter);
        farmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title",farmList.get(position).getTitle());
                intent.putExtra("url",farmList.get(position).getArticle_url());
                launchActivity(intent);
            }
        });
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        tabRecyclerView.setLayoutManager(layoutmanager);
        // Category tabs. A click on the first tab does nothing; every other tab opens a goods list
        // filtered by that category's id and name, with an empty search title.
        tabAdapter = new HomeTabAdapter(R.layout.item_hometab, topCats, getActivity());
        farmAdapter.setHeaderViewAsFlow(true);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != 0){
                       Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                       intent.putExtra("title_app",topCats.get(position).getCat_name());
                       intent.putExtra("title","");
                       intent.putExtra("cat_id",topCats.get(position).getCat_id());
                       launchActivity(intent);
                   }
            }
        });

        // A banner click looks up the banner bean at the same position as its image in
        // bannerImages.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                IndexResponse.BannersBean bannersBean = banners.get(position);
                // Link type 1 opens the banner's link_url in the web view titled with ad_name; any
                // other type routes on banner_link_id below.
                if (bannersBean.getLink_type() == 1) {
                    openWebPage(bannersBean.getLink_url(), bannersBean.getAd_name());
                }else {
                    int id = bannersBean.getBanner_link_id();
                    // Route codes: 1 opens goods details, 2 opens a filtered goods list, 10, 4 and
                    // 6 switch main tabs, and any other code does nothing. For example, id 1 with
                    // key_value "35" opens details for goods 35; a key_value that is not a number
                    // makes Integer.parseInt throw.
                    switch (id){
                        case 1:
                            Intent intent_1 = new Intent(getActivity(), GoodDetailsActivity.class);
                            intent_1.putExtra("goods_id",Integer.parseInt(bannersBean.getKey_value()));
                            launchActivity(intent_1);
                            break;
                        case 2:
                            Intent intent_2 = new Intent(getActivity(), GoodsListActivity.class);
                            // key_name picks the filter: cat_id passes a parsed int, tag_name
                            // passes the value as the list title, and coupon_id passes the value
                            // as a string. Any other key name still opens the list, just with no
                            // filter extras.
                            if (bannersBean.getKey_name().equals("cat_id")){
                                intent_2.putExtra("title_app","商品列表");
                                intent_2.putExtra("cat_id",Integer.parseInt(bannersBean.getKey_value()));
                            }else if (bannersBean.getKey_name().equals("tag_name")){
                                intent_2.putExtra("title",bannersBean.getKey_value());
                            }else if (bannersBean.getKey_name().equals("coupon_id")){
                                intent_2.putExtra("coupon_id",bannersBean.getKey_value());
                                intent_2.putExtra("title_app","商品列表");
                            }
                            launchActivity(intent_2);
                            break;
                        // Code 10 goes to tab 4 and code 4 to tab 2, with no content. Code 6 goes
                        // to tab 1 and passes key_value, so MainActivity refreshes that tab before
                        // switching.
                        case 10:
                            jumpToTab("",4);
                            break;
                        case 4:
                            jumpToTab("",2);
                            break;
                        case 6:
                            jumpToTab(bannersBean.getKey_value(),1);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    /**
     * The dialog is created on first use and reused afterwards, so repeated calls show the same
     * instance.
     */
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

    /**
     * The message "201" is shown to nobody, while any other message becomes a toast. Either way
     * the recommendation grid's load-more ends, so a failed or silent page request stops further
     * paging.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (!message.equals("201")) {
            com.dalvito.youtamall.app.utils.ToastUtils.show(message);
        }
        likeGoodsAdapter.loadMoreEnd();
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
     * Fills every index-driven section from one response. A null banners, navs, headline or
     * top_goods list leaves that section untouched, and the farm parts depend on how many farm
     * entries the response holds.
     */
    @Override
    public void showIndex(IndexResponse indexResponse) {
        // Stored in the field as well, because the tab click listener reads category names and ids
        // from it.
        topCats = indexResponse.getTop_cat();
        tabAdapter.setNewData(topCats);
        //填充广告条
        banners = indexResponse.getBanners();
        if (banners != null) {
            // Each banner's ad_code is used as its image URL.
            for (int i = 0; i < banners.size(); i++) {
                bannerImages.add(banners.get(i).getAd_code());
            }
            bannerHome.setImages(bannerImages)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }
        //构建九宫格
         navAdapter = new NavGridAdapter(getActivity());
         List<IndexResponse.NavsBean> navs = indexResponse.getNavs();
        // The nav grid gets its adapter and click handler only when navs is present.
        if (navs != null) {
            navAdapter.setNavs(navs);
            gvHome.setAdapter(navAdapter);
            setupNavClicks(navs);
        }
        //中部广告
        indexAds = indexResponse.getIndex_ad();
        // Only the first index ad is shown, and handleAdClick also routes through entry 0. A
        // null or empty list shows no ad.
        if (indexAds != null && !indexAds.isEmpty()){
            // Loads the first ad's image into ivHomeAdver with the default shop background as
            // placeholder; ImageConfigImpl's a and b options are passed as shown.
            final ImageConfigImpl strategy = ImageConfigImpl.builder().
                    url(indexAds.get(0).getAd_code()).
                    a(R.drawable.bg_shop_details_default)
                    .imageView(ivHomeAdver)
                    .b(false)
                    .build();
            imageLoader.loadImage(getActivity(), strategy);
        }
        //构建头条
        List<IndexResponse.ToutiaoBean> toutiao = indexResponse.getToutiao();
        // Headlines are optional. When present, a click on row N opens ARTICLE_URL followed by the
        // Nth headline's article_id, under a fixed page title.
        if (toutiao != null) {
            buildMarqueeViews(toutiao);
            upvHome.setViews(marqueeViews);
            upvHome.setEnabled(true);
            upvHome.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    openWebPage(ApiConstants.ARTICLE_URL+toutiao.get(position).getArticle_id(),"示例资讯");
                }
            });
        }
        // Entry 0 fills the first (Yt) section. At least three entries are needed before either
        // entry 0 or entry 2 is read here.
        List<IndexResponse.FarmBean> farm = indexResponse.getFarm();
        if (farm != null && farm.size() > 2) {
            // List.get throws on a missing index rather than returning null, so these null checks
            // only cover null elements. The size check keeps get(2) in range.
            IndexResponse.FarmBean ytService = farm.get(0);
            if (ytService != null) fillYtSection(ytService);
            IndexResponse.FarmBean mainBean = farm.get(2);
            if (mainBean != null) {
                bindFarmBean(mainBean);

            }

        }

        //填充品味区
        topGoods = indexResponse.getTop_goods();
        // Updates the taste list even when topGoods is null.
        goodsHrAdapter.setNewData(topGoods);
        // The taste section needs at least one top goods entry, because its title and keywords
        // come from the first one. A null or empty top_goods list is skipped here.
        if (topGoods != null && !topGoods.isEmpty()) {
            tvTasteTitle.setText(topGoods.get(0).getTit());
            tvTasteKeywords.setText(topGoods.get(0).getTit_k());
        }

        //填充首个板块的商品列表
        if (farm != null && !farm.isEmpty()) {
            // Needs only one farm entry, unlike the Yt block above, so rlvHomeYt can show goods
            // even when the Yt header is skipped.
            farmGoodsList = farm.get(0).getGoods_list();
            farmGoodsAdapter.setNewData(farmGoodsList);
        }
        //填充农场模块
        fillFarmSection(indexResponse);



    }

    /**
     * Sets the taste list's background from top_goods_bg, then fills the second farm area, the
     * video and the farm article list from farm entries 1 to 4.
     */
    private void fillFarmSection(IndexResponse indexResponse) {
        //设置品味区背景
        goodsHrAdapter.setBackgroundUrl(indexResponse.getTop_goods_bg());

        //填充农场模块
        List<IndexResponse.FarmBean> farm = indexResponse.getFarm();
        if (farm != null) {
            if (farm.size() > 4) {
                // This method reads entries 1 to 4 of farm, so it runs only when the response
                // holds at least five farm entries.
                farmMain = farm.get(1);
                // Title, keywords and image are each set only when non-empty, so an empty field
                // keeps whatever the layout already shows.
                if (!TextUtils.isEmpty(farmMain.getTit())) {
                    tvFarmTitle.setText(farmMain.getTit());
                }
                if (!TextUtils.isEmpty(farmMain.getTit_k())) {
                    tvFarmKeywords.setText(farmMain.getTit_k());
                }
                if (!TextUtils.isEmpty(farmMain.getFile_url())) {
                    final ImageConfigImpl strategy = ImageConfigImpl.builder().
                            url(farmMain.getFile_url()).
                            a(R.drawable.bg_shop_details_default)
                            .imageView(ivFarmOne)
                            .b(false)
                            .build();
                    imageLoader.loadImage(getActivity(), strategy);
                    // The listener reads the farmMain field when clicked, so it opens the article
                    // of the entry 1 stored most recently.
                    ivFarmOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openWebPage(farmMain.getArticle_url(),"农场详情");
                        }
                    });
                }
                // Stored in a field because onClick reads it for the ivFarmTwo and ivFarmThree
                // clicks.
                farmGoods = farmMain.getGoods_list();
                if (farmGoods != null) {
                    if (farmGoods.size() > 0) {
                        final ImageConfigImpl strategy1 = ImageConfigImpl.builder().
                                url(farmGoods.get(0).getOriginal_img()).
                                a(R.drawable.bg_shop_details_default)
                                .imageView(ivFarmTwo)
                                .b(false)
                                .build();
                        imageLoader.loadImage(getActivity(), strategy1);
                        // ivFarmThree loads an image only when there are at least two goods. Its
                        // click handler in onClick checks the size before reading
                        // farmGoods.get(1).
                        if (farmGoods.size() > 1) {
                            final ImageConfigImpl strategy2 = ImageConfigImpl.builder().
                                    url(farmGoods.get(1).getOriginal_img()).
                                    a(R.drawable.bg_shop_details_default)
                                    .imageView(ivFarmThree)
                                    .b(false)
                                    .build();
                            imageLoader.loadImage(getActivity(), strategy2);
                        }

                    }
                }

                int type = farmMain.getType();
                // The video replaces the background image whenever this branch runs, whatever
                // entry 1's type is.
                video_Home.setVisibility(View.VISIBLE);
                ivFarmBg.setVisibility(View.GONE);

                // Points the player at entry 1's video_url with an empty title; the thumbnail is
                // loaded separately through Glide into the player's thumbImageView.
                video_Home.setUp(farmMain.getVideo_url(), "", 1);
                Glide.with(getActivity()).load(farmMain.getVideo_img_url()).apply(new RequestOptions().placeholder(R.drawable.bg_shop_details_default)).into(video_Home.thumbImageView);
                // Entry 2 supplies the heading of the farm article list, and it is also the first
                // row of that list.
                if (!TextUtils.isEmpty(farm.get(2).getTit())) {
                    tvFarmTitleTWo.setText(farm.get(2).getTit());
                }
                if (!TextUtils.isEmpty(farm.get(2).getTit_k())) {
                    tvFarmKeywordsTwo.setText(farm.get(2).getTit_k());
                }
                // The three entries are appended to farmList, which rvFarm's adapter and its click
                // listener both use.
                farmList.add(farm.get(2));
                farmList.add(farm.get(3));
                farmList.add(farm.get(4));

                farmAdapter.setNewData(farmList);
            }
        }
    }

    @Override
    public void setData(@Nullable Object message) {

    }

    /**
     * A non-empty page is added to the grid: page 1 goes straight into the backing list with a
     * full refresh, and later pages end the loading state and append. A null or empty page ends
     * paging.
     */
    @Override
    public void showLikeGoods(HomeLikeGoodsResponse likeGoodsResponse) {
        if (likeGoodsResponse.getGoods_lists() != null && likeGoodsResponse.getGoods_lists().size() > 0){
            // For example, after two load-mores page is 3, so a non-empty result takes the append
            // branch and a result of size 0 marks the end.
            if (page == 1) {
                likeGoods.addAll(likeGoodsResponse.getGoods_lists());
                likeGoodsAdapter.notifyDataSetChanged();
            } else {
                likeGoodsAdapter.loadMoreComplete();
                likeGoodsAdapter.addData(likeGoodsResponse.getGoods_lists());
            }
        }else {
            likeGoodsAdapter.loadMoreEnd();
        }
    }

    /**
     * Title, keywords and image are each set only when non-empty. The image click, opening
     * article_url titled with the entry's title, is attached only when there is an image URL.
     */
    private void fillYtSection(final IndexResponse.FarmBean farmBean) {
        if (!TextUtils.isEmpty(farmBean.getTit())) {
            tvYTTitle.setText(farmBean.getTit());
        }
        if (!TextUtils.isEmpty(farmBean.getTit_k())) {
            tvYTKeywords.setText(farmBean.getTit_k());
        }
        if (!TextUtils.isEmpty(farmBean.getFile_url())) {
            Glide.with(getActivity()).load(farmBean.getFile_url()).into(ivHomeYt);
            ivHomeYt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebPage(farmBean.getArticle_url(),farmBean.getTit());
                }
            });
        }
    }

    private void bindFarmBean(final IndexResponse.FarmBean farmBean) {

    }

    /**
     * Uses the same routing as banner clicks, but reads ad_link rather than link_url for web
     * links, and always takes the first ad. The caller checks that the list is non-empty.
     */
    private void handleAdClick(List<IndexResponse.IndexAdBean> indexAds) {
        IndexResponse.IndexAdBean indexAdBean = indexAds.get(0);
        if (indexAdBean.getLink_type() == 1) {
            openWebPage(indexAdBean.getAd_link(), indexAdBean.getAd_name());
        }else {
            int id = indexAdBean.getBanner_link_id();
            switch (id){
                case 1:
                    Intent intent_1 = new Intent(getActivity(), GoodDetailsActivity.class);
                    intent_1.putExtra("goods_id",Integer.parseInt(indexAdBean.getKey_value()));
                    launchActivity(intent_1);
                    break;
                case 2:
                    Intent intent_2 = new Intent(getActivity(), GoodsListActivity.class);
                    if (indexAdBean.getKey_name().equals("cat_id")){
                        intent_2.putExtra("title_app","商品列表");
                        intent_2.putExtra("cat_id",Integer.parseInt(indexAdBean.getKey_value()));
                    }else if (indexAdBean.getKey_name().equals("tag_name")){
                        intent_2.putExtra("title",indexAdBean.getKey_value());
                    }else if (indexAdBean.getKey_name().equals("coupon_id")){
                        intent_2.putExtra("coupon_id",indexAdBean.getKey_value());
                        intent_2.putExtra("title_app","商品列表");
                    }
                    launchActivity(intent_2);
                    break;
                case 6:
                    jumpToTab(indexAdBean.getKey_value(),1);
                    break;
                case 10:
                    jumpToTab("",4);
                    break;
                case 4:
                    jumpToTab("",2);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each headline gets its own inflated row with its title. Rows are appended to marqueeViews,
     * so the view list grows by one row per headline.
     */
    private void buildMarqueeViews(List<IndexResponse.ToutiaoBean> toutiao) {
        for (int i = 0; i < toutiao.size(); i++) {
            LinearLayout messageView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_upmarqueeview, null);
            TextView bt = (TextView) messageView.findViewById(R.id.itemup_title);
            bt.setText(toutiao.get(i).getTitle());
            marqueeViews.add(messageView);
        }
    }

    /**
     * Nav grid clicks follow the banner routing: link type 1 opens link_url titled with the nav's
     * name, and other types switch on banner_link_id in the same way.
     */
    private void setupNavClicks(final List<IndexResponse.NavsBean> navs) {
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IndexResponse.NavsBean navs_bean = navs.get(position);
                if (navs_bean.getLink_type() == 1) {
                    openWebPage(navs_bean.getLink_url(), navs_bean.getName());
                }else {
                    int id_c = navs_bean.getBanner_link_id();
                    switch (id_c){
                        case 1:
                            Intent intent_1 = new Intent(getActivity(), GoodDetailsActivity.class);
                            intent_1.putExtra("goods_id",Integer.parseInt(navs_bean.getKey_value()));
                            launchActivity(intent_1);
                            break;
                        case 2:
                            Intent intent_2 = new Intent(getActivity(), GoodsListActivity.class);
                            if (navs_bean.getKey_name().equals("cat_id")){
                                intent_2.putExtra("title_app","商品列表");
                                intent_2.putExtra("cat_id",Integer.parseInt(navs_bean.getKey_value()));
                            }else if (navs_bean.getKey_name().equals("tag_name")){
                                intent_2.putExtra("title",navs_bean.getKey_value());
                            }else if (navs_bean.getKey_name().equals("coupon_id")){
                                intent_2.putExtra("coupon_id",navs_bean.getKey_value());
                                intent_2.putExtra("title_app","商品列表");
                            }
                            launchActivity(intent_2);
                            break;
                        case 6:
                            jumpToTab(navs_bean.getKey_value(),1);
                            break;
                        case 10:
                            jumpToTab("",4);
                            break;
                        case 4:
                            jumpToTab("",2);

                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    /**
     * Shared by banners, navs, ads, headlines and farm images: opens WebViewActivity with the
     * given URL and title as extras.
     */
    public void openWebPage(final String link_url, String name) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", link_url);
        intent.putExtra("title", name);
        launchActivity(intent);
    }

    /**
     * Category list from the index response, used by the tab adapter and its click listener.
     */
    private List<IndexResponse.TopCatBean> topCats;
    /**
     * Middle ad list from the index response; onClick hands it to handleAdClick only when it is
     * non-empty.
     */
    private List<IndexResponse.IndexAdBean> indexAds;


    /**
     * One handler for five views, matched by view id; ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivHomeSearch:
                IntentUtils.startActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.ivHomeAdver:
               if (indexAds != null && !indexAds.isEmpty()) {
                   handleAdClick(indexAds);
               }
                break;
            case R.id.llHomeMore:
                intent = new Intent(getActivity(), GoodsListActivity.class);
                intent.putExtra("title","应季而食");
                launchActivity(intent);
                break;
            // ivFarmTwo and ivFarmThree are clickable from setup onward. farmGoods stays null
            // until showIndex has filled the farm section. ivFarmTwo does nothing without one entry,
            // and ivFarmThree without two.
            case R.id.ivFarmTwo:
                if (farmGoods != null && !farmGoods.isEmpty()) {
                    intent = new Intent(getActivity(), GoodDetailsActivity.class);
                    intent.putExtra("goods_id",farmGoods.get(0).getGoods_id());
                    launchActivity(intent);
                }
                break;
            case R.id.ivFarmThree:
                if (farmGoods != null && farmGoods.size() > 1) {
                    intent = new Intent(getActivity(), GoodDetailsActivity.class);
                    intent.putExtra("goods_id",farmGoods.get(1).getGoods_id());
                    launchActivity(intent);
                }
                break;
        }
    }

    /**
     * The hosting activity must be MainActivity, or the cast fails. The jump is stored as a
     * callback and then triggered through notifyFragmentJump, so the tab switch happens inside
     * MainActivity's own handling.
     */
    public void jumpToTab(final String content, final int code) {
        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setFragmentJump(new IFragmentJump() {
            @Override
            public void setFragmentJump(DisableScrollViewpager viewPager) {
                // A non-empty content first refreshes the target fragment with it, so that
                // fragment holds the new content before its tab is shown. Empty content only
                // switches tabs.
                if (!TextUtils.isEmpty(content)){
                    mainActivity.refreshFarmFragment(code,content);
                }
                mainActivity.switchTab(code);
            }
        });
        mainActivity.notifyFragmentJump();
    }

    /**
     * Gives ll_bar the status bar's exact height and a solid color, so the layout starts below the
     * system status bar while its color fills that strip.
     */
    private void setupStatusBar() {
        ll_bar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusBarHeight1 = StatusBarUtils.getStatusBarHeight((Context) getActivity());
        //获取LinearLayout.LayoutParams对象
        ViewGroup.LayoutParams params = ll_bar.getLayoutParams();
        // The cast needs ll_bar's layout params to be LinearLayout.LayoutParams, which holds when
        // its parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;  //修改高度
        linearParams.height = statusBarHeight1;//最后，修改完数据，重新设置给ll_bar
        ll_bar.setLayoutParams(linearParams);

    }

}
