/*
 * Splash screen that asks for storage and camera permissions, then signs the user in and loads ad
 * settings before moving on. A tap on the allow button runs the permission check through the
 * presenter. A granted result leads to login, then to getAds, then to either toMain, which opens
 * StartPage, or a CLOSE_SPLASH notice on RxBus. The isShowCheckPermission flag decides whether a
 * tap re-runs this chain or goes straight to toMain. progressDialog and mSpfs are created in
 * initEventAndData, so it must run before agreePermission, login or showErrorDialog use them.
 */
package com.belvelia.global_phone_call.free2022.appData.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvelia.global_phone_call.free2022.Glob;
import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.Splash.StartPage;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.BaseActivity;
import com.belvelia.global_phone_call.free2022.appData.base.contract.splash.SplashContract;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.model.bean.AdsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.AdsResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.CommonAdsBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginResBean;
import com.belvelia.global_phone_call.free2022.appData.model.prefs.PreferenceHelperImpl;
import com.belvelia.global_phone_call.free2022.appData.presenter.splash.SplashPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.FileUtils;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.belvelia.global_phone_call.free2022.appData.util.Util;
import com.belvelia.global_phone_call.free2022.appData.widget.LoginErrorDialog;
import com.belvelia.global_phone_call.free2022.appData.widget.PermissionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.allowPermission)
    TextView allowPermission;


    /**
     * mErrorDialog offers to create a new account when the server rejects the user;
     * mLoginErrorDialog offers a retry of the normal login and is created once and reused.
     */
    private LoginErrorDialog mLoginErrorDialog, mErrorDialog;
    private PermissionDialog mPermissionDialog;
    /**
     * True means the next tap on allowPermission starts the permission check; false means the tap
     * calls toMain directly. It turns false once a check is requested and back to true on denial,
     * on an illegal or unknown user, and in showErrorDialog.
     */
    private boolean isShowCheckPermission = true;
    private PreferenceHelperImpl mSpfs;
