// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no reachable registry serves.
// request() emits true at once when every permission is already granted; otherwise it asks the
// system for the missing ones and emits whether the user granted them all.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> fragment().request(missing.toArray(new String[0]), emitter));
    }

    /** The system answers a permission request through a fragment, so a headless one is added once. */
    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
