/*
 * Each call builds a new Typeface from the asset file and nothing is cached; if the file is
 * missing from assets/fonts, createFromAsset throws.
 */
package com.app.iqvis.nvolv.App.Utils.v2;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts, bundled in assets/fonts.
 */
public class FontUtils {

    public static Typeface khulaBoldFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Khula-Bold.ttf");
    }

    public static Typeface khulaRegularFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Khula-Regular.ttf");
    }

    public static Typeface khulaSemiBoldFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Khula-SemiBold.ttf");
    }
}
