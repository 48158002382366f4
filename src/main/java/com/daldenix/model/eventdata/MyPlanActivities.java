/*
 * An entry of the event's plan, holding only the id of an activity, as a string.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class MyPlanActivities implements Serializable{

	private static final long serialVersionUID = 2080241222855773941L;
	String activityId;
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
}
