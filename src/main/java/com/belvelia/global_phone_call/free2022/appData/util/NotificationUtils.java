/*
 * Posts status-bar notifications through the system NotificationManager, on one channel that is
 * created when the helper is built. sendNotification makes a PendingIntent that opens
 * SplashActivity. It wraps the title and text in a notification that clears itself when tapped and
 * posts it under the given id.
 */
package com.belvelia.global_phone_call.free2022.appData.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SplashActivity;

/**
 * Posts the app's reminders to the status bar; tapping one opens the app. A notification with
 * the same id replaces the earlier one.
 */
public class NotificationUtils extends ContextWrapper {

    private static final String CHANNEL_ID = "reminder";
    /**
     * The two-argument sendNotification uses this id, so those calls all replace one another.
     */
    private static final int DEFAULT_NOTIFY_ID = 1;

    private NotificationManager mManager;

    public NotificationUtils(Context context) {
        super(context);
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on, and creating the same id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void sendNotification(String title, String content) {
        sendNotification(DEFAULT_NOTIFY_ID, title, content);
    }

    public void sendNotification(int notifyId, String title, String content) {
        // The request code is the notify id, so each id keeps its own PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notifyId,
                new Intent(this, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent);
        mManager.notify(notifyId, builder.build());
    }
}
