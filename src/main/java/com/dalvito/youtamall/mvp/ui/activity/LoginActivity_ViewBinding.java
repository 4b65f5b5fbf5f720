/*
 * Looks up the LoginActivity views and wires click handling. The two text fields and the code
 * button are stored in the activity. Six views get a debouncing listener that forwards to the
 * activity's onClick, and each of those views is kept here. Unbind clears the activity fields and
 * detaches the six listeners. Every lookup is required, so a missing id or a wrong class throws
 * during construction.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvito.youtamall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind call finds null and throws.
   */
  private LoginActivity target;

  /**
   * The six view fields exist only so unbind can remove the listeners it set. Only login_btn_code
   * is also a field of the activity.
   */
  private View viewLoginBtnCode;

  private View viewLoginImgWeChat;

  private View viewLoginTextBottom;

  private View viewLoginTextNoPassword;

  private View viewLoginTextPasswordLogin;

  private View viewLoginBtnLogin;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listeners below capture it to call onClick.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.login_edit_code = Utils.findRequiredViewAsType(source, R.id.login_edit_code, "field 'login_edit_code'", EditText.class);
    target.login_edit_phone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'login_edit_phone'", EditText.class);
    // Looked up as a plain View first and then cast, because the same view serves as the
    // activity's Button field and as a click source.
    view = Utils.findRequiredView(source, R.id.login_btn_code, "field 'login_btn_code' and method 'onClick'");
    target.login_btn_code = Utils.castView(view, R.id.login_btn_code, "field 'login_btn_code'", Button.class);
    viewLoginBtnCode = view;
    // The debouncing listener drops a click that arrives too close to an earlier one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view gets only a listener. The activity keeps no field for it, so after unbind it is
    // reachable from nothing here.
    view = Utils.findRequiredView(source, R.id.login_img_weChat, "method 'onClick'");
    viewLoginImgWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_bottom, "method 'onClick'");
    viewLoginTextBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_noPassword, "method 'onClick'");
    viewLoginTextNoPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_password_login, "method 'onClick'");
    viewLoginTextPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onClick'");
    viewLoginBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is captured and cleared first, so the rest of unbind works on a local reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three view fields that were set on the activity are nulled here.
    target.login_edit_code = null;
    target.login_edit_phone = null;
    target.login_btn_code = null;

    // Removes the forwarding listener before dropping the reference, so later clicks on a
    // surviving view no longer reach the old activity.
    viewLoginBtnCode.setOnClickListener(null);
    viewLoginBtnCode = null;
    viewLoginImgWeChat.setOnClickListener(null);
    viewLoginImgWeChat = null;
    viewLoginTextBottom.setOnClickListener(null);
    viewLoginTextBottom = null;
    viewLoginTextNoPassword.setOnClickListener(null);
    viewLoginTextNoPassword = null;
    viewLoginTextPasswordLogin.setOnClickListener(null);
    viewLoginTextPasswordLogin = null;
    viewLoginBtnLogin.setOnClickListener(null);
    viewLoginBtnLogin = null;
  }
}
