package com.app.iqvis.nvolv.Event.Tabs.Feed.Activity.v2;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the feed lies outside this part of the app; the event screens only start it.
 */
public class FeedListActivity extends AppCompatActivity {
}
