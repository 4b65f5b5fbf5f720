/*
 * Binds ForgetPasswordActivity's toolbar views, three input fields and code button to layout
 * views, and sends taps on the code and OK buttons to the activity's onClick through debouncing
 * listeners. unbind, allowed once, clears the fields and detaches both listeners.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * viewBtnCode and viewBtnOk exist only so unbind can remove their listeners; the OK button has
   * no activity field, so this is its only handle.
   */
  private View viewBtnCode;

  private View viewBtnOk;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field.
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_img_bank = Utils.findRequiredViewAsType(source, R.id.toolbar_img_bank, "field 'toolbar_img_bank'", ImageView.class);
    target.toolbar_txt_title = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_title, "field 'toolbar_txt_title'", TextView.class);
    target.forget_edit_phone = Utils.findRequiredViewAsType(source, R.id.forget_edit_phone, "field 'forget_edit_phone'", EditText.class);
    target.forget_edit_code = Utils.findRequiredViewAsType(source, R.id.forget_edit_code, "field 'forget_edit_code'", EditText.class);
    target.forget_edit_newPassword = Utils.findRequiredViewAsType(source, R.id.forget_edit_newPassword, "field 'forget_edit_newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn_code, "field 'forget_btn_code' and method 'onClick'");
    target.forget_btn_code = Utils.castView(view, R.id.forget_btn_code, "field 'forget_btn_code'", Button.class);
    viewBtnCode = view;
    // Both listeners forward to target.onClick, which branches on the view id; the debouncing base
    // class drops a tap that arrives before the previous tap's re-enable has run on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bar = null;
    target.toolbar = null;
    target.toolbar_img_bank = null;
    target.toolbar_txt_title = null;
    target.forget_edit_phone = null;
    target.forget_edit_code = null;
    target.forget_edit_newPassword = null;
    target.forget_btn_code = null;

    // Detaching the listeners drops the views' reference to the activity held through the captured
    // target.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
