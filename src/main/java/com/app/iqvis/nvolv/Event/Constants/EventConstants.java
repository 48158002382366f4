/*
 * Every key constant holds its own name as its value, and each _VAL constant holds the fallback
 * text for the key of the same name without that suffix.
 */
package com.app.iqvis.nvolv.Event.Constants;

/**
 * Keys of event texts and colours (each text with the one used when the event has none), and
 * values of intent extras and server fields.
 */
public class EventConstants {
    /**
     * These three keys have no _VAL text paired with them.
     */
    public static final String THEME_POPUP_COLOR = "THEME_POPUP_COLOR";
    public static final String HEADER_ITEM_ACTIVE = "HEADER_ITEM_ACTIVE";
    public static final String HEADER_ITEM_INACTIVE = "HEADER_ITEM_INACTIVE";
    public static final String DISCOVER_VIEW_ATTENDEE_SCREEN_HEADER_TITLE = "DISCOVER_VIEW_ATTENDEE_SCREEN_HEADER_TITLE";
    public static final String DISCOVER_VIEW_ATTENDEE_SCREEN_HEADER_TITLE_VAL = "Attendees";
    public static final String DISCOVER_VIEW_ATTENDEE_SCREEN_LOADING_TEXT = "DISCOVER_VIEW_ATTENDEE_SCREEN_LOADING_TEXT";
    public static final String DISCOVER_VIEW_ATTENDEE_SCREEN_LOADING_TEXT_VAL = "Loading attendees...";
    public static final String ATTENDEE_LIST_EMPTY_TEXT = "ATTENDEE_LIST_EMPTY_TEXT";
    public static final String ATTENDEE_LIST_EMPTY_TEXT_VAL = "No attendees yet";
    public static final String DISCOVER_VIEW_ATTENDEE_SEARCH_HINT = "DISCOVER_VIEW_ATTENDEE_SEARCH_HINT";
    public static final String DISCOVER_VIEW_ATTENDEE_SEARCH_HINT_VAL = "Search attendees";
    public static final String SEARCH_SESSION_CANCEL = "SEARCH_SESSION_CANCEL";
    public static final String SEARCH_SESSION_CANCEL_VAL = "Cancel";
    public static final String DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE = "DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE";
    public static final String DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE_VAL = "Exhibitors";
    public static final String DISCOVER_VIEW_SPONSORS_SECTION_TITLE = "DISCOVER_VIEW_SPONSORS_SECTION_TITLE";
    public static final String DISCOVER_VIEW_SPONSORS_SECTION_TITLE_VAL = "Sponsors";
    /**
     * From here on, the values are compared with extras or server fields instead of being looked
     * up as texts, so none of them has a _VAL partner; each equals its own name.
     */
    public static final String POLL = "POLL";
    public static final String EVENT_POLL = "EVENT_POLL";
    public static final String SERVER_PUSH_NOTIFICATION = "SERVER_PUSH_NOTIFICATION";
}
