// Stand-in for Fast Android Networking's ANRequest, which no reachable registry serves. A GET runs
// through OkHttp off the main thread; the JSON body, or the failure, is handed over on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    private ANRequest(String url) {
        this.url = url;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        main.post(() -> listener.onError(new ANError("HTTP " + r.code() + " for " + url)));
                        return;
                    }
                    JSONObject json = new JSONObject(r.body().string());
                    main.post(() -> listener.onResponse(json));
                } catch (IOException | JSONException e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    public static class GetRequestBuilder {

        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /** Requests go out as soon as they are made, so the priority changes nothing. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
