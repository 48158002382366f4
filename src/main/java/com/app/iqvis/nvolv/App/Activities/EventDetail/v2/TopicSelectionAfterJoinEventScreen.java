package com.app.iqvis.nvolv.App.Activities.EventDetail.v2;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the topic picker shown after joining an event lies outside this part of the app; the event screens only start it.
 */
public class TopicSelectionAfterJoinEventScreen extends AppCompatActivity {
}