ProgressDialog progressDialog;
    @Override
    public int getLayout() {
        // Sets the full-screen window flag as a side effect before handing back the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Looks up the same view ButterKnife has just bound and attaches the tap handler that
        // drives the whole start-up chain.
        allowPermission = findViewById(R.id.allowPermission);
        allowPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared Glob.passInt to 0 on every tap before the chain runs.
                Glob.passInt = 0;
                callAllAction();
            }
        });

        // Runtime permissions exist only from API 23 (M); on older versions they are granted at
        // install, so no request is made. The request with code 10 fires if any one of the three
        // permissions is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                   != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED ) {

                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        10);
            }
        }
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        progressDialog=new ProgressDialog(SplashActivity.this);

        // If the launching intent brought an existing task to the front, the splash closes at once
        // and skips loading.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Logs every extra. A "points" extra is stored in Glob.mPoints as text, which toMain later
        // forwards to StartPage; value + "" turns a null value into the string "null".
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                LogUtils.d("forward news", "Key: " + key + " Value: " + value);


                if ("points".equals(key)) {
                    Glob.mPoints = value + "";

                }
            }
        }
        mPresenter.getAdsData("internal-ad/YOUR_AD_ID");
        // mSpfs is only set here, and login and showErrorDialog read it.
        mSpfs = App.getAppComponent().preferenceHelper();
    }

    /**
     * First tap after a reset hands a fresh RxPermissions to the presenter and disarms the check;
     * any later tap skips straight to StartPage.
     */
    public void callAllAction() {
         if (isShowCheckPermission) {
            mPresenter.checkPermissions(new RxPermissions(this));
            isShowCheckPermission = false;
        } else {
            toMain();
         }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void agreePermission(boolean granted) {
        // The progress dialog is shown on both branches and is dismissed only in toMain and
        // onDestroy.
        progressDialog.setMessage("Please Wait ...");
        progressDialog.show();
        if (granted) {

            login(false);

        } else {
            if (mPermissionDialog == null) {
                mPermissionDialog = new PermissionDialog(this);
            }
            // The listener is replaced on every denial; its tap opens the app's settings screen
            // through Util and re-arms the permission check.
            mPermissionDialog.setOnClickListener(view -> {
                Util.getAppDetailSettingIntent(this);
                isShowCheckPermission = true;
            });
            // Denied: the next tap on the button asks again instead of moving on.
            isShowCheckPermission = true;
            mPermissionDialog.show();
        }
    }

    /**
     * Picks credentials in this order: a UUID stored in preferences, then the "account" file in
     * internal storage, then a new sign-up. The file holds uuid, SIP account and password
     * separated by commas, so "u1,s1,p1" becomes loginIn(this, "u1", "s1", "p1"). isSignUp true
     * skips the lookup and signs up.
     */
    private void login(boolean isSignUp) {
        String accFile = FileUtils.readFile(getFilesDir() + File.separator + "account");
        String uuid = mSpfs.getUUid();
        String sipaccount = mSpfs.getSipAccount();
        String password = mSpfs.getPassword();
        if (isSignUp) {
            mPresenter.signUp(this);
        } else {
            if (!TextUtils.isEmpty(uuid)) {
                mPresenter.loginIn(this,uuid, sipaccount, password);
            } else if (!TextUtils.isEmpty(accFile)) {
                String[] split = accFile.split(",");
                mPresenter.loginIn(this,split[0], split[1], split[2]);
            } else {
                mPresenter.signUp(this);
            }
        }
    }

    @Override
    public void getLoginResult(LoginResBean loginResBean) {
        // SUCCESS moves on to loading ads. ILLEGAL_USER or USER_NOT_EXISTS shows a dialog whose
        // button calls login(true), which signs up. Any other code goes to showErrorDialog.
        int code = loginResBean.getCode();
        String msg = loginResBean.getMsg();

        if (code == Constants.ResponseCode.SUCCESS) {
              mPresenter.getAds(this);
      } else {
            if (Constants.ResponseCode.ILLEGAL_USER == code || Constants.ResponseCode.USER_NOT_EXISTS == code) {
                mErrorDialog = new LoginErrorDialog(this, getString(R.string.create), getString(R.string.create_a_new_account));
                isShowCheckPermission = true;
                mErrorDialog.setOnClickListener(view -> {
                    login(true);

                });
                mErrorDialog.show();
            } else {
                showErrorDialog();
            }
        }
    }

    @Override
    public void getAdsResult(AdsResBean adsResBean) {
        int code = adsResBean.getCode();
        // A non-success code shows the error dialog. Success with no data, no start ads, or an ad
        // status other than 1 (for example 0) opens StartPage. Status 1 posts CLOSE_SPLASH on
        // RxBus instead of navigating.
        if (code == Constants.ResponseCode.SUCCESS) {
            AdsBean adsBean = adsResBean.getData();
            if (adsBean != null) {
                CommonAdsBean startAds = adsBean.getStartAds();
                if (startAds != null) {
                    int adStatus = startAds.getAdStatus();
                    if (adStatus == 1) {
                        RxBus.getDefault().post(Constants.NoticeCode.CLOSE_SPLASH);
                    } else {
                        toMain();
                    }
                } else {
                    toMain();
                }
            } else {
                toMain();
            }
        } else {
            showErrorDialog();
        }
    }

    @Override
    public void toMain() {
// Hides the progress dialog and opens StartPage, passing Glob.mPoints under "points". This
// activity is not finished here.
progressDialog.dismiss();

        Intent intent = new Intent(this, StartPage.class);
        intent.putExtra("points",Glob.mPoints);

        startActivity(intent);


    }

    private void showErrorDialog() {
        // The retry dialog appears only when the saved SIP account or start-ads preference is
        // empty; otherwise this method shows nothing. Its listener is reset on each call and
        // retries with login(false).
        if (TextUtils.isEmpty(mSpfs.getSipAccount()) || TextUtils.isEmpty(mSpfs.getStartAds())) {
            // Not logged in yet: the next tap on the button starts over instead of moving on.
            isShowCheckPermission = true;

            if (mLoginErrorDialog == null) {
                mLoginErrorDialog = new LoginErrorDialog(this, getString(R.string.retry), getString(R.string.initialization_failed));
            }
            mLoginErrorDialog.setOnClickListener(view -> {
                login(false);
            });
            if (mLoginErrorDialog != null) {
                mLoginErrorDialog.show();
            }

        }
    }

    /**
     * Closes only the retry dialog, leaving the new-account and permission dialogs alone.
     */
    private void dissmiss() {
        if (mLoginErrorDialog != null) {
            mLoginErrorDialog.dismiss();
        }
    }

    @Override
    public void stateError() {
        // After the base error handling, any open retry dialog is closed before showErrorDialog
        // decides whether to show it again.
        super.stateError();
        dissmiss();
        showErrorDialog();
    }

    @Override
    public void onDestroy() {
        // Dismisses every dialog this activity may hold so none stays attached to a destroyed
        // window.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
        }
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        dissmiss();
    }
}
