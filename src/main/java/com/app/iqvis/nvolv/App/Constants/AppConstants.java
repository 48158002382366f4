package com.app.iqvis.nvolv.App.Constants;

/**
 * Keys of app texts, each with the text used when the app data has none.
 */
public class AppConstants {
    public static final String EVENT_SEARCH_LOCATION = "EVENT_SEARCH_LOCATION";
    public static final String EVENT_SEARCH_LOCATION_VAL = "Location";
    public static final String EVENT_SEARCH_KEYWORD = "EVENT_SEARCH_KEYWORD";
    public static final String EVENT_SEARCH_KEYWORD_VAL = "Keyword";
    public static final String EVENT_SEARCH_BUTTON_TEXT = "EVENT_SEARCH_BUTTON_TEXT";
    public static final String EVENT_SEARCH_BUTTON_TEXT_VAL = "Search";
}
