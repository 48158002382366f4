/*
 * Attendee search result that DALDENIXNetworkingManager parses from the server's JSON with Gson,
 * filling the data list from a data field.
 */
package com.daldenix.attendi.search;

import com.daldenix.attendi.profile.AttendeeDetail;
import java.io.Serializable;
import java.util.ArrayList;

public class AttendiSearch implements Serializable{

	private static final long serialVersionUID = 2869309333409590959L;
	ArrayList<AttendeeDetail> data;
	public ArrayList<AttendeeDetail> getData() {
		return data;
	}
	public void setData(ArrayList<AttendeeDetail> data) {
		this.data = data;
	}
}
