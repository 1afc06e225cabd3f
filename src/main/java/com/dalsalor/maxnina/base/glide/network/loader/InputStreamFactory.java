/*
 * For each build call, makes a UrlLoader around one lazily created OkHttpClient. The loader wraps
 * each GlideUrl in a StreamFetcher, which sends the request asynchronously with the url's headers.
 * On success it gives Glide a length-checked body stream; on failure it gives an IOException or
 * HttpException. Glide then calls cleanup to close the stream and the response body, and may call
 * cancel to stop a request that is still running.
 */
package com.dalsalor.maxnina.base.glide.network.loader;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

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
 * Loads Glide's network images (GlideUrl to InputStream) with OkHttp instead of HttpURLConnection;
 * all loaders share one client.
 */
public class InputStreamFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * volatile so that a thread reading a non-null value sees a fully built client in the
     * double-checked creation below.
     */
    private static volatile Call.Factory sharedClient;

    /**
     * The first check skips the lock once the client exists; the second, inside the lock, stops
     * two threads that both saw null from each building a client.
     */
    private static Call.Factory getSharedClient() {
        if (sharedClient == null) {
            synchronized (InputStreamFactory.class) {
                if (sharedClient == null) {
                    sharedClient = new OkHttpClient();
                }
            }
        }
        return sharedClient;
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new UrlLoader(getSharedClient());
    }

    /**
     * Nothing is released, so the shared client stays available for later builds.
     */
    @Override
    public void teardown() {
    }

    private static class UrlLoader implements ModelLoader<GlideUrl, InputStream> {
        private final Call.Factory client;

        UrlLoader(Call.Factory client) {
            this.client = client;
        }

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            // The GlideUrl itself is the cache key, and each load gets its own fetcher, because a
            // fetcher holds the state of a single request.
            return new LoadData<>(model, new StreamFetcher(client, model));
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            // Every GlideUrl is accepted; this loader turns none away.
            return true;
        }
    }

    private static class StreamFetcher implements DataFetcher<InputStream>, Callback {
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private DataCallback<? super InputStream> callback;
        /**
         * volatile because cancel can run on a thread other than the one that called loadData.
         */
        private volatile Call call;

        StreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            // Copies the GlideUrl's headers onto the request so they reach the server.
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            // The callback is stored before enqueue so that a response arriving right away finds
            // it set.
            this.callback = callback;
            call = client.newCall(requestBuilder.build());
            // enqueue returns at once; onFailure or onResponse later runs on one of OkHttp's
            // threads.
            call.enqueue(this);
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // The body is kept even for a failed response, so cleanup can close it.
            responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                // The stream is wrapped with the body's declared length, so a download cut short
                // against that length shows up as an error while reading.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
                callback.onDataReady(stream);
            } else {
                // A non-2xx status, such as 404, goes to Glide as an HttpException carrying the
                // status message and code.
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }
        }

        @Override
        public void cleanup() {
            // The stream is closed before the body; a close error is ignored so the body is still
            // closed.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // Ignored: the stream is done with either way.
            }
            if (responseBody != null) {
                responseBody.close();
            }
            // Dropping the callback means the fetcher no longer holds Glide's callback after the
            // load ends.
            callback = null;
        }

        @Override
        public void cancel() {
            // The volatile field is read once so the null check and the cancel use the same call.
            // Before loadData, call is null and nothing happens.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Glide's disk-cache strategy uses REMOTE to decide which data to cache.
            return DataSource.REMOTE;
        }
    }
}
