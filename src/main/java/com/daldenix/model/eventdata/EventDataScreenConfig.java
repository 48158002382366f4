/*
 * Holds one nested EventScreenConfigChooseTopic under the upper-case name CHOOSE_TOPIC, with
 * accessors named to match, null until set.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventDataScreenConfig implements Serializable{

	private static final long serialVersionUID = 3956957380441106266L;
	EventScreenConfigChooseTopic CHOOSE_TOPIC;
	public EventScreenConfigChooseTopic getCHOOSE_TOPIC() {
		return CHOOSE_TOPIC;
	}
	public void setCHOOSE_TOPIC(EventScreenConfigChooseTopic CHOOSE_TOPIC) {
		this.CHOOSE_TOPIC = CHOOSE_TOPIC;
	}
}
