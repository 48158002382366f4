package com.app.iqvis.nvolv.Event.Tabs.Map.Activity.V2;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the map screen lies outside this part of the app; the event screens only start it.
 */
public class MapActivity extends AppCompatActivity {
}
