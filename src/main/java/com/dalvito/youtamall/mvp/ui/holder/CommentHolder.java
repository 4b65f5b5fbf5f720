/*
 * Shows one product review in a list row: the reviewer's avatar loaded through the app's shared
 * ImageLoader, plus name, time, text and a five-star rating. The constructor pulls the
 * AppComponent from the row's context and keeps its ImageLoader. setData uses that loader and then
 * calls showRating to paint the stars. onRelease cancels the avatar load and drops the views and
 * loader, so setData must not run on this holder after release.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;

public class CommentHolder
		extends BaseHolder<GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean> {
	@BindView(R.id.shop_de_img_commentHead)
	ImageView comment_img_head;
	@BindView(R.id.shop_de_text_commentName)
	TextView comment_text_title;
	@BindView(R.id.comment_text_time)
	TextView comment_text_time;
	@BindView(R.id.comment_text_content)
	TextView comment_text_content;

	/**
	 * Both are obtained once in the constructor and set to null in onRelease.
	 */
	private AppComponent appComponent;
	private ImageLoader imageLoader;

	public CommentHolder(View itemView) {
		super(itemView);
		this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
		this.imageLoader = appComponent.imageLoader();
	}

	@Override
	public void setData(GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean bean, int position) {
		// A null review leaves the row showing whatever it held before.
		if (bean != null) {
			// The avatar URL comes from user_headimg and is drawn into comment_img_head.
			imageLoader.loadImage(itemView.getContext(),
					ImageConfigImpl.builder().url(bean.user_headimg).imageView(comment_img_head).build());
				comment_text_title.setText(bean.user_name);
				comment_text_time.setText(bean.add_time);
				comment_text_content.setText(bean.content);
				showRating(bean.comment_rank);
		}
	}

	/**
	 * Fills the first rank stars and empties the rest; every branch sets all five images, so a
	 * recycled row never keeps stars from earlier data. For rank 3, stars 1 to 3 get
	 * icon_evaluate_select and stars 4 and 5 get icon_evaluate_no.
	 */
	private void showRating(int rank){
		// The star views are looked up on each call rather than bound as fields.
		ImageView img1 = itemView.findViewById(R.id.evaluate_img_1);
		ImageView img2 = itemView.findViewById(R.id.evaluate_img_2);
		ImageView img3 = itemView.findViewById(R.id.evaluate_img_3);
		ImageView img4 = itemView.findViewById(R.id.evaluate_img_4);
		ImageView img5 = itemView.findViewById(R.id.evaluate_img_5);
		switch (rank) {
			case 1:
				img1.setImageResource(R.drawable.icon_evaluate_select);
				img2.setImageResource(R.drawable.icon_evaluate_no);
				img3.setImageResource(R.drawable.icon_evaluate_no);
				img4.setImageResource(R.drawable.icon_evaluate_no);
				img5.setImageResource(R.drawable.icon_evaluate_no);
				break;
			case 2:
				img1.setImageResource(R.drawable.icon_evaluate_select);
				img2.setImageResource(R.drawable.icon_evaluate_select);
				img3.setImageResource(R.drawable.icon_evaluate_no);
				img4.setImageResource(R.drawable.icon_evaluate_no);
				img5.setImageResource(R.drawable.icon_evaluate_no);
				break;
			case 3:
				img1.setImageResource(R.drawable.icon_evaluate_select);
				img2.setImageResource(R.drawable.icon_evaluate_select);
				img3.setImageResource(R.drawable.icon_evaluate_select);
				img4.setImageResource(R.drawable.icon_evaluate_no);
				img5.setImageResource(R.drawable.icon_evaluate_no);
				break;
			case 4:
				img1.setImageResource(R.drawable.icon_evaluate_select);
				img2.setImageResource(R.drawable.icon_evaluate_select);
				img3.setImageResource(R.drawable.icon_evaluate_select);
				img4.setImageResource(R.drawable.icon_evaluate_select);
				img5.setImageResource(R.drawable.icon_evaluate_no);
				break;
			case 5:
				img1.setImageResource(R.drawable.icon_evaluate_select);
				img2.setImageResource(R.drawable.icon_evaluate_select);
				img3.setImageResource(R.drawable.icon_evaluate_select);
				img4.setImageResource(R.drawable.icon_evaluate_select);
				img5.setImageResource(R.drawable.icon_evaluate_select);
				break;
			// Any rank outside 1 to 5, such as 0 or 7, shows five empty stars.
			default:
				img1.setImageResource(R.drawable.icon_evaluate_no);
				img2.setImageResource(R.drawable.icon_evaluate_no);
				img3.setImageResource(R.drawable.icon_evaluate_no);
				img4.setImageResource(R.drawable.icon_evaluate_no);
				img5.setImageResource(R.drawable.icon_evaluate_no);
				break;
		}
	}

	@Override
	protected void onRelease() {
		// Clears the image request for comment_img_head through the application context; this has
		// to come first, because the nulling below leaves no loader to call.
		this.imageLoader.clear(this.appComponent.application(),
				ImageConfigImpl.builder().imageViews(comment_img_head).build());
		comment_text_content = null;
		comment_text_time = null;
		comment_text_title = null;
		this.appComponent = null;
		this.imageLoader = null;
	}
}
