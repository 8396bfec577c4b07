/*
 * Binds DownLoadFragment's six views: the download LinearLayout, the sync-time text, the count
 * text, the status icon, the list and the ll_down container. Only fields are set here; no click
 * handling is wired. unbind nulls the six fields once and throws if it is repeated.
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalderio.snowbeer.app.R;

public class DownLoadFragment_ViewBinding implements Unbinder {
  private DownLoadFragment target;

  @UiThread
  public DownLoadFragment_ViewBinding(DownLoadFragment target, View source) {
    this.target = target;

    // download is typed as a LinearLayout. The cast is checked against the inflated view's class,
    // so changing that element's type in the layout breaks binding here.
    target.download = Utils.findRequiredViewAsType(source, R.id.btn_download_upload_date_download, "field 'download'", LinearLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_download_upload_end_synchronization_time, "field 'mTime'", TextView.class);
    target.tvDownCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownCount'", TextView.class);
    target.ivDownStatus = Utils.findRequiredViewAsType(source, R.id.iv_download_status, "field 'ivDownStatus'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download = null;
    target.mTime = null;
    target.tvDownCount = null;
    target.ivDownStatus = null;
    target.list = null;
    target.llDown = null;
  }
}
