/*
 * Connects a RegisterActivity to its layout: each annotated field is looked up by id in the source
 * view and cast to its declared type, and the lookup fails if the view is missing or has the wrong
 * type. Both the code button and the register button get debouncing listeners that forward to
 * target.onClick. unbind undoes this by clearing every field and both listeners. It may run only
 * once, because the cleared target marks the binding as spent.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the listener from the code button.
   */
  private View registerCodeView;

  /**
   * Kept so unbind can remove the listener from the register button, which has no field of its
   * own.
   */
  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id is searched through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.register_edit_newPassword = Utils.findRequiredViewAsType(source, R.id.register_edit_newPassword, "field 'register_edit_newPassword'", EditText.class);
    target.register_edit_code = Utils.findRequiredViewAsType(source, R.id.register_edit_code, "field 'register_edit_code'", EditText.class);
    target.register_edit_phone = Utils.findRequiredViewAsType(source, R.id.register_edit_phone, "field 'register_edit_phone'", EditText.class);
    target.register_edit_userName = Utils.findRequiredViewAsType(source, R.id.register_edit_userName, "field 'register_edit_userName'", EditText.class);
    // Looked up as a plain View first because the same view is needed both for the button field
    // and for the click listener below.
    view = Utils.findRequiredView(source, R.id.register_btn_code, "field 'register_btn_code' and method 'onClick'");
    target.register_btn_code = Utils.castView(view, R.id.register_btn_code, "field 'register_btn_code'", Button.class);
    registerCodeView = view;
    // The debouncing listener ignores rapid repeat taps before passing a click on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    // Only the listener is bound here; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.register_btn_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails fast here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after the layout is released.
    target.ll_bar = null;
    target.register_edit_newPassword = null;
    target.register_edit_code = null;
    target.register_edit_phone = null;
    target.register_edit_userName = null;
    target.register_btn_code = null;
    target.toolbar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;

    // Removing the listeners drops the anonymous classes that reference the target.
    registerCodeView.setOnClickListener(null);
    registerCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
