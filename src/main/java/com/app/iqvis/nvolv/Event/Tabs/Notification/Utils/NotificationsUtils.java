package com.app.iqvis.nvolv.Event.Tabs.Notification.Utils;

import android.content.Context;

import com.app.iqvis.nvolv.RXEventBus.EventBusModels.NotificationCountEvent;
import com.app.iqvis.nvolv.RXEventBus.MainBus.MainBus;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataAlerts;

public class NotificationsUtils {

    /**
     * The number of the event's alerts not yet read; 0 for no event.
     */
    public static int getUnreadNotificationCount(Context context, EventData eventData) {
        int count = 0;
        if (eventData != null && eventData.getAlerts() != null) {
            for (EventDataAlerts alert : eventData.getAlerts()) {
                if (!alert.getEverntUIAlertItems().isRead()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Marks the alert read, stores the event and tells the screens showing a badge to refresh it.
     */
    public static void setIsRead(Context context, EventData eventData, String alertId) {
        for (EventDataAlerts alert : eventData.getAlerts()) {
            if (alert.getId().equals(alertId)) {
                alert.setRead(true);
                alert.getEverntUIAlertItems().setRead(true);
            }
        }
        DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(eventData);
        MainBus.getInstance().post(new NotificationCountEvent());
    }
}
