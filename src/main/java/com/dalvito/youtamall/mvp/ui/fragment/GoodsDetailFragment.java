/*
 * Handles the two orders in which a description and the view can arrive. Both setGoodsDesc and
 * onCreateView call showGoodsDesc, which loads only when the bound WebView and a non-empty text
 * both exist, so whichever comes second triggers the load. Before loading, the text is wrapped in
 * a minimal HTML page sized to the device width.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvito.youtamall.R;

/**
 * Goods description page (second page of the goods detail pager): shows the HTML description in a
 * WebView. setGoodsDesc may come before the view exists; the text is kept and loaded in
 * onCreateView.
 */
public class GoodsDetailFragment extends Fragment {
    @BindView(R.id.shop_WebView)
    WebView shop_WebView;
    private String goodsDesc;

    public GoodsDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        // Binding must come before initWebView, which dereferences shop_WebView.
        ButterKnife.bind(this, rootView);
        initWebView();
        showGoodsDesc();
        return rootView;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
        showGoodsDesc();
    }

    /**
     * A null or empty description loads nothing, leaving any page loaded earlier in place.
     */
    private void showGoodsDesc() {
        if (shop_WebView != null && !TextUtils.isEmpty(goodsDesc)) {
            // With a null base URL, the string is loaded as an inline document in UTF-8.
            shop_WebView.loadDataWithBaseURL(null, wrapHtml(goodsDesc), "text/html", "utf-8", null);
        }
    }

    private String wrapHtml(String content) {
        // The viewport meta tag and the img rule keep wide images within the screen width, with
        // height following the width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}" +
                "</style>"
                + "</head><body>"
                + content + "</body>"
                + "</html>";
    }

    /**
     * A plain WebViewClient makes links load inside this WebView. setMixedContentMode exists only
     * from Lollipop, hence the version check.
     */
    private void initWebView() {
        shop_WebView.setWebViewClient(new WebViewClient());

        WebSettings settings = shop_WebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
    }
}
