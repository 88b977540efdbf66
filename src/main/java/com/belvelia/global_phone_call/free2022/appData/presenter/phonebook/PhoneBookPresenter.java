/*
 * Asks for permission to read contacts through RxPermissions and lets the view go on only when the
 * permission is granted.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.phonebook;

import android.Manifest;

import com.belvelia.global_phone_call.free2022.appData.base.RxPresenter;
import com.belvelia.global_phone_call.free2022.appData.base.contract.phonebook.PhoneBookContract;
import com.belvelia.global_phone_call.free2022.appData.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PhoneBookPresenter extends RxPresenter<PhoneBookContract.View> implements PhoneBookContract.Presenter {
    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        addSubscribe(rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(grant -> {
                    // On a denial a short "Error" toast is shown and the view is not called.
                    if (grant) mView.agreePermission();
                    else ToastUtil.shortShow("Error");
                }));
    }

}
