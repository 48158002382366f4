package com.app.iqvis.nvolv.Event.Tabs.Feed.utils.v2;

public class FeedListUtils {
    // False: the feed list does not reload when it is shown again.
    public static boolean isNeededToRefresh = false;
}
