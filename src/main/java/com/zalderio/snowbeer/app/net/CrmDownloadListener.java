/*
 * Reports download start, failure and completion to the user as toasts, and passes the tag on to
 * the download library's listener.
 */
package com.zalderio.snowbeer.app.net;

import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.utils.T;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

public class CrmDownloadListener extends DownloadListener {

    public CrmDownloadListener(Object tag) {
        super(tag);
    }

    @Override
    public void onStart(Progress progress) {
        T.showToast(R.string.text_start_download, 'E');
    }

    /**
     * Progress and removal are ignored, so no updates appear between the start and end toasts.
     */
    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        T.showToast(R.string.download_fail, 'E');
    }

    @Override
    public void onFinish(File file, Progress progress) {
        T.showToast(R.string.download_success, 'E');
    }

    @Override
    public void onRemove(Progress progress) {
    }
}
