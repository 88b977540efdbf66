/*
 * Posts a signUp straight to the backend to get an inviter and its invite code, then sends the
 * INSTALL_REFERRER broadcast carrying that code and checks that the receiver stored it as the
 * referrer. The app's own signUp that follows must send the code as fromInviteCode, and the
 * inviter's getMyInvite list must contain the new account's sip.
 */
package com.belvelia.global_phone_call.free2022.appData.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest extends AppTestSupport {

    /**
     * The Play Store's INSTALL_REFERRER broadcast, carrying an inviter's code, reaches the manifest's receiver and is
     * stored; the next sign-up sends it, and the inviter's invites list shows the new account.
     */
    @Test
    public void nextSignUpCarriesTheInviteCode() {
        // The inviter is created by a direct request with an empty body, not through the app, so
        // it does not disturb the app's stored account.
        JsonObject inviter = post("signUp", new JsonObject()).getAsJsonObject("data");
        String code = inviter.get("inviteCode").getAsString();

        // setPackage limits the broadcast to this app, so the manifest receiver gets it. The
        // referrer extra is query text whose fromInviteCode pair carries the code.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "fromInviteCode=" + code + "&utm_source=invite"));
        // Idling the main looper delivers the broadcast before the stored referrer is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(code, App.getAppComponent().preferenceHelper().getReferrer());

        LoginBean me = signUp();
        List<JsonObject> signUps = sent("signUp");
        // The last recorded signUp body is the app's own, since the inviter's came earlier.
        assertEquals(code, signUps.get(signUps.size() - 1).get("fromInviteCode").getAsString());
        boolean listed = false;
        // listed becomes true if any friend in the list has the new sip; the order of the list
        // does not matter.
        for (JsonElement friend : post("getMyInvite", inviter).getAsJsonArray("data")) {
            listed |= friend.getAsJsonObject().get("sip").getAsString().equals(me.getSip());
        }
        assertTrue(listed);
    }
}
