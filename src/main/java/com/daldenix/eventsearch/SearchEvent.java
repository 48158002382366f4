/*
 * Event search result that DALDENIXDataManager parses with Gson. Its content holds the matching
 * events and is passed to AppDataListener.searchedEvents.
 */
package com.daldenix.eventsearch;

import com.daldenix.model.appdata.AppConfigEvent;
import java.io.Serializable;
import java.util.ArrayList;

public class SearchEvent implements Serializable{

	private static final long serialVersionUID = 4666642340712892193L;
	ArrayList<AppConfigEvent> content;
	public ArrayList<AppConfigEvent> getContent() {
		return content;
	}
	public void setContent(ArrayList<AppConfigEvent> content) {
		this.content = content;
	}
}
