// Stand-in for RxPermissions' headless fragment, which no reachable registry serves. It asks the
// system for permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private ObservableEmitter<Boolean> pending;

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        pending = emitter;
        requestPermissions(permissions, 42);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        pending.onNext(granted);
        pending.onComplete();
    }
}
