/*
 * Connects a SearchFragment to its inflated view. The constructor looks up each required view by
 * id, assigns it to the fragment's fields and routes clicks on six views to
 * SearchFragment.onClick, and unbind reverses this. The six clickable views are also kept here, so
 * unbind can remove their listeners after the fragment's fields are cleared. A binding can be
 * unbound once; a second call throws.
 */
package com.zalderio.snowbeer.app.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.NoSwipeViewPager;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchFragment target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener.
   * viewLinearLayoutAll has no matching fragment field, so this is its only reference here.
   */
  private View viewTvSearch;
  private View viewTvSearchTypeName;
  private View viewTvCancle;
  private View viewLinearSectionChoose;
  private View viewLinearLayoutAllFrg;
  private View viewLinearLayoutAll;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoSwipeViewPager.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.layoutMesageState = Utils.findRequiredViewAsType(source, R.id.layout_mesage_state, "field 'layoutMesageState'", LinearLayout.class);
    target.tvMessageState = Utils.findRequiredViewAsType(source, R.id.tvMessageState, "field 'tvMessageState'", TextView.class);
    target.tvAllFrg = Utils.findRequiredViewAsType(source, R.id.tvAllFrg, "field 'tvAllFrg'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so one view
    // object serves the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted on the main thread,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, and the clicked view passed in is its only clue
        // to which view was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearchTypeName, "field 'tvSearchTypeName' and method 'onClick'");
    target.tvSearchTypeName = Utils.castView(view, R.id.tvSearchTypeName, "field 'tvSearchTypeName'", TextView.class);
    viewTvSearchTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_section_choose, "field 'linearSectionChoose' and method 'onClick'");
    target.linearSectionChoose = Utils.castView(view, R.id.linear_section_choose, "field 'linearSectionChoose'", LinearLayout.class);
    viewLinearSectionChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_all_frg, "field 'linearLayoutAllFrg' and method 'onClick'");
    target.linearLayoutAllFrg = Utils.castView(view, R.id.linear_layout_all_frg, "field 'linearLayoutAllFrg'", LinearLayout.class);
    viewLinearLayoutAllFrg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only a click target; its description names just the method because no fragment
    // field receives it.
    view = Utils.findRequiredView(source, R.id.linear_layout_all, "method 'onClick'");
    viewLinearLayoutAll = view;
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
    SearchFragment target = this.target;
    // A second unbind throws instead of clearing the fields again, because target was set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.etSearchContent = null;
    target.tvSearch = null;
    target.tvCancle = null;
    target.layoutMesageState = null;
    target.tvMessageState = null;
    target.tvAllFrg = null;
    target.linearLayoutAllFrg = null;
    target.linearSectionChoose = null;
    target.tvSearchTypeName = null;
    target.tvSection = null;

    // Listeners are removed through the saved view references, not the fragment fields nulled
    // above, so the clicks stop even though those fields are cleared.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvSearchTypeName.setOnClickListener(null);
    viewTvSearchTypeName = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewLinearSectionChoose.setOnClickListener(null);
    viewLinearSectionChoose = null;
    viewLinearLayoutAllFrg.setOnClickListener(null);
    viewLinearLayoutAllFrg = null;
    viewLinearLayoutAll.setOnClickListener(null);
    viewLinearLayoutAll = null;
  }
}
