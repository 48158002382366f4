package com.app.iqvis.nvolv.Event.Tabs.Notification.Constants;

/**
 * Value of the "type" extra of NotificationDetail for an alert opened from a push.
 */
public class NotificationConstants {
    public static final String pushNotifications = "pushNotifications";
}
