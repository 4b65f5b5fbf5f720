/*
 * Binds the views of HomeFragment's layout onto its fields and releases them again. The
 * constructor looks up each id under the given root view with Butterknife's
 * Utils.findRequiredViewAsType, which checks both that the view exists and that it has the
 * expected class, then writes it into the matching non-private field of the target. unbind() must
 * come after the constructor and may run only once: it drops the stored target and nulls the same
 * fields in the same order, so the fragment keeps no view references once its layout is gone.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.view.MyGridView;
import com.dalvito.youtamall.mvp.ui.view.UPMarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it, and unbind() clears it to null,
   * using that null as its marker that unbinding already happened.
   */
  private HomeFragment target;

  /**
   * Runs on the main thread, with source being the root of the inflated layout. Each lookup throws
   * if its id is absent or the view has another class, naming the field through the description
   * string. The layout and this list must therefore change together: a view added to the layout
   * needs a line here and a matching null line in unbind().
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.bannerHome, "field 'bannerHome'", Banner.class);
    target.gvHome = Utils.findRequiredViewAsType(source, R.id.gvHome, "field 'gvHome'", MyGridView.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.ivHomeSearch, "field 'ivHomeSearch'", ImageView.class);
    target.ivHomeAdver = Utils.findRequiredViewAsType(source, R.id.ivHomeAdver, "field 'ivHomeAdver'", ImageView.class);
    target.upvHome = Utils.findRequiredViewAsType(source, R.id.upvHome, "field 'upvHome'", UPMarqueeView.class);
    target.tvYTTitle = Utils.findRequiredViewAsType(source, R.id.tvYTTitle, "field 'tvYTTitle'", TextView.class);
    target.tvYTKeywords = Utils.findRequiredViewAsType(source, R.id.tvYTKeywords, "field 'tvYTKeywords'", TextView.class);
    target.ivHomeYt = Utils.findRequiredViewAsType(source, R.id.ivHomeYt, "field 'ivHomeYt'", ImageView.class);
    target.rlvHomeYt = Utils.findRequiredViewAsType(source, R.id.rlvHomeYt, "field 'rlvHomeYt'", RecyclerView.class);
    target.rvTaste = Utils.findRequiredViewAsType(source, R.id.rvTaste, "field 'rvTaste'", RecyclerView.class);
    target.llHomeMore = Utils.findRequiredViewAsType(source, R.id.llHomeMore, "field 'llHomeMore'", LinearLayout.class);
    target.tvFarmTitle = Utils.findRequiredViewAsType(source, R.id.tvFarmTitle, "field 'tvFarmTitle'", TextView.class);
    target.tvFarmKeywords = Utils.findRequiredViewAsType(source, R.id.tvFarmKeywords, "field 'tvFarmKeywords'", TextView.class);
    target.ivFarmOne = Utils.findRequiredViewAsType(source, R.id.ivFarmOne, "field 'ivFarmOne'", ImageView.class);
    target.ivFarmTwo = Utils.findRequiredViewAsType(source, R.id.ivFarmTwo, "field 'ivFarmTwo'", ImageView.class);
    target.ivFarmThree = Utils.findRequiredViewAsType(source, R.id.ivFarmThree, "field 'ivFarmThree'", ImageView.class);
    target.ivFarmBg = Utils.findRequiredViewAsType(source, R.id.ivFarmBg, "field 'ivFarmBg'", ImageView.class);
    // The player view is cast to JzvdStd, so the layout must declare that class or a subclass at
    // this id.
    target.video_Home = Utils.findRequiredViewAsType(source, R.id.video_Home, "field 'video_Home'", JzvdStd.class);
    target.tvFarmTitleTWo = Utils.findRequiredViewAsType(source, R.id.tvFarmTitleTWo, "field 'tvFarmTitleTWo'", TextView.class);
    target.tvFarmKeywordsTwo = Utils.findRequiredViewAsType(source, R.id.tvFarmKeywordsTwo, "field 'tvFarmKeywordsTwo'", TextView.class);
    target.tvTasteTitle = Utils.findRequiredViewAsType(source, R.id.tvTasteTitle, "field 'tvTasteTitle'", TextView.class);
    target.tvTasteKeywords = Utils.findRequiredViewAsType(source, R.id.tvTasteKeywords, "field 'tvTasteKeywords'", TextView.class);
    target.rvFarm = Utils.findRequiredViewAsType(source, R.id.rvFarm, "field 'rvFarm'", RecyclerView.class);
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabRecyclerView, "field 'tabRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the fragment.
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled here, so the fragment stops referencing views of a
    // destroyed layout. A field missed here would keep its view alive.
    target.ll_bar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.rvHome = null;
    target.bannerHome = null;
    target.gvHome = null;
    target.ivHomeSearch = null;
    target.ivHomeAdver = null;
    target.upvHome = null;
    target.tvYTTitle = null;
    target.tvYTKeywords = null;
    target.ivHomeYt = null;
    target.rlvHomeYt = null;
    target.rvTaste = null;
    target.llHomeMore = null;
    target.tvFarmTitle = null;
    target.tvFarmKeywords = null;
    target.ivFarmOne = null;
    target.ivFarmTwo = null;
    target.ivFarmThree = null;
    target.ivFarmBg = null;
    target.video_Home = null;
    target.tvFarmTitleTWo = null;
    target.tvFarmKeywordsTwo = null;
    target.tvTasteTitle = null;
    target.tvTasteKeywords = null;
    target.rvFarm = null;
    target.tabRecyclerView = null;
  }
}
