/*
 * Checks how SplashPresenter's login sets the stored check-in day and show flag, using the
 * first-login time, plus where sign-up saves the account. login attaches a fresh presenter to a
 * recording view and waits for getLoginResult. The tests then read the check-in day, the show flag
 * and the credits back through the shared DataManager.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.app.Constants;
import com.belvelia.global_phone_call.free2022.appData.base.contract.splash.SplashContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginResBean;
import com.belvelia.global_phone_call.free2022.appData.util.DateTimeUtil;
import com.belvelia.global_phone_call.free2022.appData.util.FileUtils;
import com.belvelia.global_phone_call.free2022.appData.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** SplashActivity's login moves the new user's check-in day (shown by MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class SplashPresenterTest extends AppTestSupport {

    /**
     * 24 * 3600 = 86,400. Four of these are subtracted from getTimesnight below to move the first
     * login back four days.
     */
    private static final int DAY = 24 * 3600;

    private final Map<String, Object> calls = new HashMap<>();
    private DataManager dataManager;

    @Before
    public void setUp() {
        dataManager = App.getAppComponent().getDataManager();
    }

    @Test
    public void loginOnTheFifthDayMovesTheNewUserCheckInToDayFive() {
        LoginBean account = signUp();
        // With the first login four days before tonight, today counts as day five when the sign-up
        // day is day one, so a stored day "4" is expected to become "5".
        Util.setFirstLoginTime(DateTimeUtil.getTimesnight() - 4 * DAY);
        dataManager.setCheckInDay("4");

        login(account);

        assertEquals("5", dataManager.getCheckInDay());
        assertEquals("1", dataManager.getShowCheckIn());
    }

    @Test
    public void loginOnTheSignUpDayKeepsDayOne() {
        LoginBean account = signUp();

        login(account);

        assertEquals("1", dataManager.getCheckInDay());
        assertEquals("1", dataManager.getShowCheckIn());
    }

    /** The saved account (with its password) stays in the app's own files, not on shared storage. */
    @Test
    public void keepsTheSavedAccountInPrivateFiles() {
        LoginBean account = signUp();

        // The account file must be absent under Constants.PATH_SDCARD and present under the app's
        // files dir, holding uuid, sip and password joined by commas.
        assertFalse(new File(Constants.PATH_SDCARD, "account").exists());
        assertEquals(account.getUuid() + "," + account.getSip() + "," + account.getPassword(),
                FileUtils.readFile(new File(app.getFilesDir(), "account").getPath()));
    }

    @Test
    public void loginOfADayFiveUserStillSavesTheAccountAndReportsTheResult() {
        LoginBean account = signUp();
        dataManager.setCheckInDay("5");
        dataManager.setToTalCredits(0);

        LoginResBean result = login(account);

        assertEquals(0, result.getCode());
        assertEquals(account.getTotalPoints(), dataManager.getTotalCredits());
        assertEquals("5", dataManager.getCheckInDay());
    }

    /**
     * calls is not cleared, so each test calls this once; a second call would return the first
     * recorded answer.
     */
    private LoginResBean login(LoginBean account) {
        SplashPresenter presenter = new SplashPresenter(dataManager);
        presenter.attachView(view(SplashContract.View.class, calls));
        presenter.loginIn(RuntimeEnvironment.getApplication(), account.getUuid(), account.getSip(), account.getPassword());
        waitFor(() -> calls.containsKey("getLoginResult"));
        return (LoginResBean) calls.get("getLoginResult");
    }
}
