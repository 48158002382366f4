package com.app.iqvis.nvolv.Event.Tabs.Program.Activity.V2;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the schedule lies outside this part of the app; the event screens only start it.
 */
public class ScheduleActivity extends AppCompatActivity {
}
