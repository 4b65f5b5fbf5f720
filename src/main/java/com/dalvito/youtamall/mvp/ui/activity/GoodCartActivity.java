/*
 * Stand-alone screen that shows ShoppingCartFragment, with isShow set to true, under a toolbar
 * titled 购物车 (shopping cart). onCreate sets the layout, binds views, sets up the status strip and
 * toolbar, then places the fragment in good_cart_linear.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.fragment.ShoppingCartFragment;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

public class GoodCartActivity extends AppCompatActivity {

    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.good_cart_linear)
    LinearLayout good_cart_linear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight((Context) this);
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarStyle(this,false,false);
        setContentView(R.layout.activity_good_cart);
        // Binding has to follow setContentView so the ids exist, and precede initToolbar, which
        // uses the bound fields.
        ButterKnife.bind(this);

        initToolbar("购物车",toolbar,toolbar_img_bank,toolbar_txt_title);
        ShoppingCartFragment shoppingCartFragment=ShoppingCartFragment.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("isShow", true);
        shoppingCartFragment.setArguments(args);
        // replace swaps out whatever fragment already sits in the container rather than adding
        // another on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.good_cart_linear,shoppingCartFragment).commit();
    }

    /**
     * 初始化Toolbar标题栏
     * @param title 标题
     */
    protected void initToolbar(String title, Toolbar toolbar,ImageView back_img_bank,TextView txt_title) {
        initStatusBar();
        // Blanks the toolbar's own title so only txt_title shows the text; the back image just
        // finishes this activity.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        back_img_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_title.setText(title);
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        StatusBarUtils.setStatusBarMode(false, this);
        // Colors the ll_bar strip, shows it and sets its height to exactly the status bar height.
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        ll_bar.setLayoutParams(layoutParams);
    }
}
