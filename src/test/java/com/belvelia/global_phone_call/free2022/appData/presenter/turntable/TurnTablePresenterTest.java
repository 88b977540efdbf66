/*
 * Signs up, clears the stored return time, then asks TurnTablePresenter for the marquee and waits
 * for getMarqueeResult. The answer's returnTime must be non-empty and equal to the one now stored
 * in DataManager.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.contract.turntable.TurnTableContract;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;
import com.belvelia.global_phone_call.free2022.appData.model.bean.MarqueeResBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** TurnTableFragment's marquee keeps the returnTime the answer carries, for the next request. */
@RunWith(RobolectricTestRunner.class)
public class TurnTablePresenterTest extends AppTestSupport {

    @Test
    public void storesTheReturnTimeOfTheMarqueeAnswer() {
        signUp();
        DataManager dataManager = App.getAppComponent().getDataManager();
        // Starting from empty text means a non-empty stored value afterward can only have come
        // from this answer.
        dataManager.setReturnTime("");
        Map<String, Object> calls = new HashMap<>();
        TurnTablePresenter presenter = new TurnTablePresenter(dataManager);
        presenter.attachView(view(TurnTableContract.View.class, calls));

        presenter.getMarquee();
        waitFor(() -> calls.containsKey("getMarqueeResult"));

        String returnTime = ((MarqueeResBean) calls.get("getMarqueeResult")).getData().getReturnTime();
        assertFalse(returnTime.isEmpty());
        assertEquals(returnTime, dataManager.getReturnTime());
    }
}
