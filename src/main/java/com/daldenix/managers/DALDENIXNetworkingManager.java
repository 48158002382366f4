package com.daldenix.managers;

import com.daldenix.attendi.profile.IAttendiProfileListener;
import com.daldenix.attendi.search.AttendiSearch;
import com.daldenix.network.AndroidHTTP;
import com.daldenix.network.AndroidHttpListener;
import com.daldenix.network.HttpRequestType;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;

/**
 * Attendee searches on the server; each result goes to the listener's attendSearch, a failure to attendProfileError.
 */
public class DALDENIXNetworkingManager implements AndroidHttpListener {

	private static DALDENIXNetworkingManager daldenixNetworkingManager = null;
	private IAttendiProfileListener iAttendiProfileListener;
	private AttendiSearch attendiSearch = new AttendiSearch();
	// Tag of the newest search: an older search's answer arriving later is dropped.
	private volatile int latestSearch;

	public static DALDENIXNetworkingManager getDALDENIXNetworkingManager() {
		if (daldenixNetworkingManager == null) {
			daldenixNetworkingManager = new DALDENIXNetworkingManager();
		}
		return daldenixNetworkingManager;
	}

	public void setiAttendiProfileListener(IAttendiProfileListener iAttendiProfileListener) {
		this.iAttendiProfileListener = iAttendiProfileListener;
	}

	// Drops the listener only if it is still the one given, not one registered after it
	public void removeiAttendiProfileListener(IAttendiProfileListener iAttendiProfileListener) {
		if (this.iAttendiProfileListener == iAttendiProfileListener) {
			this.iAttendiProfileListener = null;
		}
	}

	// Searches an event's attendees by name; returns the last result held, the new one arrives in attendSearch
	public AttendiSearch getAttendiSearch(String name, String eventId, String type, int count, String pageNumber) {
		return search(name, "&eventId=" + eventId, type, count, pageNumber);
	}

	public AttendiSearch getSessionAttendiSearch(String name, String sessionId, String type, int count, String pageNumber) {
		return search(name, "&sessionId=" + sessionId, type, count, pageNumber);
	}

	private AttendiSearch search(String name, String idParameter, String type, int count, String pageNumber) {
		try {
			String url = DALDENIXDataManager.getDALDENIXManager().getBaseUrl() + "participants/search?name=" + URLEncoder.encode(name, "UTF-8")
					+ idParameter + "&type=" + type + "&count=" + count + "&pageNumber=" + pageNumber;
			new AndroidHTTP(url, HttpRequestType.HTTPGet, this, ++latestSearch).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return attendiSearch;
	}

	@Override
	public void dataRecieved(byte[] data) throws Exception {

	}

	@Override
	public void dataRecieved(byte[] data, int requestTag) throws Exception {
		if (requestTag != latestSearch) {
			return;
		}
		attendiSearch = new GsonBuilder().create().fromJson(new String(data, "UTF-8"), AttendiSearch.class);
		if (iAttendiProfileListener != null) {
			iAttendiProfileListener.attendSearch(attendiSearch);
		}
	}

	@Override
	public void exception(Exception exp, int requestTag) throws Exception {
		if (iAttendiProfileListener != null) {
			iAttendiProfileListener.attendProfileError(exp.getMessage());
		}
	}
}
