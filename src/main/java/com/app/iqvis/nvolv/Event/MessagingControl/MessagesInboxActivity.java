package com.app.iqvis.nvolv.Event.MessagingControl;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the messages inbox lies outside this part of the app; the event screens only start it.
 */
public class MessagesInboxActivity extends AppCompatActivity {
}
