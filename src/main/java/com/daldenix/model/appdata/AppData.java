/*
 * The root of the app data: the app-wide configuration plus the listed events.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;
import java.util.ArrayList;

public class AppData implements Serializable{

	private static final long serialVersionUID = 1050521141494289803L;
	AppConfig app_config;
	/**
	 * The getter returns this list itself, so the tests remove and count entries on it directly.
	 */
	ArrayList<AppConfigEvent> events_list;
	public AppConfig getApp_config() {
		return app_config;
	}
	public void setApp_config(AppConfig app_config) {
		this.app_config = app_config;
	}
	public ArrayList<AppConfigEvent> getEvents_list() {
		return events_list;
	}
	public void setEvents_list(ArrayList<AppConfigEvent> events_list) {
		this.events_list = events_list;
	}
}
