package com.daldenix.managers;

import android.content.Context;

public class DaldeNixCheckinManager {

	private static DaldeNixCheckinManager daldeNixCheckinManager = null;

	public static DaldeNixCheckinManager getDaldeNixCheckInManager() {
		if (daldeNixCheckinManager == null) {
			daldeNixCheckinManager = new DaldeNixCheckinManager();
		}
		return daldeNixCheckinManager;
	}

	// Whether the user has checked in to the event, as stored under its id in the "DaldeNixCheckIn" preferences
	public boolean isCheckidIn(String eventId) {
		Context context = DALDENIXDbManager.getIQVISDBManager().getAppContext();
		return context != null && context.getSharedPreferences("DaldeNixCheckIn", Context.MODE_PRIVATE).getBoolean(eventId, false);
	}
}
