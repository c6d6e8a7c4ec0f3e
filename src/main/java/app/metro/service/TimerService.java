/*
 * Posts a "session expired" notification each time the service is started. Tapping it relaunches
 * SplashActivity in a fresh task. onStartCommand creates the notification channel (Android O and
 * up) before building and posting the notification. The service does no binding and no background
 * work.
 */
package app.metro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import app.metro.activity.SplashActivity;
import app.metro.vpn.R;

public class TimerService extends Service {
    private NotificationManager mNotificationManager;
    public static final String CHANNEL_ID = "Base_VPN_a";
    /**
     * A fixed ID means each new start replaces the earlier notification instead of adding another.
     */
    private static final int NOTIF_ID = 11;
    private Notification.Builder mBuilder;

    @Override
    public void onCreate() {
        Log.wtf("-thiss", " startBgTimer Called in TimerService");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request. If the notification is still showing, setOnlyAlertOnce
        // keeps the repeat post from alerting again.
        setUpNotification();

        // The system will not recreate this service after killing it, since its only job is
        // already done.
        return START_NOT_STICKY;
    }

    private void setUpNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
        Intent pendingIntent;
        pendingIntent = new Intent(this, SplashActivity.class);

        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK drops the
        // existing task so the app reopens at the splash screen.
        pendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent =
                PendingIntent.getActivity(this, 0, pendingIntent,
                        PendingIntent.FLAG_MUTABLE);

        mBuilder = new Notification.Builder(this);

        mBuilder.setSmallIcon(R.mipmap.logo_white);
        mBuilder.setPriority(Notification.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setContentTitle("Session Expired. Please reconnect to continue")
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // setChannelId exists only from API 26. On those versions a notification without a channel
        // is not shown.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            mBuilder.setChannelId(CHANNEL_ID);
        Notification mNotification = mBuilder.build();
        mNotificationManager.notify(NOTIF_ID, mNotification);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Re-creating a channel with an existing ID is harmless, but its importance cannot be changed
     * afterwards this way.
     */
    private void createNotificationChannel() {

        // Notification channels are only available in OREO and higher.
        // So, add a check on SDK version.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final CharSequence name = "timer-bg";
            final int importance = NotificationManager.IMPORTANCE_HIGH;

            // Create the NotificationChannel with all the parameters.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }


}
