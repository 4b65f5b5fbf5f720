/*
 * Runs the shopping cart screen: it lists cart lines from the presenter, lets the user tick single
 * lines or all of them, shows the ticked total and sends the ticked lines to order confirmation.
 * Dagger wires the presenter in setupFragmentComponent. initData, onResume, pull-to-refresh,
 * refreshData and a successful return from the order screen all call loadCartData, whose answer
 * arrives in showCartList or showMessage. cartList, adapter and allChecked are shared between
 * these paths: showCartList stores the list, rebuilds the adapter when the list has lines and
 * resets allChecked, while calculateTotal reads the adapter's list and keeps the select-all box in
 * step with it.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.LogUtils;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.ShoppingCartComponentImpl;
import com.dalvito.youtamall.di.factory.ShoppingCartModule;
import com.dalvito.youtamall.mvp.contract.CartContract;
import com.dalvito.youtamall.mvp.model.entity.CartResponse;
import com.dalvito.youtamall.mvp.presenter.ShoppingCartPresenter;
import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;
import com.dalvito.youtamall.mvp.ui.adapter.ShoppingCartAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.text.DecimalFormat;
import java.util.List;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

/**
 * 购物车
 */
public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter> implements View.OnClickListener,
        CartContract.View2 {

    /**
     * These view fields are filled by the view binding when the layout is bound and nulled again
     * when it is unbound, so they are only usable in between.
     */
    @BindView(R.id.shopping_recyclerView)
    RecyclerView shopping_recyclerView;
    @BindView(R.id.shopping_text_money)
    TextView shopping_text_money;
    @BindView(R.id.shopping_btn_balance)
    Button shopping_btn_balance;
    @BindView(R.id.shopping_check)
    CheckBox shopping_check;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.empty_cart)
    LinearLayout empty_cart;
    @BindView(R.id.shopping_linearLayout)
    LinearLayout shopping_linearLayout;
    @BindView(R.id.shopping_toolbar)
    Toolbar shopping_toolbar;
    @BindView(R.id.shopping_swipeRefresh)
    SwipeRefreshLayout shopping_swipeRefresh;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    
    /**
     * Replaced by a new instance each time showCartList receives a non-empty list; calculateTotal
     * and showCartCount work through it.
     */
    private ShoppingCartAdapter adapter;
    /**
     * The last list given to showCartList, kept even when null or empty. onClick builds the order
     * from it, and the select-all click and showMessage test it for emptiness.
     */
    private List<CartResponse.CartListBean> cartList;
    /**
     * Created on the first showLoading and reused by later calls.
     */
    private LoadingDialog loadingDialog;
    
    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }
    
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component and a module constructed with this
        // fragment, then injects mPresenter into it.
        ShoppingCartComponentImpl
                .builder()
                .appComponent(appComponent)
                .shoppingCartModule(new ShoppingCartModule(this))
                .build()
                .inject(this);
    }
    
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
    }
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupTitleBar();
        // An "isShow" argument of true hides the toolbar, and false or a missing key shows it;
        // with no arguments at all, the layout's own visibility is left alone.
        if (getArguments() != null) {
            boolean isShow = getArguments().getBoolean("isShow");
            if (!isShow) {
                shopping_toolbar.setVisibility(View.VISIBLE);
            } else {
                shopping_toolbar.setVisibility(View.GONE);
            }
        }
        toolbar_img_bank.setVisibility(View.GONE);
        // Load calls are guarded so that a fragment whose presenter was never injected does not
        // crash.
        if (mPresenter != null) {
            mPresenter.loadCartData();
        }
        shopping_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all only toggles when there are lines. calculateTotal(true) then copies
                // the new allChecked onto every in-stock line and recomputes the total.
                if (null != cartList && cartList.size() > 0) {
                    allChecked = !allChecked;
                    shopping_check.setChecked(allChecked);
                    calculateTotal(true);
                } else {
                    Toast.makeText(getActivity(), "亲，没有商品选择", Toast.LENGTH_SHORT).show();
                }
                
            }
        });
        
        // Pull-to-refresh reloads the cart; the spinner is stopped by showCartList or showMessage
        // when the answer comes back.
        shopping_swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    mPresenter.loadCartData();
                }
                
            }
        });
        
        
    }
    
    
    /**
     * Lets other screens force a reload, with the same null guard as the internal load calls.
     */
    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.loadCartData();
        }
    }
    
    @Override
    public void showLoading() {
        // The dialog is built once, with the CustomDialog style, and kept for later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.CustomDialog, false);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }
    
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug(TAG, "onResume");
        // Reloads on every resume, so changes made to the cart on other screens show up when the
        // user returns.
        if (mPresenter != null) {
            mPresenter.loadCartData();
        }
        
    }
    
    @Override
    public void showMessage(@NonNull String message) {
        // Any message ends a refresh that is in progress, so an error does not leave the spinner
        // running.
        stopRefreshing();
        Preconditions.checkNotNull(message);
        // A message equal to "201" is not shown as a toast, but the empty-cart check below still
        // runs for it.
        if (!message.equals("201")) {
            ToastUtils.show(message);
        }
        // If no lines are held, a message leaves the empty-cart view visible instead of a blank
        // list.
        if (cartList == null || cartList.size() <= 0) {
            showEmptyCart();
        }
        
    }
    
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
    
    /**
     * 停止刷新动画
     */
    private void stopRefreshing() {
        shopping_swipeRefresh.setRefreshing(false);
    }
    
    @Override
    public void showCartList(List<CartResponse.CartListBean> cartList) {
        stopRefreshing();
        // The list is stored before the check below, so a null or empty result also clears what
        // onClick and the select-all click will see.
        this.cartList = cartList;
        if (cartList != null && cartList.size() > 0) {
            empty_cart.setVisibility(View.GONE);
            // A new list starts with nothing selected: the box, the flag and the shown total are
            // all reset together.
            shopping_check.setChecked(false);
            allChecked = false;
            shopping_text_money.setText("0.0");
            LogUtils.error(TAG, "updateCard");
            shopping_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new ShoppingCartAdapter(cartList, this);
            // Tick changes from the adapter go to calculateTotal(false), which recomputes the
            // total and derives the select-all box from the lines. Quantity edits go to the
            // presenter by position.
            adapter.setOnCartChangeListener(new ShoppingCartAdapter.OnCartChangeListener() {
                @Override
                public void onChanged() {
                    calculateTotal(false);
                }
                
                @Override
                public void onNumberChanged(int number, int position) {
                    ((ShoppingCartPresenter) mPresenter).updateQuantity(position, number);
                }

                // Stores number under recId in the presenter's quantity map; the line's total is
                // not recomputed here.
                @Override
                public void onNumberSaved(int number, int recId) {
                    ((ShoppingCartPresenter) mPresenter).quantity.put(recId, number);
                }
            });
            shopping_recyclerView.setAdapter(adapter);
        } else {
            // With a null or empty list the adapter is detached from the list view and the empty
            // view is shown.
            shopping_recyclerView.setAdapter(null);
            empty_cart.setVisibility(View.VISIBLE);
            shopping_check.setChecked(false);
            allChecked = false;
            shopping_text_money.setText("0.0");
        }
    }
    
    @Override
    public void showEmptyCart() {
        empty_cart.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void showCartCount(int recId, int count) {
        // Forwards a count from the presenter to the adapter, which updates the line with that
        // recId.
        adapter.refreshCount(recId, count);
    }
    
    public void deleteCart(int position) {
        // Asks the presenter to delete the line at position in the current list.
        mPresenter.deleteCart(position);
    }
    
    /**
     * True while the select-all box is ticked. The select-all click flips it, showCartList resets
     * it, and calculateTotal(false) recomputes it.
     */
    private boolean allChecked = false;
    
    /**
     * 计算总金额
     */
    private void calculateTotal(boolean isAllCheckClick) {
        // With isAllCheckClick true, allChecked is pushed onto every type-1 line with goods_number
        // above zero; with false, the box is derived from the lines. Only type-1 lines with a
        // positive goods_number that are ticked add to the total. Example: ticked 2 × "3.50" plus
        // unticked 1 × "10" gives 7.00.
        try {
            if (adapter != null && adapter.getCartList() != null && adapter.getCartList().size() > 0) {
                int stockCount = 0;
                int isCheckCount = 0;
                List<CartResponse.CartListBean> list = adapter.getCartList();
                double totalPrice = 0.0;
                for (int i = 0; i < list.size(); i++) {
                    CartResponse.CartListBean data = list.get(i);
                    // stockCount counts type-1 lines and isCheckCount counts ticked lines. Both
                    // are read before any select-all change made in this same pass.
                    if (data.type == 1) {
                        stockCount = stockCount + 1;
                    }
                    if (data.isCheck) {
                        isCheckCount = isCheckCount + 1;
                    }
                    if (data != null && data.type == 1 && data.goods_number > 0) {
                        if (isAllCheckClick) {
                            if (allChecked) {
                                data.isCheck = true;
                            } else {
                                data.isCheck = false;
                            }
                        }
                        if (data.isCheck) {
                            // goods_price is a string and is parsed for each line. A value that
                            // does not parse throws, skips the rest of the pass and ends in the
                            // catch below.
                            totalPrice += data.goods_number * Double.valueOf(data.goods_price);
                        }
                    }
                }
                
                if (!isAllCheckClick) {
                    if (isCheckCount >= 0) {
                        // The box is ticked when ticked lines number at least the type-1 lines.
                        // With 3 type-1 lines, 3 ticked gives true and 2 gives false; with no
                        // type-1 lines it is ticked even with 0 ticked.
                        if (isCheckCount >= stockCount) {
                            shopping_check.setChecked(true);
                            allChecked = true;
                        } else {
                            shopping_check.setChecked(false);
                            allChecked = false;
                        }
                    }
                }
                
                
                // Redraws every row so that ticks changed by select-all become visible.
                adapter.notifyDataSetChanged();
                // Formats to two decimals, so 7.0 shows as "7.00"; the reset and empty paths write
                // "0.0" instead.
                DecimalFormat df = new DecimalFormat("0.00");
                String p = df.format(totalPrice);
                shopping_text_money.setText("" + p);
            } else {
                // With no adapter or no lines, the empty view is shown and the box and total are
                // cleared, while allChecked keeps its value.
                empty_cart.setVisibility(View.VISIBLE);
                shopping_check.setChecked(false);
                shopping_text_money.setText("0.0");
            }
        } catch (Exception e) {
            // The exception is only logged, so the total shown before this pass stays on screen.
            LogUtils.error(TAG, "计算金额异常");
        }
    }
    
    
    /**
     * Bound to the checkout button by the view binding through a debouncing listener; any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.shopping_btn_balance})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.shopping_btn_balance:
                recIdStr = "";
                if (cartList != null && cartList.size() > 0) {
                    for (int i = 0; i < cartList.size(); i++) {
                        CartResponse.CartListBean data = cartList.get(i);
                        if (data != null && data.isCheck) {
                            if (!TextUtils.isEmpty(recIdStr)) {
                                recIdStr = recIdStr + "," + data.rec_id;
                            } else {
                                recIdStr = "" + data.rec_id;
                            }
                        }
                    }
                }
                // An empty string means nothing was ticked, so no order screen opens.
                if (!TextUtils.isEmpty(recIdStr)) {
                    Intent intent = new Intent(getActivity(), FirmOrderActivity.class);
                    intent.putExtra("rec_id_str", recIdStr);
                    // Request code 0X68 is matched in onActivityResult to reload the cart after
                    // the order screen closes.
                    startActivityForResult(intent, 0X68);
                } else {
                    Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT).show();
                }
            break;
            default:
            break;
            
        }
    }
    
    /**
     * Holds the comma-joined ids built by the last checkout click.
     */
    String recIdStr;
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request 0X68 comes back with result code 0X69; any other result leaves
        // the cart as it is shown.
        if (requestCode == 0X68 && resultCode == 0X69) {
            if (mPresenter != null) {
                mPresenter.loadCartData();
            }
        }
    }
    
    /**
     * 设置状态栏
     */
    private void setupTitleBar() {
        // Makes ll_bar a strip in the color_01D95C colour, exactly as tall as the status bar
        // reported by StatusBarUtils.
        ll_bar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusHeight = StatusBarUtils.getStatusBarHeight((Context) getActivity());
        ViewGroup.LayoutParams params = ll_bar.getLayoutParams();
        params.height = statusHeight;
        ll_bar.setLayoutParams(params);
    }
    
    @Override
    public void setData(@Nullable Object data) {
    
    }
    
    @Override
    public void killMyself() {
    
    }
}
