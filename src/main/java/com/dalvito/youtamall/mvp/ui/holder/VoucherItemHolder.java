/*
 * Fills one voucher row from a GetVoucherResponse.ListBean: title, amount and minimum-spend text,
 * then text colours and a background chosen by the bean's VIP flag and status. The Get button
 * passes the bean to whichever of the two detail activities hosts the row, and that activity
 * handles receiving it. Views are injected by annotation from the layout ids, and onRelease drops
 * them along with the AppComponent.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.ShopDetailsActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;

public class VoucherItemHolder extends BaseHolder<GetVoucherResponse.ListBean> {

    @BindView(R.id.text_title)
    TextView mTitle;
    /**
     * Taken from the item view's context in the constructor and used only to reach the Application
     * for colours and drawables.
     */
    private AppComponent appComponent;
    @BindView(R.id.text_pri)
    TextView mPri;
    @BindView(R.id.text_price)
    TextView mPrice;
    @BindView(R.id.text_initial_amount)
    TextView mInitialAmount;
    @BindView(R.id.relative_bg)
    RelativeLayout mRelativeBg;
    @BindView(R.id.text_get)
    TextView mGet;

    public VoucherItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
    }

    /**
     * Marked for API 23 because Context.getColor(int) only exists from that level, so this method
     * must not run on older devices.
     */
    @Override
    @RequiresApi(23)
    public void setData(final GetVoucherResponse.ListBean bean, int position) {
        mTitle.setText(bean.getCoupon_name());
        mPrice.setText(bean.getAmount());
        // Shows the minimum spend as a sentence meaning roughly "usable once spending reaches X";
        // an initial amount of 100 gives 消费满100可用.
        mInitialAmount.setText("消费满" + bean.getInitial_amount() + "可用");
        // The VIP flag is compared as a string: "0" gives the orange scheme and "1" white text on
        // the VIP artwork, while any other value leaves colours and background as they were.
        switch (bean.getIs_vip()) {
            case "0":
                mTitle.setTextColor(appComponent.application().getColor(R.color.color_FF4F00));
                mPri.setTextColor(appComponent.application().getColor(R.color.color_FF4F00));
                mPrice.setTextColor(appComponent.application().getColor(R.color.color_FF4F00));
                mInitialAmount.setTextColor(appComponent.application().getColor(R.color.color_FF4F00));
                mGet.setTextColor(appComponent.application().getColor(R.color.color_FF4F00));
                // Status "1" picks the _yes background variant, and anything else, null included,
                // picks the plain one.
                if ("1".equals(bean.getStatus())) {
                    mRelativeBg.setBackground(appComponent.application().getResources().getDrawable(R.drawable.normal_voucher_yes));
                } else {
                    mRelativeBg.setBackground(appComponent.application().getResources().getDrawable(R.drawable.normal_voucher));
                }
                break;
            case "1":
                mTitle.setTextColor(appComponent.application().getColor(R.color.white));
                mPri.setTextColor(appComponent.application().getColor(R.color.white));
                mPrice.setTextColor(appComponent.application().getColor(R.color.white));
                mInitialAmount.setTextColor(appComponent.application().getColor(R.color.white));
                mGet.setTextColor(appComponent.application().getColor(R.color.white));
                if ("1".equals(bean.getStatus())) {
                    mRelativeBg.setBackground(appComponent.application().getResources().getDrawable(R.drawable.vip_voucher_yes));
                } else {
                    mRelativeBg.setBackground(appComponent.application().getResources().getDrawable(R.drawable.vip_voucher));
                }
                break;
        }

        // setOnClickListener replaces the previous listener, so a recycled row always submits its
        // current bean.
        mGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the concrete type of the item view's context; in any other host
                // the click does nothing.
                if (itemView.getContext() instanceof GoodDetailsActivity) {
                    ((GoodDetailsActivity) itemView.getContext()).receiveVoucher(bean);
                } else if (itemView.getContext() instanceof ShopDetailsActivity) {
                    ((ShopDetailsActivity) itemView.getContext()).receiveVoucher(bean);
                }
            }
        });


    }

    @Override
    protected void onRelease() {
        this.mTitle = null;
        this.appComponent=null;
        this.mPri=null;
        this.mPrice=null;
        this.mInitialAmount=null;
        this.mRelativeBg=null;
        this.mGet=null;

    }

}
