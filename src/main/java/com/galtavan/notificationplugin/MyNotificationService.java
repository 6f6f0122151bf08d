/*
 * Runs as a started Android service that, when sent an intent with the action "SHOW_NOTIFICATION",
 * plays an optional bundled sound and posts a notification. The notification's title and text come
 * from CacheUtil.getAlarm, and tapping it opens the Unity activity. On creation the service
 * registers itself with Controller.onCreatedService. The MediaPlayer is created lazily on the
 * first notification, reused for later ones, and released in onDestroy.
 */
package com.galtavan.notificationplugin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.unity3d.player.UnityPlayerNativeActivity;

public class MyNotificationService extends Service {

    /**
     * Created on the first notification that finds the raw sound resource, then reused; stays null
     * when no such resource exists.
     */
    private MediaPlayer mp = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(this, "On create serrvice");
        Controller.onCreatedService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system recreates the sticky service, so that case only
        // logs.
        if (intent != null && "SHOW_NOTIFICATION".equals(intent.getAction())) {
            Log.d(this, "On start notification command");
            showNotification(this);
        } else {
            Log.d(this, "On command non notification");
        }

        // START_STICKY has the system recreate the service after it is killed, calling this again
        // with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d(this, "On Destroy service");
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }

    private void showNotification(Context context) {

        // Get sound if exist
        if (mp == null) {
            int idSound = context.getResources().getIdentifier("sound_notification", "raw", context.getPackageName());
            // getIdentifier returns 0 when the resource is missing, so playback is skipped.
            if (idSound != 0) {
                mp = MediaPlayer.create(context, idSound);
            }
        }

        // Play sound notification
        if (mp != null) {
            mp.start();
        }

        CacheUtil.MyAlarm myAlarm = CacheUtil.getAlarm(context);

        Intent intent = new Intent(context, UnityPlayerNativeActivity.class);

        // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses and updates the
        // same pending intent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Get small and large icon notification
        int idSmallIcon = context.getResources().getIdentifier("icon_notification_small", "drawable", context.getPackageName());
        int idLargeIcon = context.getResources().getIdentifier("icon_notification_large", "drawable", context.getPackageName());
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), idLargeIcon);

        // Setup notification
        Notification n = new NotificationCompat.Builder(context)
                .setContentTitle(myAlarm.title)
                .setContentText(myAlarm.subject)
                .setSmallIcon(idSmallIcon)
                .setLargeIcon(bm)
                .setContentIntent(pIntent).setAutoCancel(true).build();

        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, n);


    }
}
