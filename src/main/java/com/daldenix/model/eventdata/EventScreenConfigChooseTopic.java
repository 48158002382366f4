/*
 * Holds one flag as a Boolean object, so it can be null, distinct from true and false, when never
 * set.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventScreenConfigChooseTopic implements Serializable{

	private static final long serialVersionUID = 2319724388333390735L;
	Boolean showScreenOnEventStart;
	public Boolean getShowScreenOnEventStart() {
		return showScreenOnEventStart;
	}
	public void setShowScreenOnEventStart(Boolean showScreenOnEventStart) {
		this.showScreenOnEventStart = showScreenOnEventStart;
	}
}
