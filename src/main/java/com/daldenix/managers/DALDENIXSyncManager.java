/*
 * A shared instance sends a GET to an event's sync endpoint on an AndroidHTTP thread. The tagged
 * callback then merges the returned alerts into the stored event, saves it and notifies the
 * SyncListener. The event id reaches the callback only through a field, so the merge goes into the
 * event named by the latest start call.
 */
package com.daldenix.managers;

import com.daldenix.listeners.SyncListener;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataAlerts;
import com.daldenix.model.sync.SyncMain;
import com.daldenix.network.AndroidHTTP;
import com.daldenix.network.AndroidHttpListener;
import com.daldenix.network.HttpRequestType;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Fetches an event's alerts newer than its sync time, merges them into the stored event and saves it.
 */
public class DALDENIXSyncManager implements AndroidHttpListener {

	private static DALDENIXSyncManager daldenixSyncManager = null;
	private SyncListener syncListener;
	/**
	 * Read by dataRecieved when the response arrives, and overwritten by each start call.
	 */
	private String eventId;

	public static DALDENIXSyncManager getDALDENIXSyncManager() {
		if (daldenixSyncManager == null) {
			daldenixSyncManager = new DALDENIXSyncManager();
		}
		return daldenixSyncManager;
	}

	public void setSyncListener(SyncListener syncListener) {
		this.syncListener = syncListener;
	}

	/**
	 * With syncTime null the query ends in "syncTime=" with no value. Otherwise the time is
	 * URL-encoded as UTF-8, while both ids are inserted as given. Errors here are only printed and
	 * never reach the listener.
	 */
	public void startSyncForSpecificEvent(String eventId, String organizerId, String syncTime) {
		this.eventId = eventId;
		try {
			String url = DALDENIXDataManager.getDALDENIXManager().getBaseUrl() + "events/" + eventId + "/sync?organizerId=" + organizerId
					+ "&syncTime=" + (syncTime == null ? "" : URLEncoder.encode(syncTime, "UTF-8"));
			new AndroidHTTP(url, HttpRequestType.HTTPGet, this, 0).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void dataRecieved(byte[] data) throws Exception {

	}

	/**
	 * Any exception thrown here, such as a JSON parse error, is caught by AndroidHTTP.run and
	 * passed on to exception().
	 */
	@Override
	public void dataRecieved(byte[] data, int requestTag) throws Exception {
		SyncMain syncMain = new GsonBuilder().create().fromJson(new String(data, "UTF-8"), SyncMain.class);
		EventData eventData = DALDENIXDataManager.getDALDENIXManager().getEventData(eventId);
		ArrayList<EventDataAlerts> alerts = eventData.getAlerts();
		// An alert the event already holds is replaced by the server's copy
		for (EventDataAlerts alert : syncMain.getAlerts()) {
			// Walking backwards keeps the indexes valid after a removal and removes every stored
			// copy of the id: stored [a1, a2, a1] plus server a1 gives [a2, a1].
			for (int i = alerts.size() - 1; i >= 0; i--) {
				if (alerts.get(i).getId().equals(alert.getId())) {
					alerts.remove(i);
				}
			}
			alerts.add(alert);
		}
		eventData.setSyncTime(syncMain.getSyncTime());
		DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(eventData);
		if (syncListener != null) {
			syncListener.syncCompleted(syncMain);
		}
	}

	@Override
	public void exception(Exception exp, int requestTag) throws Exception {
		if (syncListener != null) {
			syncListener.syncError(exp.getMessage());
		}
	}
}
