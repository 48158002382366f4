package com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter;

import android.content.Context;

import com.daldenix.model.eventdata.v2.ParticipantDetail;

import java.util.ArrayList;

/**
 * Attendee rows for the attendees activity, on the same list as its list view's adapter.
 */
public class AttendeeActivityAdapter extends AttendeeListViewAdapter {

    public AttendeeActivityAdapter(Context context, ArrayList<ParticipantDetail> sessionParticipantDetails) {
        super(context, sessionParticipantDetails);
    }
}
