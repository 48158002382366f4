package com.app.iqvis.nvolv.App.Activities.EventList.v2.utils;

import com.daldenix.model.appdata.AppConfigEvent;

import java.util.ArrayList;

/**
 * The events of the running search, which the event list tabs show instead of the app's events.
 * null while no search is on.
 */
public class EventListUtils {
    private static ArrayList<AppConfigEvent> searchedEvents;

    public static ArrayList<AppConfigEvent> getSearchedEvents() {
        return searchedEvents;
    }

    public static void setSearchedEvents(ArrayList<AppConfigEvent> searchedEvents) {
        EventListUtils.searchedEvents = searchedEvents;
    }
}
