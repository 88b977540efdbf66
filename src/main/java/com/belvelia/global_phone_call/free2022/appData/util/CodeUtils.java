package com.belvelia.global_phone_call.free2022.appData.util;

import android.content.Context;
import android.text.TextUtils;

import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CodeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The country list of the bundled code.json, a JSON array of CodeBean. Calling codes are
 * matched without a leading "+", so "+44" and "44" both find the United Kingdom; of countries
 * that share a code, the first in the file is taken.
 */
public class CodeUtils {

    /**
     * The text of an asset, or "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /**
     * The countries of the JSON array; empty, never null, when there are none.
     */
    public static List<CodeBean> getCodeList(String json) {
        List<CodeBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<CodeBean>>() {
            }.getType());
        }
        return list == null ? new ArrayList<>() : list;
    }

    public static boolean isHasCountryCode(String code, Context context) {
        return getBeanByCode(code, context) != null;
    }

    public static String getIsoByCode(String code, Context context) {
        CodeBean bean = getBeanByCode(code, context);
        return bean == null ? "" : bean.getIso();
    }

    /**
     * The English name of the country with this iso, or "" when there is none.
     */
    public static String getNameByIso(String iso, Context context) {
        for (CodeBean bean : getCodeList(getJson(context, Constants.COUNTRY_CODE_JSON))) {
            if (bean.getIso() != null && bean.getIso().equalsIgnoreCase(iso)) {
                return bean.getCountry_us();
            }
        }
        return "";
    }

    private static CodeBean getBeanByCode(String code, Context context) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        String digits = code.startsWith("+") ? code.substring(1) : code;
        for (CodeBean bean : getCodeList(getJson(context, Constants.COUNTRY_CODE_JSON))) {
            if (digits.equals(bean.getCountryCode())) {
                return bean;
            }
        }
        return null;
    }
}
