package com.app.iqvis.nvolv.App.Activities.EventList.v2.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.iqvis.nvolv.App.Activities.EventList.v2.Adapter.EventsListAdapter;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.utils.EventListUtils;
import com.app.iqvis.nvolv.R;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.appdata.AppConfigEvent;

import java.util.ArrayList;

/**
 * The "Upcoming Events" tab: the app's events, or the searched events while a search is on. The
 * rows are built each time the view is created, so a rebuilt pager shows the current search.
 */
public class UpcomingEvents extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_events_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new EventsListAdapter(getActivity(), getEvents(), recyclerView));
        return recyclerView;
    }

    ArrayList<AppConfigEvent> getEvents() {
        if (EventListUtils.getSearchedEvents() != null) {
            return EventListUtils.getSearchedEvents();
        }
        ArrayList<AppConfigEvent> events = DALDENIXDataManager.getDALDENIXManager().getAppData().getEvents_list();
        return events != null ? events : new ArrayList<AppConfigEvent>();
    }
}
