package com.app.iqvis.nvolv.App.Utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.iqvis.nvolv.App.Activities.EventList.v2.Activities.EventListActivity_v2;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.eventdata.EventDataActivities;

import java.text.SimpleDateFormat;

/**
 * Session reminders.
 */
public class UtilActivityAlarms {

    /**
     * Sets an alarm at the session's start time ("yyyy-MM-dd HH:mm:ss") that opens the event list
     * as a reminder of this session of the current event. Sessions already started and unreadable
     * times get none.
     */
    public static void AddAlarm(EventDataActivities activity, Context context) {
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activity.getStartTime()).getTime();
            if (time > System.currentTimeMillis()) {
                Intent intent = new Intent(context, EventListActivity_v2.class).putExtra("isSession", "true")
                        .putExtra("ActivityId", activity.getId())
                        .putExtra("eventId", DALDENIXDataManager.getDALDENIXManager().getEventData().getId());
                PendingIntent pending = PendingIntent.getActivity(context, activity.getId().hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, time, pending);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
