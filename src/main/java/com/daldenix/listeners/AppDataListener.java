/*
 * Callbacks for app-level data: app data, a downloaded event, and event search results or errors.
 * DALDENIXDataManager calls the two search ones.
 */
package com.daldenix.listeners;

import com.daldenix.eventsearch.SearchEvent;
import com.daldenix.model.appdata.AppData;
import com.daldenix.model.eventdata.EventData;

public interface AppDataListener {

	void appDataArrived(AppData appData);

	void eventDataDownloaded(EventData eventData);

	void searchedEvents(SearchEvent searchEvent);

	void searchedEventsError(Exception e);
}
