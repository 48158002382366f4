/*
 * ArrayAdapter inflates or reuses the attendee_row_item row and fills attendee_name with the
 * item's toString(); getView then replaces that text with getName().
 */
package com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.iqvis.nvolv.R;
import com.daldenix.attendi.profile.AttendeeDetail;

import java.util.ArrayList;

/**
 * One row per attendee found by a search, showing the attendee's name.
 */
public class SearchEventAttendeeAdapter extends ArrayAdapter<AttendeeDetail> {

    public SearchEventAttendeeAdapter(Context context, ArrayList<AttendeeDetail> attendees) {
        // ArrayAdapter keeps the list it is given, so add, remove and clear on the adapter change
        // this same list.
        super(context, R.layout.attendee_row_item, R.id.attendee_name, attendees);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.attendee_name)).setText(getItem(position).getName());
        return row;
    }
}
