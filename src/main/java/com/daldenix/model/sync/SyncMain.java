/*
 * The sync response body: the alerts to merge into the stored event and the new sync time as a
 * string.
 */
package com.daldenix.model.sync;

import com.daldenix.model.eventdata.EventDataAlerts;
import java.io.Serializable;
import java.util.ArrayList;

public class SyncMain implements Serializable{

	private static final long serialVersionUID = 3741603982383516983L;
	/**
	 * The merge loops over this list directly, so a response without alerts fails there and is
	 * reported as a sync error.
	 */
	ArrayList<EventDataAlerts> alerts;
	String syncTime;
	public ArrayList<EventDataAlerts> getAlerts() {
		return alerts;
	}
	public void setAlerts(ArrayList<EventDataAlerts> alerts) {
		this.alerts = alerts;
	}
	public String getSyncTime() {
		return syncTime;
	}
	public void setSyncTime(String syncTime) {
		this.syncTime = syncTime;
	}
}
