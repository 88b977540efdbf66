/*
 * Builds the networking stack. It supplies Retrofit and OkHttp builders, an OkHttpClient with an
 * optional disk cache, timeouts, retry and a hostname check, a Retrofit tagged @CommonUrl bound to
 * the base URL, and the CommonApis service created from that Retrofit. Data flows from the client
 * builder to the client, then to Retrofit, then to CommonApis.
 */
package com.belvelia.global_phone_call.free2022.appData.di.module;

import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.di.qualifier.CommonUrl;
import com.belvelia.global_phone_call.free2022.appData.model.http.api.CommonApis;
import com.belvelia.global_phone_call.free2022.appData.util.SystemUtil;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {
    /**
     * Read once, when the class loads, from the callservice.url system property, with a built-in
     * default as the fallback. The hostname verifier also uses it. Retrofit rejects a base URL
     * whose path does not end in "/", so any override must end with one.
     */
    private static final String BASE_SERVER_URL = System.getProperty("callservice.url", "https://callservice.example/api/");

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @CommonUrl
    @Singleton
    @Provides
    public Retrofit provideCommonRetrofi(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, BASE_SERVER_URL);
    }
    @Singleton
    @Provides
    public OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // If this path is null or empty, no cache or interceptor is installed. Only the timeouts,
        // retry and hostname check then apply.
        String diskCache = Util.getDiskCachePath(App.getInstance());
        // For example, a diskCache of "/d/cache" gives "/d/cache/data", and the cache goes in
        // "/d/cache/data/NetWorkCache".
        String cacheDir = diskCache + File.separator + "data";
        if (!TextUtils.isEmpty(diskCache)) {
            //设置缓存路径
            File httpCacheDirectory = new File(cacheDir + "/NetWorkCache");
            //缓存大小为50M
            int cacheSize = 50 * 1024 * 1024;
            //创建缓存对象
            Cache cache = new Cache(httpCacheDirectory, cacheSize);
            // A single interceptor handles both directions: offline requests are forced onto the
            // cache, and responses have their Cache-Control header rewritten.
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException  {
                    Request request = chain.request();
                    //判断是否有网络
                    if (!SystemUtil.isNetworkConnected()) {
                        // Under FORCE_CACHE, OkHttp answers only from the cache. If nothing is
                        // stored, it returns a 504 failure instead of going to the network.
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build();
                    }
                    // Connectivity is checked again after the request, so the two checks can
                    // disagree if the network changes in between.
                    Response response = chain.proceed(request);
                    if (SystemUtil.isNetworkConnected()) {
                        /**
                         * 请求的条件，如果得到的结果小于maxAge时间值，则使用缓存
                         * 值为秒
                         */
                        int maxAge = 0;
                        response = response.newBuilder()
                                .header("Cache-Control", "public, max-age=" + maxAge)
                                .removeHeader("Pragma")
                                .build();
                    } else {
                        // 从缓存中取得的结果
                        int maxStale = 60 * 60 * 24 * 28;
                        // 60*60*24*28 = 2,419,200 seconds, so cached data up to 28 days stale may
                        // be served while offline.
                        response = response.newBuilder()
                                .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                .removeHeader("Pragma")
                                .build();
                    }
                    return response;
                }
            };
            // Registered as both a network and an application interceptor. On the network side,
            // headers are rewritten before the cache stores the response. On the application side,
            // FORCE_CACHE is applied before the cache is consulted.
            builder.addNetworkInterceptor(interceptor);
            builder.addInterceptor(interceptor);
            //添加缓存
            builder.cache(cache);
        }
        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        // The connect limit is 10 seconds; reading and writing each get 20 seconds.
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Allows OkHttp to retry silently after a connection-level failure.
        builder.retryOnConnectionFailure(true);

        // 主机验证
        builder.hostnameVerifier((hostname, session) -> BASE_SERVER_URL.contains(hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));

        // The hostname verifier above accepts a host only if its name appears as a substring of
        // BASE_SERVER_URL and the default verifier also accepts it. Any other host fails
        // verification.
        return builder.build();
    }

    @Provides
    @Singleton
    public CommonApis provideCommonService(@CommonUrl Retrofit retrofit){
        // Retrofit builds a proxy of the CommonApis interface whose calls go through the
        // @CommonUrl Retrofit and its client.
        return retrofit.create(CommonApis.class);
    }

    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        // The RxJava2 adapter lets API methods return Rx types, and Gson converts request and
        // response bodies. This mutates the shared singleton builder, so each call appends the
        // factories again.
        return builder.baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
