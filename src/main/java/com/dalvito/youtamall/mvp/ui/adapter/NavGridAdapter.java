/*
 * Fills the home screen's navigation grid from the entries given through setNavs, with getCount
 * treating a null list as empty. The constructor takes the image loader from the app component
 * reached through the context. getView reuses recycled views through a NavItemHolder kept as the
 * view tag, then loads each entry's image by URL into the icon and sets its name.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;

import java.util.List;
import com.jess.arms.utils.ArmsUtils;

public class NavGridAdapter extends BaseAdapter{

	private List<IndexResponse.NavsBean> navs;
	private Context context;

	private final LayoutInflater inflater;
	private AppComponent appComponent;
	private ImageLoader imageLoader;


	/**
	 * No redraw is triggered here; the caller must notify the grid after changing the list.
	 */
	public void setNavs(List<IndexResponse.NavsBean> navs) {
		this.navs = navs;
	}

	public NavGridAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The context must lead to the app component; the loader is fetched once here and reused
		// for every cell.
		appComponent = ArmsUtils.obtainAppComponentFromContext(context);
		imageLoader = appComponent.imageLoader();
	}

	@Override
	public int getCount() {
		return navs == null ? 0 : navs.size();
	}

	@Override
	public Object getItem(int position) {
		return navs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NavItemHolder holder = null;
		if (convertView == null) {
			holder = new NavItemHolder();
			convertView = inflater.inflate(R.layout.home_nav_grid_item, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.home_nav_img);
			holder.title = (TextView) convertView.findViewById(R.id.home_nav_txt);
			convertView.setTag(holder);
		} else {
			holder = (NavItemHolder) convertView.getTag();
		}

		IndexResponse.NavsBean navItem = navs.get(position);
		// A null entry skips binding, so a recycled cell keeps the icon and title of the entry it
		// showed before.
		if (navItem != null) {
			imageLoader.loadImage(context, ImageConfigImpl.builder().url(navItem.getImg_url()).imageView(holder.icon).build());

			holder.title.setText(navItem.getName());
		}

		return convertView;
	}

	class NavItemHolder {
		private ImageView icon;
		private TextView title;
	}

}
