package com.app.iqvis.nvolv.Event.Tabs.Resources.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the resources screen lies outside this part of the app; the event screens only start it.
 */
public class ResourcesMainActivity extends AppCompatActivity {
}
