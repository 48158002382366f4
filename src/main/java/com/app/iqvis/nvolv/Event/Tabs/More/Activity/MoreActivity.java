package com.app.iqvis.nvolv.Event.Tabs.More.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the profile screen lies outside this part of the app; the event screens only start it.
 */
public class MoreActivity extends AppCompatActivity {
}
