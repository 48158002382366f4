/*
 * Both lookups go through getAppConfig, which returns null instead of failing when the manager or
 * its app data is missing. Colours then fall back to DEFAULT_COLOR, and texts to "", which
 * SetTexts and SetTextsEdit replace with the caller's default. Nothing is cached, so each call
 * reads the config as it is at that moment.
 */
package com.app.iqvis.nvolv.App.Utils.v2;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.appdata.AppConfig;
import com.daldenix.model.appdata.AppConfigetcColors;

/**
 * App-level texts and colours, read from the app data's config.
 */
public class AppTextUtils {
    /**
     * The accent used where no colour is configured.
     */
    public static final String DEFAULT_COLOR = "#F77143";
    /**
     * String.matches must match the whole value, so only "#" plus exactly six hex digits passes:
     * "#F77143" is accepted, while "#FFF" or an eight-digit "#AARRGGBB" value falls back to
     * DEFAULT_COLOR.
     */
    public static final String COLOR_PATTERN = "#[0-9a-fA-F]{6}";

    private static AppConfig getAppConfig() {
        DALDENIXDataManager manager = DALDENIXDataManager.getDALDENIXManager();
        return manager == null || manager.getAppData() == null ? null : manager.getAppData().getApp_config();
    }

    /**
     * The configured "#RRGGBB" colour, else DEFAULT_COLOR. Uses no Context: it runs in field
     * initialisers.
     */
    public static String getColor(Context context, String key) {
        AppConfig config = getAppConfig();
        if (config != null && config.getEtc() != null && config.getEtc().getColours() != null) {
            for (AppConfigetcColors colour : config.getEtc().getColours()) {
                // The first entry with this key and a valid value wins. An entry with the key but
                // a bad value does not end the search, so a later duplicate with a valid value is
                // still used.
                if (key.equals(colour.getKey()) && colour.getValue() != null && colour.getValue().matches(COLOR_PATTERN)) {
                    return colour.getValue();
                }
            }
        }
        return DEFAULT_COLOR;
    }

    /**
     * The configured text, or "".
     */
    public static String getAlertTag(String key) {
        AppConfig config = getAppConfig();
        String text = config == null || config.getTexts() == null ? null : config.getTexts().get(key);
        return text == null ? "" : text;
    }

    public static void SetTexts(String key, String defaultText, TextView textView) {
        String text = getAlertTag(key);
        // A configured empty text counts as missing, so the caller's default is shown in its
        // place.
        textView.setText(text.isEmpty() ? defaultText : text);
    }

    public static void SetTextsEdit(String key, String defaultText, EditText editText) {
        String text = getAlertTag(key);
        editText.setHint(text.isEmpty() ? defaultText : text);
    }
}
