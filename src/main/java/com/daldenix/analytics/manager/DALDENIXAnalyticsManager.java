/*
 * Sends analytics records to the server as JSON POST bodies through AndroidHTTP. A lazily created
 * shared instance acts as the response listener. Responses are ignored and failures are only
 * printed.
 */
package com.daldenix.analytics.manager;

import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.network.AndroidHTTP;
import com.daldenix.network.AndroidHttpListener;
import com.daldenix.network.HttpRequestType;
import com.google.gson.GsonBuilder;

public class DALDENIXAnalyticsManager implements AndroidHttpListener {

	private static DALDENIXAnalyticsManager daldenixAnalyticsManager = null;

	public static DALDENIXAnalyticsManager getDALDENIXAnalyticsManager() {
		if (daldenixAnalyticsManager == null) {
			daldenixAnalyticsManager = new DALDENIXAnalyticsManager();
		}
		return daldenixAnalyticsManager;
	}

	// Posts the record as JSON to the server's analytics endpoint
	public void logEvent(Object record) {
		// Needs the application to exist, since the data manager is null before then. The URL is
		// the environment's base URL plus "analytics", with request tag 0.
		AndroidHTTP androidHttp = new AndroidHTTP(DALDENIXDataManager.getDALDENIXManager().getBaseUrl() + "analytics", HttpRequestType.HTTPPost, this, 0);
		// Gson serialises the record's fields, and the JSON string is sent as the body with a JSON
		// content type.
		androidHttp.setContentTypeJson(true, new GsonBuilder().create().toJson(record));
		androidHttp.start();
	}

	@Override
	public void dataRecieved(byte[] data) throws Exception {

	}

	@Override
	public void dataRecieved(byte[] data, int requestTag) throws Exception {

	}

	@Override
	public void exception(Exception exp, int requestTag) throws Exception {
		exp.printStackTrace();
	}
}
