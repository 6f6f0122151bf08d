/*
 * Robolectric tests for MyNotificationService. One test follows the path from
 * Controller.showNotification through the started service and checks the posted notification's
 * text, small icon, tap target and that its sound player has ended. The other checks that a null
 * intent posts nothing.
 */
package com.galtavan.notificationplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the notification posted with id 0, or null when none was posted.
     */
    private Notification posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void showNotificationPostsTheAlarm() {
        // Without registered media info, ShadowMediaPlayer rejects data sources, so the service
        // could not play its sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer[] sound = new ShadowMediaPlayer[1];
        // A one-element array lets the lambda hand the created player's shadow back to the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = shadow);
        Controller.showNotification(app, "Wake up", "Dragons");
        // Reuses the intent Controller actually started, so the service gets the SHOW_NOTIFICATION
        // action.
        Robolectric.buildService(MyNotificationService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).destroy();

        Notification n = posted();
        assertEquals("Wake up", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dragons", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("icon_notification_small", app.getResources().getResourceEntryName(n.icon));
        assertEquals("com.unity3d.player.UnityPlayerNativeActivity",
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // END means the player was released.
        assertEquals(ShadowMediaPlayer.State.END, sound[0].getState());
    }

    @Test
    public void nullIntentPostsNothing() {
        // onStartCommand is called directly because startCommand would pass a non-null intent.
        Robolectric.buildService(MyNotificationService.class).create().get().onStartCommand(null, 0, 1);
        assertNull(posted());
    }
}
