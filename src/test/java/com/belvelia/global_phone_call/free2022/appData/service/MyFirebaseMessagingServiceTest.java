/*
 * Checks MyFirebaseMessagingService under Robolectric. The service is created directly and its
 * onMessageReceived or onNewToken is called by hand. assertPosted reads the notification manager's
 * shadow: exactly one notification, with the given title and text, on a channel that exists, whose
 * content intent opens SplashActivity. The token test starts MainActivity first and waits for an
 * updateFcmToken request carrying the new token and the signed-up account's uuid.
 */
package com.belvelia.global_phone_call.free2022.appData.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.belvelia.global_phone_call.free2022.AppTestSupport;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.MainActivity;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends AppTestSupport {

    /** A push with a title and body becomes a notification with that title, on an existing channel, opening SplashActivity. */
    @Test
    public void postsTheMessageAsANotification() {
        // Only create is run, so the service is in a usable state without being bound or started.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("Free credits", "Check in today for 50 credits")));
        assertPosted("Free credits", "Check in today for 50 credits");
    }

    /** A push with data only takes its title and body from the data keys. */
    @Test
    public void postsADataMessageWithItsTitle() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Lucky wheel");
        data.put("body", "Your spins are back");
        // The notification part is null, so title and body can only come from the data map.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data, null));
        assertPosted("Lucky wheel", "Your spins are back");
    }

    /** A new token goes over RxBus to the running MainActivity's presenter, which uploads it for the account. */
    @Test
    public void uploadsANewToken() {
        LoginBean me = signUp();
        // MainActivity is set up before the token arrives because, per the test's comment, its
        // presenter is the one that uploads the token.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-" + me.getSip());
        // The token includes the account's sip so it is unique. The wait passes only once a
        // recorded request pairs that token with this account's uuid.
        waitFor(() -> sent("updateFcmToken").stream().anyMatch(r -> r.get("fcmToken").getAsString().equals("token-" + me.getSip())
                && r.get("uuid").getAsString().equals(me.getUuid())));
        // Tears the activity down after the check.
        main.pause().stop().destroy();
    }

    private static void assertPosted(String title, String body) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is required, so a duplicate post or no post both fail.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(body, n.extras.getString(Notification.EXTRA_TEXT));
        // getNotificationChannel returns null for an unknown id, so this fails if the notification
        // names a channel that was never created.
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        // The saved intent is the one wrapped by the PendingIntent, and its component must be
        // SplashActivity.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
