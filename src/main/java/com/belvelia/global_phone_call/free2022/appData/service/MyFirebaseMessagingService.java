/*
 * Receives Firebase Cloud Messaging pushes, logs them, and turns each one into a system
 * notification that opens SplashActivity when tapped. Title and body come from the notification
 * part when it has a body, and otherwise from the "title" and "body" keys of the data map. A
 * refreshed registration token is posted on the default RxBus for whatever subscriber listens
 * there. The delete, sent and send-error callbacks only pass through to the superclass.
 */
package com.belvelia.global_phone_call.free2022.appData.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belvelia.global_phone_call.free2022.R;
import com.belvelia.global_phone_call.free2022.appData.component.RxBus;
import com.belvelia.global_phone_call.free2022.appData.ui.activity.SplashActivity;
import com.belvelia.global_phone_call.free2022.appData.util.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * 接收 Messages
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //1.这里写消息到来的提示或者处理消息等。
        if (remoteMessage.getData().size() > 0) {
            LogUtils.d("======", "收到推送 Message data payload: " + remoteMessage.getData());

        }
        if (remoteMessage.getNotification() != null) {
            LogUtils.d("======", "收到通知 Message Notification Body: " + remoteMessage.getNotification().getBody());

        }
        LogUtils.d("", "------------onMessageReceived------------------");

        //2.实现自己的推送提醒UI

        //PayLoad+Notification
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            // The notification part wins only when its body is non-null, and its title may still
            // be null. Otherwise the data map's "title" and "body" values are used, which are null
            // when those keys are absent, and a notification is posted anyway.
            sendNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        } else {
            //PayLoad
            sendNotification(getApplicationContext(), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
        }

    }

    /**
     * 服务器删除了待接收的Message时调用
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * 当Message成功发送到服务器后，这个方法会被调用
     * @param msgId
     */
    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    /**
     * 当发送到服务器的Message出现错误的时候，这个方法会被调用
     * 向上游发送消息时才会有
     * @param msgId
     * @param e
     */
    @Override
    public void onSendError(String msgId, Exception e) {
        super.onSendError(msgId, e);
    }

    /**
     * Builds one notification and posts it under id 0. Because the id never changes, a new push
     * replaces one still on screen instead of adding a second.
     */
    private void sendNotification(Context context, String title, String messageBody) {
        // The builder and the channel created below must use this same id, since from Android O a
        // notification is shown only on a channel that exists.
        String channelId = "-1";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT means every push reuses one PendingIntent, which
        // just starts SplashActivity with no extras.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setTicker(title)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setContentText(messageBody)
                        .setWhen(System.currentTimeMillis())
                        .setVibrate(new long[]{500, 500, 500, 500, 500 })
                        .setLights(Color.BLUE, 1, 1);
        // From Android O the sound, vibration and lights come from the channel settings, so these
        // builder calls only take effect on older versions.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        mBuilder.setContentIntent(contentIntent);
        if (notificationManager != null) {
            // Creating a channel that already exists does not reset its importance or user
            // settings, so it can run on every push.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            notificationManager.notify(0, mBuilder.build());
        }

    }

    /**
     * The new token is not sent anywhere from here; whoever subscribes to String events on the
     * RxBus default instance receives it.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        LogUtils.d("", "------------------------Refreshed token------------------------");
        RxBus.getDefault().post(refreshedToken);

    }
}
