/*
 * Debug-logs a message tagged with the source object's simple class name; a null source throws.
 */
package com.galtavan.notificationplugin;

public class Log {

    public static void d(Object source, String message) {
        android.util.Log.d(source.getClass().getSimpleName(), message);
    }
}
