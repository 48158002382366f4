/*
 * Four package-private String fields, each written by its own setter and null until that setter
 * runs; with no getters, the values are reached only through the fields themselves, as a JSON
 * serialiser does.
 */
package com.app.iqvis.nvolv.App.Activities.EventDetail;

/**
 * Analytics record of an event download, sent as JSON.
 */
public class EventDataDownload {
    String generator;
    String action;
    String organizerId;
    String eventId;

    public void setGenerator(String generator) {
        this.generator = generator;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
