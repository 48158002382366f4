package com.app.iqvis.nvolv.Event.Tabs.Surveys.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain stand-in: the polls and surveys screen lies outside this part of the app; the event screens only start it.
 */
public class SurveyActivity extends AppCompatActivity {
}
