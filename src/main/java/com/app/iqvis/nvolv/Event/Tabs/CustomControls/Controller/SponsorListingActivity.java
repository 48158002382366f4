package com.app.iqvis.nvolv.Event.Tabs.CustomControls.Controller;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the sponsor list lies outside this part of the app; the event screens only start it.
 */
public class SponsorListingActivity extends AppCompatActivity {
}
