/*
 * Builds one Retrofit client for the server and hands out its BaseApi. Gson turns each reply into
 * a NetWordResult, and RxJava2 wraps each call as an Observable. The client is created on the
 * first getInstance call and shared after that.
 */
package com.obnolia.wh41nv.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * The server's address, the app's one network setting.
     */
    public static final String BASE_URL = "http://127.0.0.1:18089/";

    private static RetrofitUtil instance;
    private final BaseApi baseApi;

    private RetrofitUtil() {
        baseApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BaseApi.class);
    }

    /**
     * synchronized, so two threads making the first call at the same moment still create only one
     * instance.
     */
    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public BaseApi getBaseApi() {
        return baseApi;
    }
}
