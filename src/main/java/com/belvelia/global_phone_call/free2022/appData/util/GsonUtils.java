package com.belvelia.global_phone_call.free2022.appData.util;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * JSON to bean. Empty or malformed JSON gives null instead of an exception.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T getResponse(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.d("GsonUtils", "parse failed: " + e);
            return null;
        }
    }
}
