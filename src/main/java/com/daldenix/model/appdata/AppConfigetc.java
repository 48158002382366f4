/*
 * Holds a set of app-level settings (an about section, an events-search flag, profile connectors,
 * menu entries and colours) as a Serializable bean. Its setters store, and its getters return, the
 * very same references, so no copy is made either way.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfigetc implements Serializable{
	
	/**
	 * Fixed stream version id; changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 8025378887948855166L;
	AppConfigAbout about;
	boolean allowEventsSearch;
	ArrayList<AppConfigEtcProfileConnectors> profileConnectors;
	ArrayList<String> menu;
	ArrayList<AppConfigetcColors> colours;
	public AppConfigAbout getAbout() {
		return about;
	}
	public void setAbout(AppConfigAbout about) {
		this.about = about;
	}
	public boolean isAllowEventsSearch() {
		return allowEventsSearch;
	}
	public void setAllowEventsSearch(boolean allowEventsSearch) {
		this.allowEventsSearch = allowEventsSearch;
	}
	public ArrayList<AppConfigEtcProfileConnectors> getProfileConnectors() {
		return profileConnectors;
	}
	public void setProfileConnectors(ArrayList<AppConfigEtcProfileConnectors> profileConnectors) {
		this.profileConnectors = profileConnectors;
	}
	public ArrayList<String> getMenu() {
		return menu;
	}
	public void setMenu(ArrayList<String> menu) {
		this.menu = menu;
	}
	public ArrayList<AppConfigetcColors> getColours() {
		return colours;
	}
	public void setColours(ArrayList<AppConfigetcColors> colours) {
		this.colours = colours;
	}
	
}
