/*
 * Shows one group of goods attributes in a row: a title taken from the first entry's attr_name,
 * and a tag flow layout with one text tag per entry's attr_value. Tapping a tag highlights it. It
 * also restores the colors and background of the tag highlighted before and clears that entry's
 * isSelect flag. It then marks the tapped entry and passes it to the VoucherSelectListener given
 * through setSelectListener. The last selected view, entry and list live in holder fields, so they
 * carry over from one setData call to the next on the same holder.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.GoodsAttrBean;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.FlowLayout;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.TagAdapter;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.TagFlowLayout;

import java.util.List;
import com.jess.arms.di.component.AppComponent;

/**
 * The data is a list of attribute entries that form one group; setData reads element 0, so the
 * list must not be empty.
 */
public class ShopVoucherHolder extends BaseHolder<List<GoodsAttrBean.GoodsAttrLei>> {

    @BindView(R.id.good_spec_tagFlowLayout)
    TagFlowLayout good_spec_tagFlowLayout;
    @BindView(R.id.good_type_name)
    TextView good_type_name;
    private VoucherSelectListener selectListener;
    private Context context;
    /**
     * Tag last given the selected look; it goes back to the unselected colors and background when
     * any tag is tapped.
     */
    private TextView selectedView;
    /**
     * Entry last marked selected; its isSelect is cleared before a new entry is marked, so at most
     * one entry is flagged through this field at a time.
     */
    private GoodsAttrBean.GoodsAttrLei selectedItem;
    /**
     * List the last selection came from; it is compared by identity with the list of the tapped
     * tag.
     */
    private List<GoodsAttrBean.GoodsAttrLei> selectedList;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public ShopVoucherHolder(View itemView, Context context) {
        super(itemView);
        // The context supplies the drawables used to restyle tags on selection.
        this.context = context;
    }

    @Override
    public void setData(List<GoodsAttrBean.GoodsAttrLei> attrs, int position) {
        // A null list leaves the views unchanged. The first entry's attr_name becomes the group
        // title.
        if (attrs == null) return;
        // List.get(0) throws IndexOutOfBoundsException on an empty list, before any tag is built.
        good_type_name.setText(attrs.get(0).attr_name);
        final TagAdapter<GoodsAttrBean.GoodsAttrLei> adapter = new TagAdapter<GoodsAttrBean.GoodsAttrLei>(attrs) {

            @Override
            public View getView(FlowLayout parent, int position, GoodsAttrBean.GoodsAttrLei o) {
                return createView(parent, position, o);
            }

            public View createView(FlowLayout parent, final int pos, GoodsAttrBean.GoodsAttrLei item) {
                if (item != null) {
                    // Inflated against the flow layout without attaching (false), so the tag's
                    // layout params are resolved for that parent and adding the view is left to
                    // the caller.
                    TextView child = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.good_dase_tag_item,
                            good_spec_tagFlowLayout, false);
                    child.setText(item.attr_value);
                    return child;
                } else {
                    // A null entry yields no tag view.
                    return null;
                }
            }
        };
        adapter.setOnSelectListener(new TagAdapter.OnSelectListener() {
            @Override
            public void onSelected(int pos, View view) {
                // Taps on views that are not TextViews change nothing, neither styling nor flags.
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;

                    if (selectedItem != null) {
                        selectedItem.isSelect = false;
                    }
                    // When the tap falls in the same list as the last selection, the entry at the
                    // tapped position is cleared as well, before it is set again below.
                    if (selectedList != null && selectedList == attrs && selectedList.get(pos) != null) {
                        selectedList.get(pos).isSelect = false;
                    }
                    // The earlier tag is reset before the tapped one is highlighted, so tapping
                    // the same tag twice resets it and then highlights it again.
                    if (selectedView != null) {
                        selectedView.setTextColor(Color.parseColor("#2C2C2C"));
                        selectedView.setBackground(context.getResources().getDrawable(R.drawable.bg_shop_f3f2f8));
                    }

                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setBackground(context.getResources().getDrawable(R.drawable.bg_shop_ff500));
                    // A null entry still gets the highlight but is not recorded, so selectedItem
                    // keeps the older entry, now unflagged, and the listener is not called.
                    if (attrs.get(pos) != null)  {
                        attrs.get(pos).isSelect = true;
                        selectedItem = attrs.get(pos);
                        GoodsAttrBean.GoodsAttrLei attr = attrs.get(pos);
                        String price = attr.attr_price;
                        if (selectListener != null) selectListener.onItemSelected(attr);
                    }
                    // Stored after styling so the next tap knows which view and list to reset.
                    selectedView = textView;
                    selectedList = attrs;

                }
            }

            @Override
            public void unSelected(int pos, View view) {
                boolean isText = view instanceof TextView;
            }
        });

        good_spec_tagFlowLayout.setAdapter(adapter);
    }

    /**
     * The listener is read at tap time, so it may be set before or after setData.
     */
    public void setSelectListener(VoucherSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface VoucherSelectListener {
        void onItemSelected(GoodsAttrBean.GoodsAttrLei attr);
    }

    /**
     * Only the bound views and the image fields are dropped; the selection fields and the listener
     * stay.
     */
    @Override
    protected void onRelease() {
        good_spec_tagFlowLayout = null;
        good_type_name = null;
        appComponent = null;
        imageLoader = null;
    }
}
