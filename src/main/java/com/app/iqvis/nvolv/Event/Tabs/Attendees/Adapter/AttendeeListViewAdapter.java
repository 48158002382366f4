/*
 * The adapter keeps a reference to the caller's list, not a copy, so changes to that list appear
 * after notifyDataSetChanged. setSessionParticipantDetails swaps in a new list but does not notify
 * by itself. Rows reuse convertView when the list view passes one, and inflate attendee_row_item
 * only when it does not.
 */
package com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.iqvis.nvolv.R;
import com.daldenix.model.eventdata.v2.ParticipantDetail;

import java.util.ArrayList;

/**
 * One row per participant, in the order of the list it is given, showing the participant's name.
 */
public class AttendeeListViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ParticipantDetail> sessionParticipantDetails;

    public AttendeeListViewAdapter(Context context, ArrayList<ParticipantDetail> sessionParticipantDetails) {
        this.context = context;
        this.sessionParticipantDetails = sessionParticipantDetails;
    }

    public void setSessionParticipantDetails(ArrayList<ParticipantDetail> sessionParticipantDetails) {
        this.sessionParticipantDetails = sessionParticipantDetails;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return sessionParticipantDetails == null ? 0 : sessionParticipantDetails.size();
    }

    @Override
    public ParticipantDetail getItem(int position) {
        // Unlike getCount, there is no null check here; the list view only asks for positions
        // below getCount.
        return sessionParticipantDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever items move in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.attendee_row_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.attendee_name)).setText(getItem(position).getName());
        return convertView;
    }
}
