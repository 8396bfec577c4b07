/*
 * Assigns five views of BaseSearchListFragment after the parent binding has run: a text view, two
 * linear layouts, the search box and the search button. unbind clears them and then calls the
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

public class BaseSearchListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private BaseSearchListFragment target;

  @UiThread
  public BaseSearchListFragment_ViewBinding(BaseSearchListFragment target, View source) {
    super(target, source);

    this.target = target;

    // All five lookups are required, so a layout that lacks any of these ids, or holds a different
    // view type, makes binding throw.
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BaseSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.mText1 = null;
    target.mLinearLayout = null;
    target.mSearchLayout = null;
    target.mEtSearch = null;
    target.mBtnSearch = null;

    super.unbind();
  }
}
