package com.belvelia.global_phone_call.free2022.appData.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.contract.checkin.CheckInContract;
import com.belvelia.global_phone_call.free2022.appData.base.contract.splash.SplashContract;
import com.belvelia.global_phone_call.free2022.appData.base.contract.turntable.TurnTableContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginResBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.PointsResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.checkin.CheckInPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.splash.SplashPresenter;
import com.belvelia.global_phone_call.free2022.appData.presenter.turntable.TurnTablePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The app's presenters against the stub backend on 127.0.0.1: sign-up and login, the wheel, check-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest extends AppTestSupport {

    /**
     * Maps a view callback's name to the argument it received, as the casts below read it. It is
     * shared by every presenter in one test, so a key left from an earlier call satisfies the next
     * wait at once.
     */
    private final Map<String, Object> calls = new HashMap<>();
    private DataManager dataManager;
    /**
     * The account from signUp in setUp, whose password, uuid and sip the login tests reuse.
     */
    private LoginBean account;

    @Before
    public void setUp() {
        dataManager = App.getAppComponent().getDataManager();
        account = signUp();
    }

    @Test
    public void loginAfterSignUpReturnsTheSameAccount() {
        // Logging in with the sign-up password must give back the same uuid, sip and invite code.
        LoginBean login = login(account.getPassword()).getData();
        assertEquals(account.getUuid(), login.getUuid());
        assertEquals(account.getSip(), login.getSip());
        assertEquals(account.getInviteCode(), login.getInviteCode());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() {
        LoginResBean refused = login(account.getPassword() + "x");
        // Refusal shows as a non-zero code with no data.
        assertNotEquals(0, refused.getCode());
        assertNull(refused.getData());
    }

    @Test
    public void wheelSpinChangesThePointsShownByThePrizeTheServerChose() {
        // Read before the spin, so the check below can add the prize to it.
        int before = dataManager.getTotalCredits();
        TurnTablePresenter presenter = new TurnTablePresenter(dataManager);
        presenter.attachView(view(TurnTableContract.View.class, calls));

        presenter.playWheel(false);
        waitFor(() -> calls.containsKey("getPlayWheelResult"));

        PointsResBean spin = (PointsResBean) calls.get("getPlayWheelResult");
        int prize = spin.getData().getPoints();
        // Any prize outside these eight point values fails the test.
        assertTrue(Arrays.asList(5, 10, 20, 50, 100, 2, 200, 500).contains(prize));
        assertEquals(before + prize, dataManager.getTotalCredits());
        // The local total must both grow by the prize and match the server's total, so a mismatch
        // in either bookkeeping fails.
        assertEquals(spin.getData().getTotalPoints(), dataManager.getTotalCredits());
    }

    @Test
    public void secondCheckInInTheSameSlotIsRefused() {
        CheckInPresenter presenter = new CheckInPresenter(dataManager);
        presenter.attachView(view(CheckInContract.View.class, calls));
        int before = dataManager.getTotalCredits();

        // Both check-ins use hour "12", so the second falls in the slot already used: the first
        // answer has code 0, the second a non-zero code. Credits grow only by the first answer's
        // points.
        PointsResBean first = checkIn(presenter, "12");
        PointsResBean second = checkIn(presenter, "12");

        assertEquals(0, first.getCode());
        assertNotEquals(0, second.getCode());
        assertEquals(before + first.getData().getPoints(), dataManager.getTotalCredits());
    }

    /**
     * calls is not cleared here, so a second login in the same test would return the first answer
     * at once; each test calls it at most once.
     */
    private LoginResBean login(String password) {
        SplashPresenter presenter = new SplashPresenter(dataManager);
        presenter.attachView(view(SplashContract.View.class, calls));
        presenter.loginIn(RuntimeEnvironment.getApplication(), account.getUuid(), account.getSip(), password);
        waitFor(() -> calls.containsKey("getLoginResult"));
        return (LoginResBean) calls.get("getLoginResult");
    }

    private PointsResBean checkIn(CheckInPresenter presenter, String hour) {
        // Removing the old answer first makes the wait below block until this call's answer
        // arrives.
        calls.remove("getCheckInResult");
        presenter.checkIn(hour);
        waitFor(() -> calls.containsKey("getCheckInResult"));
        return (PointsResBean) calls.get("getCheckInResult");
    }
}
