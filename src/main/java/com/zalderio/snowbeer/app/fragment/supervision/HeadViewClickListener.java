/*
 * Holds the supervision details fragment together with five TextViews and five Views given at
 * construction. Each click hands all of them, plus the clicked view, to the static
 * SupervisionLookDetilsFragment.handleHeadViewClick.
 */
package com.zalderio.snowbeer.app.fragment.supervision;

import android.view.View;
import android.widget.TextView;

final class HeadViewClickListener implements View.OnClickListener {
  private final SupervisionLookDetilsFragment fragment;
  private final TextView textView1;
  private final TextView textView2;
  private final TextView textView3;
  private final TextView textView4;
  private final TextView textView5;
  private final View view1;
  private final View view2;
  private final View view3;
  private final View view4;
  private final View view5;

  public HeadViewClickListener(final SupervisionLookDetilsFragment fragment, final TextView textView1, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5, final View view1, final View view2, final View view3, final View view4, final View view5) {
    this.fragment = fragment;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  public final void onClick(View view) {
      // The clicked view is passed last so the handler can tell which of the header views was
      // tapped.
      SupervisionLookDetilsFragment.handleHeadViewClick(fragment, textView1, textView2,
              textView3, textView4, textView5, view1, view2, view3, view4, view5, view);
  }
}
