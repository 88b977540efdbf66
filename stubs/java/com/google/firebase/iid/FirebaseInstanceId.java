// Stand-in for Firebase's FirebaseInstanceId, which no reachable registry serves. The token is
// made once per install and kept in the app's preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** The real SDK gets the application from its init provider; here it is asked of the process. */
    public static FirebaseInstanceId getInstance() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new FirebaseInstanceId((Context) app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the token in", e);
        }
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final String result = token;
        return new Task<>(() -> result, null);
    }
}
