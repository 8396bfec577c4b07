/*
 * Binds PersonalFragment's profile texts and action views, and sends taps on all ten clickable
 * views to one onClick method, which receives the tapped view. The constructor fills seven display
 * fields and wires ten click targets. Three of those targets, the head image, tv_unregister and
 * bd_device, are also stored as fields. unbind nulls all ten fields and removes all ten listeners
 * in one pass, and it may run only once.
 */
package com.zalderio.snowbeer.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * One reference per click target, set in the constructor and used only by unbind to remove that
   * target's listener.
   */
  private View viewIvUserHead;
  private View viewTvModifyPwd;
  private View viewTvModifyPhone;
  private View viewBtnLoginout;
  private View viewLinearCache;
  private View viewTvFeedback;
  private View viewTvHelp;
  private View viewTvAbout;
  private View viewTvUnregister;
  private View viewBdDevice;

  /**
   * Every lookup is required: a missing id stops binding with an exception whose message uses the
   * quoted field or method text.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {

    this.target = target;

    View view;
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'tvUserDepartment'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserPermissions = Utils.findRequiredViewAsType(source, R.id.tv_user_permissions, "field 'tvUserPermissions'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    viewIvUserHead = view;
    // The debouncing listener drops further taps until the main thread re-enables clicks, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only view: no field is set, only the listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'onClick'");
    viewTvModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_phone, "method 'onClick'");
    viewTvModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onClick'");
    viewBtnLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cache, "method 'onClick'");
    viewLinearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is tv_Help with a capital H and must match the layout's id exactly.
    view = Utils.findRequiredView(source, R.id.tv_Help, "method 'onClick'");
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the click-only views above, tv_unregister and bd_device are also stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_unregister, "field 'tv_unregister' and method 'onClick'");
    target.tv_unregister = Utils.castView(view, R.id.tv_unregister, "field 'tv_unregister'", TextView.class);
    viewTvUnregister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bd_device, "field 'bd_device' and method 'onClick'");
    target.bd_device = Utils.castView(view, R.id.bd_device, "field 'bd_device'", TextView.class);
    viewBdDevice = view;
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
    PersonalFragment target = this.target;
    // Because the target is nulled right after this check, any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserNick = null;
    target.tvUserAccount = null;
    target.tvUserPosition = null;
    target.tvUserDepartment = null;
    target.tvUserPhone = null;
    target.tvUserPermissions = null;
    target.tvCache = null;
    target.bd_device = null;
    target.tv_unregister = null;

    // Listeners are removed through the kept references, so these views no longer call into a
    // fragment whose bindings are gone.
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewTvModifyPwd.setOnClickListener(null);
    viewTvModifyPwd = null;
    viewTvModifyPhone.setOnClickListener(null);
    viewTvModifyPhone = null;
    viewBtnLoginout.setOnClickListener(null);
    viewBtnLoginout = null;
    viewLinearCache.setOnClickListener(null);
    viewLinearCache = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvUnregister.setOnClickListener(null);
    viewTvUnregister = null;
    viewBdDevice.setOnClickListener(null);
    viewBdDevice = null;
  }
}
