/*
 * Gives BucketBeerLearnFragment its bridge web view and a frame layout held as fullVideoView, both
 * found by id in the source view. unbind drops both references and may be called only once per
 * binding.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class BucketBeerLearnFragment_ViewBinding implements Unbinder {
  private BucketBeerLearnFragment target;

  @UiThread
  public BucketBeerLearnFragment_ViewBinding(BucketBeerLearnFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    // The field fullVideoView is bound to the layout id video_view; because the two names differ,
    // renaming either side means updating this line too.
    target.fullVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'fullVideoView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BucketBeerLearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.fullVideoView = null;
  }
}
