package com.app.iqvis.nvolv.Event.Tabs.Discover;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the discover screen lies outside this part of the app; the event screens only start it.
 */
public class DiscoverActivity extends AppCompatActivity {
}
