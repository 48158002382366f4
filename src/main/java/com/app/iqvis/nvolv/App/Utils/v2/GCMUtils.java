package com.app.iqvis.nvolv.App.Utils.v2;

import android.content.Context;

/**
 * Plain stand-in for the push service registration, which can't be had here: the token that
 * push registration stored, "" when there is none.
 */
public class GCMUtils {
    public static final String PREFERENCES = "GCMPrefs";
    public static final String REGISTRATION_ID = "registrationId";

    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(REGISTRATION_ID, "");
    }
}
