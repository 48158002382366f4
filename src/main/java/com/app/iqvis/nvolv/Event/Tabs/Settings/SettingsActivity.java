package com.app.iqvis.nvolv.Event.Tabs.Settings;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the settings screen lies outside this part of the app; the event screens only start it.
 */
public class SettingsActivity extends AppCompatActivity {
}
