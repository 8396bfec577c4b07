/*
 * Assigns BaseSpinnerSearchListFragment's linear layout, search box, search button and the view
 * with the spinner id after the parent binding runs. unbind clears all four before calling the
 * parent unbind.
 */
package com.zalderio.snowbeer.app.common.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalderio.snowbeer.app.R;

public class BaseSpinnerSearchListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private BaseSpinnerSearchListFragment target;

  @UiThread
  public BaseSpinnerSearchListFragment_ViewBinding(BaseSpinnerSearchListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", AppCompatImageView.class);
    // The spinner id is bound as a TextView, so the layout's view with that id must be a TextView
    // or the lookup throws.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSpinnerSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second unbind fail at the check above.
    this.target = null;

    target.mLinearLayout = null;
    target.mEtSearch = null;
    target.mBtnSearch = null;
    target.tvType = null;

    super.unbind();
  }
}
