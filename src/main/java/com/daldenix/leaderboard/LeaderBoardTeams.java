/*
 * Serializable team entry: an id plus the team's attendees as ParticipantData. Both fields are
 * plain values, set and read only through the accessors shown.
 */
package com.daldenix.leaderboard;

import com.daldenix.model.eventdata.v2.ParticipantData;
import java.io.Serializable;

public class LeaderBoardTeams implements Serializable{

	private static final long serialVersionUID = 7268670181184942206L;
	String id;
	ParticipantData teamAttendees;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ParticipantData getTeamAttendees() {
		return teamAttendees;
	}
	public void setTeamAttendees(ParticipantData teamAttendees) {
		this.teamAttendees = teamAttendees;
	}
}
