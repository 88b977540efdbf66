/*
 * Checks that the Robolectric application is App, that App.getInstance and App.getAppContext
 * return that same object, and that values written through the component's DataManager read back
 * through the component's preference helper.
 */
package com.belvelia.global_phone_call.free2022.appData.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.model.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's App starts and its DI graph gives the presenters a working DataManager. */
@RunWith(RobolectricTestRunner.class)
public class AppTest extends AppTestSupport {

    @Test
    public void startsAndItsComponentBuildsAWorkingDataManager() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, App.getAppContext());

        // The DataManager and the preference helper are fetched by separate calls, so the reads
        // pass only if both reach the same stored preferences.
        DataManager dataManager = App.getAppComponent().getDataManager();
        dataManager.setUUid("uuid-set-through-the-data-manager");
        dataManager.setToTalCredits(1234);
        assertEquals("uuid-set-through-the-data-manager", App.getAppComponent().preferenceHelper().getUUid());
        assertEquals(1234, App.getAppComponent().preferenceHelper().getTotalCredits());
    }
}
