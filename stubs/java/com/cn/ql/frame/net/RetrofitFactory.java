/*
 * Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves.
 * Retrofit services per base URL, with Gson and RxJava2; every request carries the current `header` entries.
 */
package com.cn.ql.frame.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    public static final Map<String, String> header = new ConcurrentHashMap<String, String>() {
        @Override
        public String put(String key, String value) {
            // a null value (no session) sends no header
            return value == null ? remove(key) : super.put(key, value);
        }
    };

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized <T> T getInstance(String baseUrl, Class<T> cls) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        for (Map.Entry<String, String> entry : header.entrySet()) {
                            builder.header(entry.getKey(), entry.getValue());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(cls);
    }
}
