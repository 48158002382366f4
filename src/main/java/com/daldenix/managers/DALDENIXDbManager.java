/*
 * A lazily created singleton that supplies the application context. DALDENIXDataManager uses this
 * context to decide whether it can exist at all, and rebuilds itself whenever the context differs
 * from the one it holds.
 */
package com.daldenix.managers;

import android.content.Context;

import com.app.iqvis.nvolv.App.Controllers.AppController;

public class DALDENIXDbManager {

	private static DALDENIXDbManager daldenixDbManager = null;

	public static DALDENIXDbManager getIQVISDBManager() {
		if (daldenixDbManager == null) {
			daldenixDbManager = new DALDENIXDbManager();
		}
		return daldenixDbManager;
	}

	// The application, or null before it is created
	public Context getAppContext() {
		return AppController.getInstance();
	}
}
