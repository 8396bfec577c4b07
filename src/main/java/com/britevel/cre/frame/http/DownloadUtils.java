/*
 * Downloads a URL into a file with OkGo and passes each stage of the download to a caller-supplied
 * RxJava Consumer. Each callback wraps its value in Observable.just and subscribes the consumer,
 * so the consumer runs synchronously inside that callback. The start and error consumers receive
 * an empty string, the success consumer receives the saved file's path, and the progress consumer
 * receives OkGo's Progress object.
 */
package com.britevel.cre.frame.http;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class DownloadUtils {
    public static void downloadFile(Context context, String url, String fileDir, String fileName, Consumer start, Consumer<String> succes, Consumer<Object> error, Consumer<Progress> progress) {
        ((GetRequest) ((GetRequest) OkGo.get(url).tag(context)).headers("Host", "appstore.example")).execute(new FileCallback(fileDir, fileName) {//下载: fileDir:文件存储根路径，fileName:文件名称
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                Log.e("TAG", "start downlaod");
                Observable.just("").subscribe(start);
            }


            @Override
            public void onSuccess(Response<File> response) {
                //当文件下载完成时触发
                File file = response.body();
                Log.e("TAG", "success");
                Observable.just(file.getPath()).subscribe(succes);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Observable.just("").subscribe(error);
            }

            @Override
            public void downloadProgress(Progress progress1) {
                super.downloadProgress(progress1);
                Observable.just(progress1).subscribe(progress);
            }

        });
    }
}
