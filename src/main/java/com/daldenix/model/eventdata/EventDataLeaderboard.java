/*
 * Holds a list of LeaderBoardTeams, null until set; EventData refers to this type as its
 * leaderboard.
 */
package com.daldenix.model.eventdata;

import com.daldenix.leaderboard.LeaderBoardTeams;
import java.io.Serializable;
import java.util.ArrayList;

public class EventDataLeaderboard implements Serializable{

	private static final long serialVersionUID = 892723338049442008L;
	ArrayList<LeaderBoardTeams> teams;
	public ArrayList<LeaderBoardTeams> getTeams() {
		return teams;
	}
	public void setTeams(ArrayList<LeaderBoardTeams> teams) {
		this.teams = teams;
	}
}
