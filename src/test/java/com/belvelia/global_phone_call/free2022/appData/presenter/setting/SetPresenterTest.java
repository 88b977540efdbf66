/*
 * Signs up, attaches a SetPresenter to a recording view, calls setDisPlayNum(0) and waits for
 * getDisNumSetResult. It then checks that the bean handed to the view has code 0 and empty-text
 * data.
 */
package com.belvelia.global_phone_call.free2022.appData.presenter.setting;

import static org.junit.Assert.assertEquals;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.contract.set.SetContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.ResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** SettingActivity's display-number switch gets the decrypted answer, not the envelope. */
@RunWith(RobolectricTestRunner.class)
public class SetPresenterTest extends AppTestSupport {

    @Test
    public void handsTheViewTheDecryptedBean() {
        // Called for its side effects; the returned account is not used.
        signUp();
        Map<String, Object> calls = new HashMap<>();
        SetPresenter presenter = new SetPresenter(App.getAppComponent().getDataManager());
        presenter.attachView(view(SetContract.View.class, calls));

        presenter.setDisPlayNum(0);
        waitFor(() -> calls.containsKey("getDisNumSetResult"));

        // The argument the view's callback received, stored under its method name.
        ResponseBean bean = (ResponseBean) calls.get("getDisNumSetResult");
        assertEquals(0, bean.getCode());
        // The inner answer's data is empty text; the envelope's is the cipher text.
        assertEquals("", bean.getData());
    }
}
