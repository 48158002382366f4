package com.app.iqvis.nvolv.Event.Tabs.Notification.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the alert detail screen lies outside this part of the app; the event screens only start it.
 */
public class NotificationDetail extends AppCompatActivity {
}
