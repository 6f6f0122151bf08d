package com.galtavan.notificationplugin;

/** Debug log tagged with the simple class name of its source. */
public class Log {

    public static void d(Object source, String message) {
        android.util.Log.d(source.getClass().getSimpleName(), message);
    }
}
