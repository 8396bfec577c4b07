/*
 * Connects FeedBackTypeFragment to twenty-five feedback-type items in its layout. Each item is
 * looked up by id, cast, stored in the matching fragment field and given a debounced click
 * listener that calls the fragment's single onViewClicked with the tapped view. The constructor
 * must run after the layout is inflated, since every lookup is required. unbind reverses the work
 * once: it nulls the fragment's fields, then uses the views kept here to detach every listener.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.widget.MyItemTextView;

public class FeedBackTypeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards is how unbind knows
   * the bindings were already cleared.
   */
  private FeedBackTypeFragment target;

  /**
   * The same twenty-five views are also kept here, because unbind nulls the fragment's fields
   * before detaching listeners and needs its own reference to reach each view.
   */
  private View viewTvFeedDdzssy;
  private View viewTvFeedXszssy;
  private View viewTvFeedGlzssy;
  private View viewTvFeedDczsqt;
  private View viewTvFeedXszsqt;
  private View viewTvFeedGlzsqt;
  private View viewTvFeedGzxj;
  private View viewTvFeedJxsdc;
  private View viewTvFeedDcgz;
  private View viewTvFeedRwgl;
  private View viewTvFeedJhlx;
  private View viewTvFeedZddc;
  private View viewTvFeedYdsp;
  private View viewTvFeedSqjl;
  private View viewTvFeedWdzd;
  private View viewTvFeedDcbb;
  private View viewTvFeedZdzf;
  private View viewTvFeedFjzd;
  private View viewTvFeedBfjxs;
  private View viewTvFeedBfrygl;
  private View viewTvFeedGzrw;
  private View viewTvFeedJxsbf;
  private View viewTvFeedBbfx;
  private View viewTvFeedGlbb;
  private View viewTvFeedCxy;

  /**
   * Each block below repeats one pattern. findRequiredView throws IllegalStateException if the id
   * is absent, and castView throws if the view is not the expected class. The description string
   * names the field and method for that error message.
   */
  @UiThread
  public FeedBackTypeFragment_ViewBinding(final FeedBackTypeFragment target, View source) {

    this.target = target;

    View view;
    // The tapped view is passed on as p0, so onViewClicked can tell the twenty-five items apart
    // only by looking at that view, such as its id.
    view = Utils.findRequiredView(source, R.id.tv_feed_ddzssy, "field 'tvFeedDdzssy' and method 'onViewClicked'");
    target.tvFeedDdzssy = Utils.castView(view, R.id.tv_feed_ddzssy, "field 'tvFeedDdzssy'", TextView.class);
    viewTvFeedDdzssy = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run its
    // posted re-enable. Its flag is shared by every such listener, so a quick double tap across
    // two items reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final parameter, not this.target, so nulling the
        // field in unbind would not by itself stop calls; removing the listener does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_xszssy, "field 'tvFeedXszssy' and method 'onViewClicked'");
    target.tvFeedXszssy = Utils.castView(view, R.id.tv_feed_xszssy, "field 'tvFeedXszssy'", TextView.class);
    viewTvFeedXszssy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run top to bottom, so if an id is missing, binding stops at that item and the items
    // after it are never bound, while the earlier fields stay set.
    view = Utils.findRequiredView(source, R.id.tv_feed_glzssy, "field 'tvFeedGlzssy' and method 'onViewClicked'");
    target.tvFeedGlzssy = Utils.castView(view, R.id.tv_feed_glzssy, "field 'tvFeedGlzssy'", TextView.class);
    viewTvFeedGlzssy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_dczsqt, "field 'tvFeedDczsqt' and method 'onViewClicked'");
    target.tvFeedDczsqt = Utils.castView(view, R.id.tv_feed_dczsqt, "field 'tvFeedDczsqt'", TextView.class);
    viewTvFeedDczsqt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_xszsqt, "field 'tvFeedXszsqt' and method 'onViewClicked'");
    target.tvFeedXszsqt = Utils.castView(view, R.id.tv_feed_xszsqt, "field 'tvFeedXszsqt'", TextView.class);
    viewTvFeedXszsqt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_glzsqt, "field 'tvFeedGlzsqt' and method 'onViewClicked'");
    target.tvFeedGlzsqt = Utils.castView(view, R.id.tv_feed_glzsqt, "field 'tvFeedGlzsqt'", TextView.class);
    viewTvFeedGlzsqt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every item gets its own listener object, but all of them lead to the same method. Adding an
    // item therefore means a new block here, a saved-view field above, and matching lines in both
    // halves of unbind.
    view = Utils.findRequiredView(source, R.id.tv_feed_gzxj, "field 'tvFeedGzxj' and method 'onViewClicked'");
    target.tvFeedGzxj = Utils.castView(view, R.id.tv_feed_gzxj, "field 'tvFeedGzxj'", TextView.class);
    viewTvFeedGzxj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_jxsdc, "field 'tvFeedJxsdc' and method 'onViewClicked'");
    target.tvFeedJxsdc = Utils.castView(view, R.id.tv_feed_jxsdc, "field 'tvFeedJxsdc'", TextView.class);
    viewTvFeedJxsdc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_dcgz, "field 'tvFeedDcgz' and method 'onViewClicked'");
    target.tvFeedDcgz = Utils.castView(view, R.id.tv_feed_dcgz, "field 'tvFeedDcgz'", TextView.class);
    viewTvFeedDcgz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_rwgl, "field 'tvFeedRwgl' and method 'onViewClicked'");
    target.tvFeedRwgl = Utils.castView(view, R.id.tv_feed_rwgl, "field 'tvFeedRwgl'", TextView.class);
    viewTvFeedRwgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_jhlx, "field 'tvFeedJhlx' and method 'onViewClicked'");
    target.tvFeedJhlx = Utils.castView(view, R.id.tv_feed_jhlx, "field 'tvFeedJhlx'", TextView.class);
    viewTvFeedJhlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_zddc, "field 'tvFeedZddc' and method 'onViewClicked'");
    target.tvFeedZddc = Utils.castView(view, R.id.tv_feed_zddc, "field 'tvFeedZddc'", TextView.class);
    viewTvFeedZddc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_ydsp, "field 'tvFeedYdsp' and method 'onViewClicked'");
    target.tvFeedYdsp = Utils.castView(view, R.id.tv_feed_ydsp, "field 'tvFeedYdsp'", TextView.class);
    viewTvFeedYdsp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_sqjl, "field 'tvFeedSqjl' and method 'onViewClicked'");
    target.tvFeedSqjl = Utils.castView(view, R.id.tv_feed_sqjl, "field 'tvFeedSqjl'", TextView.class);
    viewTvFeedSqjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_wdzd, "field 'tvFeedWdzd' and method 'onViewClicked'");
    target.tvFeedWdzd = Utils.castView(view, R.id.tv_feed_wdzd, "field 'tvFeedWdzd'", TextView.class);
    viewTvFeedWdzd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_dcbb, "field 'tvFeedDcbb' and method 'onViewClicked'");
    target.tvFeedDcbb = Utils.castView(view, R.id.tv_feed_dcbb, "field 'tvFeedDcbb'", TextView.class);
    viewTvFeedDcbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_zdzf, "field 'tvFeedZdzf' and method 'onViewClicked'");
    target.tvFeedZdzf = Utils.castView(view, R.id.tv_feed_zdzf, "field 'tvFeedZdzf'", TextView.class);
    viewTvFeedZdzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_fjzd, "field 'tvFeedFjzd' and method 'onViewClicked'");
    target.tvFeedFjzd = Utils.castView(view, R.id.tv_feed_fjzd, "field 'tvFeedFjzd'", TextView.class);
    viewTvFeedFjzd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the items are cast to MyItemTextView rather than TextView, so the layout
    // entries for these seven ids must be MyItemTextView or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_feed_bfjxs, "field 'tvFeedBfjxs' and method 'onViewClicked'");
    target.tvFeedBfjxs = Utils.castView(view, R.id.tv_feed_bfjxs, "field 'tvFeedBfjxs'", MyItemTextView.class);
    viewTvFeedBfjxs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_bfrygl, "field 'tvFeedBfrygl' and method 'onViewClicked'");
    target.tvFeedBfrygl = Utils.castView(view, R.id.tv_feed_bfrygl, "field 'tvFeedBfrygl'", MyItemTextView.class);
    viewTvFeedBfrygl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_gzrw, "field 'tvFeedGzrw' and method 'onViewClicked'");
    target.tvFeedGzrw = Utils.castView(view, R.id.tv_feed_gzrw, "field 'tvFeedGzrw'", MyItemTextView.class);
    viewTvFeedGzrw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_jxsbf, "field 'tvFeedJxsbf' and method 'onViewClicked'");
    target.tvFeedJxsbf = Utils.castView(view, R.id.tv_feed_jxsbf, "field 'tvFeedJxsbf'", MyItemTextView.class);
    viewTvFeedJxsbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_bbfx, "field 'tvFeedBbfx' and method 'onViewClicked'");
    target.tvFeedBbfx = Utils.castView(view, R.id.tv_feed_bbfx, "field 'tvFeedBbfx'", MyItemTextView.class);
    viewTvFeedBbfx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_glbb, "field 'tvFeedGlbb' and method 'onViewClicked'");
    target.tvFeedGlbb = Utils.castView(view, R.id.tv_feed_glbb, "field 'tvFeedGlbb'", MyItemTextView.class);
    viewTvFeedGlbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last item; its saved view must stay in step with the viewTvFeedCxy cleanup at the end of
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_feed_cxy, "field 'tvFeedCxy' and method 'onViewClicked'");
    target.tvFeedCxy = Utils.castView(view, R.id.tv_feed_cxy, "field 'tvFeedCxy'", MyItemTextView.class);
    viewTvFeedCxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once, after which neither the fragment's fields nor this object refer to
   * the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedBackTypeFragment target = this.target;
    // A second call fails fast here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the check above still holds even if a later line
    // throws.
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer refers to these views once the
    // bindings are released.
    target.tvFeedDdzssy = null;
    target.tvFeedXszssy = null;
    target.tvFeedGlzssy = null;
    target.tvFeedDczsqt = null;
    target.tvFeedXszsqt = null;
    target.tvFeedGlzsqt = null;
    target.tvFeedGzxj = null;
    target.tvFeedJxsdc = null;
    target.tvFeedDcgz = null;
    target.tvFeedRwgl = null;
    target.tvFeedJhlx = null;
    target.tvFeedZddc = null;
    target.tvFeedYdsp = null;
    target.tvFeedSqjl = null;
    target.tvFeedWdzd = null;
    target.tvFeedDcbb = null;
    target.tvFeedZdzf = null;
    target.tvFeedFjzd = null;
    target.tvFeedBfjxs = null;
    target.tvFeedBfrygl = null;
    target.tvFeedGzrw = null;
    target.tvFeedJxsbf = null;
    target.tvFeedBbfx = null;
    target.tvFeedGlbb = null;
    target.tvFeedCxy = null;

    // Detaching uses the views saved in this object, which is why they are kept: the fragment's
    // fields were set to null just above.
    viewTvFeedDdzssy.setOnClickListener(null);
    viewTvFeedDdzssy = null;
    viewTvFeedXszssy.setOnClickListener(null);
    viewTvFeedXszssy = null;
    viewTvFeedGlzssy.setOnClickListener(null);
    viewTvFeedGlzssy = null;
    viewTvFeedDczsqt.setOnClickListener(null);
    viewTvFeedDczsqt = null;
    viewTvFeedXszsqt.setOnClickListener(null);
    viewTvFeedXszsqt = null;
    viewTvFeedGlzsqt.setOnClickListener(null);
    viewTvFeedGlzsqt = null;
    viewTvFeedGzxj.setOnClickListener(null);
    viewTvFeedGzxj = null;
    viewTvFeedJxsdc.setOnClickListener(null);
    viewTvFeedJxsdc = null;
    viewTvFeedDcgz.setOnClickListener(null);
    viewTvFeedDcgz = null;
    viewTvFeedRwgl.setOnClickListener(null);
    viewTvFeedRwgl = null;
    viewTvFeedJhlx.setOnClickListener(null);
    viewTvFeedJhlx = null;
    viewTvFeedZddc.setOnClickListener(null);
    viewTvFeedZddc = null;
    viewTvFeedYdsp.setOnClickListener(null);
    viewTvFeedYdsp = null;
    viewTvFeedSqjl.setOnClickListener(null);
    viewTvFeedSqjl = null;
    viewTvFeedWdzd.setOnClickListener(null);
    viewTvFeedWdzd = null;
    viewTvFeedDcbb.setOnClickListener(null);
    viewTvFeedDcbb = null;
    viewTvFeedZdzf.setOnClickListener(null);
    viewTvFeedZdzf = null;
    viewTvFeedFjzd.setOnClickListener(null);
    viewTvFeedFjzd = null;
    // The MyItemTextView items are detached the same way; setOnClickListener is a View method, so
    // the saved View fields need no cast.
    viewTvFeedBfjxs.setOnClickListener(null);
    viewTvFeedBfjxs = null;
    viewTvFeedBfrygl.setOnClickListener(null);
    viewTvFeedBfrygl = null;
    viewTvFeedGzrw.setOnClickListener(null);
    viewTvFeedGzrw = null;
    viewTvFeedJxsbf.setOnClickListener(null);
    viewTvFeedJxsbf = null;
    viewTvFeedBbfx.setOnClickListener(null);
    viewTvFeedBbfx = null;
    viewTvFeedGlbb.setOnClickListener(null);
    viewTvFeedGlbb = null;
    // After this line every saved view reference is null and the binding object holds nothing.
    viewTvFeedCxy.setOnClickListener(null);
    viewTvFeedCxy = null;
  }
}
