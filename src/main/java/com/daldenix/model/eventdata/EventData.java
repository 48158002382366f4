/*
 * An event's full record: the listing fields it shares with AppConfigEvent plus alerts,
 * activities, the user's plan, topics, sync time and leaderboard data. Each field is
 * package-private with a plain getter and setter. The getters hand out the held lists, so callers
 * such as the sync merge edit the stored lists in place.
 */
package com.daldenix.model.eventdata;

import com.daldenix.leaderboard.AttendeeTeamProfile;
import com.daldenix.model.appdata.AppConfigEventsMultilingual;
import com.daldenix.model.appdata.AppconfigEventsTracksPicture;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * An event as the server sends it and the device stores it. The lists start empty, so an event without them reads as having none.
 */
public class EventData implements Serializable{

	private static final long serialVersionUID = 545363681616962640L;
	String id;
	String organizerId;
	AppconfigEventsTracksPicture banner;
	/**
	 * May be null; one test sets it to null to reach the landing fallback.
	 */
	EventConfiguration eventConfiguration;
	/**
	 * Unlike the four lists made in the constructor, this list and the others declared without one
	 * stay null when the JSON leaves them out.
	 */
	ArrayList<String> eventDates;
	String eventTimeZone;
	ArrayList<AppConfigEventsMultilingual> multiLingual;
	String selected_language;
	ArrayList<String> tracks;
	String venue;
	/**
	 * The sync merge removes alerts from here by id and appends the server's copies, so newly
	 * synced alerts sit at the end.
	 */
	ArrayList<EventDataAlerts> alerts;
	ArrayList<EventDataActivities> activities;
	ArrayList<MyPlanActivities> myPlan;
	ArrayList<String> topics;
	/**
	 * Kept as the server's string; the sync merge overwrites it with the time from each sync
	 * response.
	 */
	String syncTime;
	EventDataLeaderboard leaderboard;
	AttendeeTeamProfile leaderprofiledetail;

	/**
	 * Gson calls this no-argument constructor before filling the fields, so these four lists exist
	 * even when the JSON omits their keys.
	 */
	public EventData()
	{
		alerts = new ArrayList<EventDataAlerts>();
		activities = new ArrayList<EventDataActivities>();
		myPlan = new ArrayList<MyPlanActivities>();
		topics = new ArrayList<String>();
	}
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
	public ArrayList<EventDataAlerts> getAlerts() {
		return alerts;
	}
	/**
	 * The sync merge calls size() on this list without a check, so it expects a non-null list.
	 */
	public void setAlerts(ArrayList<EventDataAlerts> alerts) {
		this.alerts = alerts;
	}
	public ArrayList<EventDataActivities> getActivities() {
		return activities;
	}
	public void setActivities(ArrayList<EventDataActivities> activities) {
		this.activities = activities;
	}
	public ArrayList<MyPlanActivities> getMyPlan() {
		return myPlan;
	}
	public void setMyPlan(ArrayList<MyPlanActivities> myPlan) {
		this.myPlan = myPlan;
	}
	public ArrayList<String> getTopics() {
		return topics;
	}
	public void setTopics(ArrayList<String> topics) {
		this.topics = topics;
	}
	public String getSyncTime() {
		return syncTime;
	}
	public void setSyncTime(String syncTime) {
		this.syncTime = syncTime;
	}
	public EventDataLeaderboard getLeaderboard() {
		return leaderboard;
	}
	public void setLeaderboard(EventDataLeaderboard leaderboard) {
		this.leaderboard = leaderboard;
	}
	public AttendeeTeamProfile getLeaderprofiledetail() {
		return leaderprofiledetail;
	}
	public void setLeaderprofiledetail(AttendeeTeamProfile leaderprofiledetail) {
		this.leaderprofiledetail = leaderprofiledetail;
	}
}
