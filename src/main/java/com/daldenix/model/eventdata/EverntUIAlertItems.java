/*
 * Holds one read flag, false until set; each EventDataAlerts creates one in its constructor.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EverntUIAlertItems implements Serializable{

	private static final long serialVersionUID = 5475270654777870840L;
	boolean isRead;
	public boolean isRead() {
		return isRead;
	}
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
}
