// Stand-in for Umeng share's share action (com.umeng.socialize), not served here (no WeChat on this machine):
// open() shows a plain board of the display list; the chosen platform takes the share at once and the listener
// gets onStart and onResult (the board's cancel button gives onCancel).
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        if (activity == null || activity.isFinishing() || displayList.length == 0) return;
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].toString();
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    SHARE_MEDIA platform = displayList[which];
                    if (callback == null) return;
                    callback.onStart(platform);
                    if (media == null) callback.onError(platform, new IllegalArgumentException("nothing to share"));
                    else callback.onResult(platform);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (callback != null) callback.onCancel(null);
                })
                .show();
    }
}
