package com.app.iqvis.nvolv.App.Utils;

import android.content.Context;

/**
 * Remembers the event the user opened last, so that the app reopens it at the next launch.
 */
public class UtilFunctions {
    private static final String PREFERENCES = "EventPrefs";
    private static final String LAST_EVENT_ID = "lastOpenedEventId";

    /**
     * Stores the event id; "" clears it.
     */
    public static void setPreference(Context context, String eventId) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(LAST_EVENT_ID, eventId).apply();
    }

    public static String getPreference(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LAST_EVENT_ID, "");
    }
}
