package com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter;

/**
 * Adapter type the search screens declare a field of; their rows come from SearchEventAttendeeAdapter.
 */
public class SearchAttendeeAdapter {
}
