/*
 * Serializable wrapper holding one AttendeeTeamProfile, the event and team ids it carries, through
 * a plain getter and setter.
 */
package com.daldenix.leaderboard;

import java.io.Serializable;

public class LeaderBoardTeamProfile implements Serializable{

	private static final long serialVersionUID = 4394419225162543855L;
	AttendeeTeamProfile attendeeTeamProfile;
	public AttendeeTeamProfile getAttendeeTeamProfile() {
		return attendeeTeamProfile;
	}
	public void setAttendeeTeamProfile(AttendeeTeamProfile attendeeTeamProfile) {
		this.attendeeTeamProfile = attendeeTeamProfile;
	}
}
