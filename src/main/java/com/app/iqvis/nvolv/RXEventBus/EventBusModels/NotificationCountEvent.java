package com.app.iqvis.nvolv.RXEventBus.EventBusModels;

/**
 * Posted on MainBus when the read state of an alert changes, so that badges recount.
 */
public class NotificationCountEvent {
}
