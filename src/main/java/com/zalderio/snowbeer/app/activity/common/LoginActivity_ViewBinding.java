/*
 * Binds LoginActivity's fields to views from its layout and sends clicks on eleven views to the
 * activity's single onViewClicked, with the clicked view as argument. Eight of the clickable views
 * also fill fields; the submit button, forget-password text and remember-password row are bound
 * for clicks only. Each clickable view is kept in a private field so unbind can detach its
 * listener, and unbind then clears every bound field.
 */
package com.zalderio.snowbeer.app.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One kept reference per clickable view, used only to remove its listener in unbind.
   */
  private View view_btn_login_submit;
  private View view_tv_login_forget_pwd;
  private View view_activity_login;
  private View view_iv_delete_login;
  private View view_ll_login_remember_pwd;
  private View view_ll_look;
  private View view_tv_look;
  private View view_ll_offlne;
  private View view_tv_update;
  private View view_tv_nb;
  private View view_tv_wb;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up in the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The layout root itself is clickable and bound, so taps on empty space also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_login, "field 'mViewRoot' and method 'onViewClicked'");
    target.mViewRoot = Utils.castView(view, R.id.activity_login, "field 'mViewRoot'", LinearLayout.class);
    view_activity_login = view;
    // Every listener here is a DebouncingOnClickListener, which ignores further clicks on any
    // bound view until the main thread has re-enabled clicks after the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; findRequiredViewAsType throws if an id is missing or
    // the view has another type.
    target.mScrollRoot = Utils.findRequiredViewAsType(source, R.id.root_scroll, "field 'mScrollRoot'", ScrollView.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mVersionName'", TextView.class);
    // mEtLoginLdap and mEtLoginPwd are plain EditText fields with no listeners attached in this
    // class.
    target.mEtLoginLdap = Utils.findRequiredViewAsType(source, R.id.et_login_ldap, "field 'mEtLoginLdap'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    target.mIvLoginIscheck = Utils.findRequiredViewAsType(source, R.id.iv_login_ischeck, "field 'mIvLoginIscheck'", ImageView.class);
    target.iv_offline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'iv_offline'", ImageView.class);
    target.iv_look = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'iv_look'", ImageView.class);
    // castView checks the found view's type; the string names the field and method only for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onViewClicked'");
    target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
    view_tv_look = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_nb and tv_wb are separate clickable text views, and onViewClicked receives whichever one
    // was tapped.
    view = Utils.findRequiredView(source, R.id.tv_nb, "field 'tv_nb' and method 'onViewClicked'");
    target.tv_nb = Utils.castView(view, R.id.tv_nb, "field 'tv_nb'", TextView.class);
    view_tv_nb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb, "field 'tv_wb' and method 'onViewClicked'");
    target.tv_wb = Utils.castView(view, R.id.tv_wb, "field 'tv_wb'", TextView.class);
    view_tv_wb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_update follows the same find, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onViewClicked'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    view_tv_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_offline gets no listener; clicks for that area arrive through ll_offlne.
    target.tv_offline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlne, "field 'll_offlne' and method 'onViewClicked'");
    target.ll_offlne = Utils.castView(view, R.id.ll_offlne, "field 'll_offlne'", LinearLayout.class);
    view_ll_offlne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivDeleteLogin is found under iv_delete_login; the field name need not match the id.
    view = Utils.findRequiredView(source, R.id.iv_delete_login, "field 'ivDeleteLogin' and method 'onViewClicked'");
    target.ivDeleteLogin = Utils.castView(view, R.id.iv_delete_login, "field 'ivDeleteLogin'", ImageView.class);
    view_iv_delete_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cbEye check box is bound without a click listener here.
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    // ll_look and tv_look are separate clickable views, each passed to onViewClicked on its own.
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'll_look' and method 'onViewClicked'");
    target.ll_look = Utils.castView(view, R.id.ll_look, "field 'll_look'", LinearLayout.class);
    view_ll_look = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only, so the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "method 'onViewClicked'");
    view_btn_login_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the submit button, this text and the remember-password row below have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onViewClicked'");
    view_tv_login_forget_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_remember_pwd, "method 'onViewClicked'");
    view_ll_login_remember_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field makes a second unbind throw instead of
    // clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity holds no view references after unbind.
    target.mViewRoot = null;
    target.mScrollRoot = null;
    target.mVersionName = null;
    target.mEtLoginLdap = null;
    target.mEtLoginPwd = null;
    target.mIvLoginIscheck = null;
    target.iv_offline = null;
    target.iv_look = null;
    target.tv_look = null;
    target.tv_nb = null;
    target.tv_wb = null;
    target.tv_update = null;
    target.tv_offline = null;
    target.ll_offlne = null;
    target.ivDeleteLogin = null;
    target.cbEye = null;
    target.ll_look = null;

    // Listeners capture target, so each is removed before its kept view is dropped; the order
    // among views does not matter.
    view_btn_login_submit.setOnClickListener(null);
    view_btn_login_submit = null;
    view_tv_login_forget_pwd.setOnClickListener(null);
    view_tv_login_forget_pwd = null;
    view_activity_login.setOnClickListener(null);
    view_activity_login = null;
    view_iv_delete_login.setOnClickListener(null);
    view_iv_delete_login = null;
    view_ll_login_remember_pwd.setOnClickListener(null);
    view_ll_login_remember_pwd = null;
    view_ll_look.setOnClickListener(null);
    view_ll_look = null;
    view_tv_look.setOnClickListener(null);
    view_tv_look = null;
    view_ll_offlne.setOnClickListener(null);
    view_ll_offlne = null;
    view_tv_update.setOnClickListener(null);
    view_tv_update = null;
    view_tv_nb.setOnClickListener(null);
    view_tv_nb = null;
    view_tv_wb.setOnClickListener(null);
    view_tv_wb = null;
  }
}
