// Stand-in for OkGo 3.x (com.lzy.net:okgo): saves the response body to destFileDir/destFileName,
// reporting downloadProgress on the main thread.
package com.lzy.okgo.callback;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String name = destFileName;
        // Only the URL's last path segment is used; OkGo's file converter first looks for a name
        // in the Content-Disposition header.
        if (TextUtils.isEmpty(name)) name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        // A null directory fails here, where OkGo falls back to a download folder in external
        // storage.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        File file = new File(dir, name);
        if (file.exists()) file.delete();
        ResponseBody body = response.body();
        if (body == null) return null;
        Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long lastRefresh = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                long now = SystemClock.elapsedRealtime();
                if (now - lastRefresh >= Progress.REFRESH_TIME || progress.currentSize == progress.totalSize) {
                    lastRefresh = now;
                    post(progress);
                }
            }
            out.flush();
        }
        return file;
    }

    private void post(Progress progress) {
        final Progress p = new Progress();
        p.totalSize = progress.totalSize;
        p.currentSize = progress.currentSize;
        p.fraction = p.totalSize > 0 ? p.currentSize * 1.0f / p.totalSize : 0;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(p));
    }
}
