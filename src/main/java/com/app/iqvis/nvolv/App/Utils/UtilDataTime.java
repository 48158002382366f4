package com.app.iqvis.nvolv.App.Utils;

/**
 * Parts of a "yyyy-MM-dd" date.
 */
public class UtilDataTime {
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    /**
     * The full month name. It is taken from one constant array, so the same month is always the
     * same String instance (the event list compares them with ==).
     */
    public static String monthComplete(String date) {
        return MONTHS[Integer.parseInt(date.split("-")[1]) - 1];
    }

    public static int year(String date) {
        return Integer.parseInt(date.split("-")[0]);
    }

    public static int date(String date) {
        return Integer.parseInt(date.split("-")[2]);
    }
}
