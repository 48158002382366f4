package com.app.iqvis.nvolv.Event.Tabs.Attendees.utils;

import android.content.Context;

import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataActivities;

public class AttendeesUtils {

    /**
     * The event's session whose id matches sessionId, ignoring case; null when there is none or
     * when sessionId or eventData is null.
     */
    public static EventDataActivities getSessionObjectById(Context context, String sessionId, EventData eventData) {
        if (sessionId == null || eventData == null || eventData.getActivities() == null) {
            return null;
        }
        for (EventDataActivities session : eventData.getActivities()) {
            if (session != null && sessionId.equalsIgnoreCase(session.getId())) {
                return session;
            }
        }
        return null;
    }
}
