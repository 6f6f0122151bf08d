/*
 * Keeps a single pending alarm's title and subject in the private "alarm" preferences file and
 * reads them back, so each setAlarm replaces the previous pair.
 */
package com.galtavan.notificationplugin;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtil {

    public static class MyAlarm {
        public String title;
        public String subject;
    }

    public static MyAlarm getAlarm(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("alarm", Context.MODE_PRIVATE);
        MyAlarm alarm = new MyAlarm();
        // A missing key gives null, so reading before any setAlarm yields an alarm whose fields
        // are both null.
        alarm.title = preferences.getString("title", null);
        alarm.subject = preferences.getString("subject", null);
        return alarm;
    }

    public static void setAlarm(Context context, String title, String subject) {
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // getAlarm in the same process sees the new pair.
        context.getSharedPreferences("alarm", Context.MODE_PRIVATE).edit()
                .putString("title", title).putString("subject", subject).apply();
    }
}
