package com.daldenix.managers;

import android.content.Context;

import com.app.iqvis.nvolv.R;
import com.daldenix.eventsearch.SearchEvent;
import com.daldenix.listeners.AppDataListener;
import com.daldenix.model.appdata.AppConfigEvent;
import com.daldenix.model.appdata.AppData;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataActivities;
import com.daldenix.network.AndroidHTTP;
import com.daldenix.network.AndroidHttpListener;
import com.daldenix.network.HttpRequestType;
import com.daldenix.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Holds the app data and the current event. Each event is stored as JSON in files/events/<id>.json, the app data
 * in files/app_data.json (until then the bundled assets/app_data.json is read).
 */
public class DALDENIXDataManager implements AndroidHttpListener {

	private static DALDENIXDataManager daldenixDataManager = null;
	private Context context;
	private Gson gson = new GsonBuilder().create();
	private EventData eventData;
	private AppData appData;
	private AppDataListener appDataListener;
	private String deviceToken;

	// null while the application does not exist
	public static DALDENIXDataManager getDALDENIXManager() {
		Context context = DALDENIXDbManager.getIQVISDBManager().getAppContext();
		if (context != null && (daldenixDataManager == null || daldenixDataManager.context != context)) {
			daldenixDataManager = new DALDENIXDataManager();
			daldenixDataManager.context = context;
		}
		return context == null ? null : daldenixDataManager;
	}

	public boolean isProduction() {
		return context.getResources().getBoolean(R.bool.is_production);
	}

	public String getBaseUrl() {
		return (!isProduction() ? "http://apidev-v2.events-api.example" : "http://napi.events-api.example") + "/v2/mobile/";
	}

	public String getAppId() {
		return context.getString(R.string.app_id);
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setAppDataListener(AppDataListener appDataListener) {
		this.appDataListener = appDataListener;
	}

	private String eventsDir() {
		return context.getFilesDir() + "/events";
	}

	public boolean isEventDownloaded(String eventId) {
		return new File(eventsDir() + "/" + eventId + ".json").exists();
	}

	// Reads the stored event and makes it the current one; null when it is not stored
	public EventData getEventData(String eventId) {
		String json = PreferenceUtils.readAnyDataFromFile(eventsDir() + "/" + eventId + ".json");
		if (json == null) {
			return null;
		}
		eventData = gson.fromJson(json, EventData.class);
		return eventData;
	}

	public EventData getEventData() {
		return eventData;
	}

	public void setEventData(EventData eventData) {
		this.eventData = eventData;
	}

	// Stores the event and makes it the current one; null (an empty answer) is only made current
	public void parseAndSaveEventData(EventData eventData) {
		if (eventData != null)
			PreferenceUtils.writeAnyDataToFile(eventsDir(), "/" + eventData.getId() + ".json", gson.toJson(eventData), false);
		this.eventData = eventData;
	}

	public AppData getAppData() {
		if (appData == null) {
			try {
				String json = PreferenceUtils.readAnyDataFromFile(context.getFilesDir() + "/app_data.json");
				if (json == null) {
					json = new Scanner(context.getAssets().open("app_data.json"), "UTF-8").useDelimiter("\\A").next();
				}
				appData = gson.fromJson(json, AppData.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return appData;
	}

	public void parseAndSaveAppData(AppData appData) {
		PreferenceUtils.writeAnyDataToFile(context.getFilesDir().getPath(), "/app_data.json", gson.toJson(appData), false);
		this.appData = appData;
	}

	// Whether the app's events list holds the event
	public boolean isAppDataAvailable(String eventId) {
		for (AppConfigEvent event : getAppData().getEvents_list()) {
			if (eventId.equals(event.getId())) {
				return true;
			}
		}
		return false;
	}

	// Marks the current event's session as a favourite (my plan) and stores the event
	public void addtoFavActivity(String activityId) {
		for (EventDataActivities activity : eventData.getActivities()) {
			if (activityId.equals(activity.getId())) {
				activity.setFavourite(true);
			}
		}
		parseAndSaveEventData(eventData);
	}

	// Asks the server for the organizer's events matching keyword (title) and location (venue)
	public void searchEvents(String keyword, String location, String appId, String organizerId) {
		try {
			String url = getBaseUrl() + appId + "/organizer/" + organizerId + "/events?keyword=" + URLEncoder.encode(keyword, "UTF-8")
					+ "&location=" + URLEncoder.encode(location, "UTF-8");
			new AndroidHTTP(url, HttpRequestType.HTTPGet, this, 0).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dataRecieved(byte[] data) throws Exception {

	}

	@Override
	public void dataRecieved(byte[] data, int requestTag) throws Exception {
		SearchEvent searchEvent = gson.fromJson(new String(data, "UTF-8"), SearchEvent.class);
		if (appDataListener != null) {
			appDataListener.searchedEvents(searchEvent);
		}
	}

	@Override
	public void exception(Exception exp, int requestTag) throws Exception {
		if (appDataListener != null) {
			appDataListener.searchedEventsError(exp);
		}
	}
}
