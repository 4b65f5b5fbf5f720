/*
 * Feeds a grid of order navigation entries: setNavs swaps in the list, getCount reports its size
 * (0 while it is null), and getView inflates my_girdview_item only when no view is recycled,
 * caching its icon and title in a MyGridItemHolder kept as the view tag. Each bind sets the
 * entry's name and loads its img_url into the icon with Glide.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.UserInfoResponse;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private List<UserInfoResponse.UserInfoBean.UserNavsBean.OrderNavsBean> navs;

	/**
	 * Does not call notifyDataSetChanged, so the caller must do that for a visible grid to redraw.
	 */
	public void setNavs(List<UserInfoResponse.UserInfoBean.UserNavsBean.OrderNavsBean> navs) {
		this.navs = navs;
	}

	public MyGridAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return navs == null ? 0 : navs.size();
	}

	@Override
	public Object getItem(int position) {
		// Throws before setNavs has been called, unlike getCount, which treats a null list as
		// empty.
		return navs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a slot rather than a particular entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGridItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_girdview_item, parent, false);
			holder = new MyGridItemHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.my_grid_img);
			holder.title = (TextView) convertView.findViewById(R.id.my_grid_text);
			convertView.setTag(holder);
		} else {
			// A reused view already carries its holder in the tag, so the findViewById lookups run
			// once per inflated view.
			holder = (MyGridItemHolder) convertView.getTag();
		}
		holder.title.setText(navs.get(position).name);
		Glide.with(parent.getContext()).load(navs.get(position).img_url).into(holder.icon);
		return convertView;
	}

	class MyGridItemHolder {
		ImageView icon;
		TextView title;

	}

}
