/*
 * Assigns CommentHolder's four bound views from a row layout and clears them on unbind; a second
 * unbind throws because the first one drops the holder reference.
 */
package com.dalvito.youtamall.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class CommentHolder_ViewBinding implements Unbinder {
	private CommentHolder holder;

	@UiThread
	public CommentHolder_ViewBinding(CommentHolder holder, View source) {
		this.holder = holder;

		// The avatar and name fields are bound to ids whose names differ from the field names;
		// each lookup fails when the id is missing from source or the view has another type.
		holder.comment_img_head = Utils.findRequiredViewAsType(source, R.id.shop_de_img_commentHead, "field 'comment_img_head'", ImageView.class);
		holder.comment_text_title = Utils.findRequiredViewAsType(source, R.id.shop_de_text_commentName, "field 'comment_text_title'", TextView.class);
		holder.comment_text_time = Utils.findRequiredViewAsType(source, R.id.comment_text_time, "field 'comment_text_time'", TextView.class);
		holder.comment_text_content = Utils.findRequiredViewAsType(source, R.id.comment_text_content, "field 'comment_text_content'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CommentHolder holder = this.holder;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.comment_img_head = null;
		holder.comment_text_title = null;
		holder.comment_text_time = null;
		holder.comment_text_content = null;
	}
}
