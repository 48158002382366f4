package com.app.iqvis.nvolv.Event.Tabs.Topics;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the topics screen lies outside this part of the app; the event screens only start it.
 */
public class TopicsActivity extends AppCompatActivity {
}
