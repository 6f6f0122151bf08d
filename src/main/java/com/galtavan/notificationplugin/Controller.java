/*
 * Starts the alarm notification by saving its text and then starting MyNotificationService, which
 * gets only the action, not the text.
 */
package com.galtavan.notificationplugin;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class Controller {

    private static Service service;

    public static void onCreatedService(Service createdService) {
        service = createdService;
    }

    public static void showNotification(Context context, String title, String subject) {
        // The text must be cached before the service starts, since the service reads it from
        // preferences.
        CacheUtil.setAlarm(context, title, subject);
        context.startService(new Intent(context, MyNotificationService.class).setAction("SHOW_NOTIFICATION"));
    }
}
