/*
 * Lets Glide fetch GlideUrl images through a shared OkHttp client. The Factory hands every new
 * loader the same client, and the loader wraps each url in a StreamFetcher. The fetcher runs an
 * asynchronous call whose OkHttp callbacks pass either the stream or the error to Glide's
 * callback. Glide closes the response through cleanup and may stop a load through cancel.
 */
package com.zalderio.snowbeer.app.img.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads a GlideUrl as an InputStream through an OkHttp client, with the url's headers.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The url also serves as the cache key for this load.
        return new LoadData<>(model, new StreamFetcher(client, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl without checking it.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing to release; the client is not shut down here.
         */
        @Override
        public void teardown() {
        }
    }

    private static class StreamFetcher implements DataFetcher<InputStream>, Callback {
        private final OkHttpClient client;
        private final GlideUrl url;
        /**
         * Declared volatile so that a cancel on another thread sees the call set by loadData.
         */
        private volatile Call call;
        /**
         * Set in onResponse and closed in cleanup; it stays null if the request failed.
         */
        private ResponseBody body;
        private DataCallback<? super InputStream> callback;

        StreamFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            // Every header the GlideUrl carries is copied onto the request.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before enqueue, since the response can arrive on OkHttp's thread at any time
            // after that.
            this.callback = callback;
            call = client.newCall(builder.build());
            call.enqueue(this);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            body = response.body();
            // A status outside 200 to 299 or a missing body fails the load. For example, a 404
            // becomes an HttpException with code 404.
            if (response.isSuccessful() && body != null) {
                // The stream is left open for Glide to read, and the body is closed later in
                // cleanup.
                callback.onDataReady(body.byteStream());
            } else {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
        }

        @Override
        public void cancel() {
            // Read once into a local so the null check and the cancel act on the same call.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
