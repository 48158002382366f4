package com.app.iqvis.nvolv.App.Activities.EventList.v2.Fragments;

import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.appdata.AppConfigEvent;

import java.util.ArrayList;

/**
 * The "Joined Events" tab: those of the upcoming events that are stored on the device.
 */
public class MyEvents extends UpcomingEvents {

    @Override
    ArrayList<AppConfigEvent> getEvents() {
        ArrayList<AppConfigEvent> joined = new ArrayList<>();
        for (AppConfigEvent event : super.getEvents()) {
            if (DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(event.getId())) {
                joined.add(event);
            }
        }
        return joined;
    }
}
