package com.app.iqvis.nvolv.App.Activities.SuperBase.v2;

/**
 * Points to the shared base activity of the event tabs, which hosts the feed web view. No such
 * host runs in this part of the app, so getSuperBaseActivity() returns null and callers skip it.
 */
public class FanOutServiceForActivityTab {
    private static FanOutServiceForActivityTab superBaseActivity;

    public static FanOutServiceForActivityTab getSuperBaseActivity() {
        return superBaseActivity;
    }

    public void initiateWebViewForFeed(String eventId) {
    }
}
