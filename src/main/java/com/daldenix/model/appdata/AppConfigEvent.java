/*
 * An event as listed in the app data, with the same ten fields that open EventData. Nothing is
 * defaulted or checked, so each list, object and string is null until set.
 */
package com.daldenix.model.appdata;

import com.daldenix.model.eventdata.EventConfiguration;
import java.io.Serializable;
import java.util.ArrayList;

public class AppConfigEvent implements Serializable{

	/**
	 * A fixed version id keeps stored serialized copies readable across builds whose fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1832804360746816839L;
	String id;
	String organizerId;
	AppconfigEventsTracksPicture banner;
	/**
	 * May be null; its tabs list is what TextUtils.getIndexByTabname searches in the tests.
	 */
	EventConfiguration eventConfiguration;
	/**
	 * Dates as strings. In the tests a list holds one date, or a start and an end date, in
	 * yyyy-MM-dd form, and the list adapter labels it: 2027-03-11 and 2027-03-13 give March 11th -
	 * 13th 2027.
	 */
	ArrayList<String> eventDates;
	String eventTimeZone;
	ArrayList<AppConfigEventsMultilingual> multiLingual;
	String selected_language;
	ArrayList<String> tracks;
	String venue;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrganizerId() {
		return organizerId;
	}
	public void setOrganizerId(String organizerId) {
		this.organizerId = organizerId;
	}
	public AppconfigEventsTracksPicture getBanner() {
		return banner;
	}
	public void setBanner(AppconfigEventsTracksPicture banner) {
		this.banner = banner;
	}
	public EventConfiguration getEventConfiguration() {
		return eventConfiguration;
	}
	public void setEventConfiguration(EventConfiguration eventConfiguration) {
		this.eventConfiguration = eventConfiguration;
	}
	public ArrayList<String> getEventDates() {
		return eventDates;
	}
	public void setEventDates(ArrayList<String> eventDates) {
		this.eventDates = eventDates;
	}
	public String getEventTimeZone() {
		return eventTimeZone;
	}
	public void setEventTimeZone(String eventTimeZone) {
		this.eventTimeZone = eventTimeZone;
	}
	public ArrayList<AppConfigEventsMultilingual> getMultiLingual() {
		return multiLingual;
	}
	public void setMultiLingual(ArrayList<AppConfigEventsMultilingual> multiLingual) {
		this.multiLingual = multiLingual;
	}
	public String getSelected_language() {
		return selected_language;
	}
	public void setSelected_language(String selected_language) {
		this.selected_language = selected_language;
	}
	public ArrayList<String> getTracks() {
		return tracks;
	}
	public void setTracks(ArrayList<String> tracks) {
		this.tracks = tracks;
	}
	public String getVenue() {
		return venue;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
}
