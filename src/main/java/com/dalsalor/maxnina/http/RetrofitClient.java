/*
 * Sets up a single networking stack: an OkHttp client whose interceptor stamps the shared headers
 * onto each request, and a Retrofit instance that produces the ShopApi proxy with Gson conversion
 * and RxJava calls. init must run before getApiService, which returns null until then. It fills
 * the header map last, after the client and proxy exist.
 */
package com.dalsalor.maxnina.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.dalsalor.maxnina.http.converter.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {

    private static OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private static ShopApi apiService;
    /**
     * Computed once at class load from the shop.host system property or the default host. The host
     * must end with a slash: a host without one, such as h.example, followed by v31/ merges into
     * h.examplev31.
     */
    private static final String baseUrl = getHost() + "v31/";

    public static String getHost() {
        return System.getProperty("shop.host", "https://api.exampleshop.example/");
    }

    private static final Gson gson = new Gson();

    private RetrofitClient() {
    }

    private static class InstanceHolder {
        private final static RetrofitClient INSTANCE = new RetrofitClient();
    }

    public void init( ) {
        initOkHttp();
        initRetrofit();
        HttpHeaders.init();
    }

    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(35, TimeUnit.SECONDS);
        builder.readTimeout(35, TimeUnit.SECONDS);
        builder.writeTimeout(35, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        // addHeader appends, so a header a request already sets is sent twice rather than
        // replaced. The map is read for each request, so header updates need no client rebuild.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                /***
                 * 添加公共请求头
                 */
                for (Map.Entry<String, String> entry : HttpHeaders.getHeaders().entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }

                return chain.proceed(builder.build());
            }
        });
        okHttpClient = builder.build();
    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        apiService = retrofit.create(ShopApi.class);
    }

    ShopApi getApiService() {
        return apiService;
    }

    public Gson getGson() {
        return gson;
    }

    public static RetrofitClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

}
