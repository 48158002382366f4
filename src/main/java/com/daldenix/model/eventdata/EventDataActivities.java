/*
 * An activity of an event: its id, title, start time as a string, a favourite flag and its
 * attendees.
 */
package com.daldenix.model.eventdata;

import com.daldenix.model.eventdata.v2.ParticipantData;
import java.io.Serializable;

public class EventDataActivities implements Serializable{

	private static final long serialVersionUID = 7674918311415852851L;
	String id;
	String title;
	String startTime;
	/**
	 * A primitive, so it is false when never set or absent from the JSON.
	 */
	boolean favourite;
	/**
	 * Null until set; ParticipantData holds the attendee list and a numeric creation date.
	 */
	ParticipantData sessionAttendees;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public boolean isFavourite() {
		return favourite;
	}
	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}
	public ParticipantData getSessionAttendees() {
		return sessionAttendees;
	}
	public void setSessionAttendees(ParticipantData sessionAttendees) {
		this.sessionAttendees = sessionAttendees;
	}
}
