package com.app.iqvis.nvolv.Event.Tabs.Attendees.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Attendee profile, opened with the extras "id", "rUserName" and, for a session, "isSessionAttendee"
 * and "sessionId". The profile itself is outside this part of the app.
 */
public class AttendeeDetailV2 extends AppCompatActivity {
}
