/*
 * Serializable pair of an event id and a team id, held inside LeaderBoardTeamProfile. Both are
 * plain strings set and read through the accessors.
 */
package com.daldenix.leaderboard;

import java.io.Serializable;

public class AttendeeTeamProfile implements Serializable{

	private static final long serialVersionUID = 8617243419786437073L;
	String eventId;
	String teamId;
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public String getTeamId() {
		return teamId;
	}
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
}
