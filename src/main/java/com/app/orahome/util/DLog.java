package com.app.orahome.util;

// Logging is disabled; these calls do nothing.
public class DLog {

    /**
     * Callers still evaluate arguments, so building log strings still costs time.
     */
    public static void i(String Tag, String log) {
    }

    public static void d(String Tag, String log) {
    }

    public static void e(String Tag, String log) {
    }


}
