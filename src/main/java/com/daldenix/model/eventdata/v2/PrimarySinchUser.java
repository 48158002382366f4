/*
 * Holds one username string with plain accessors, null until set; ParticipantDetail refers to it.
 */
package com.daldenix.model.eventdata.v2;

import java.io.Serializable;

public class PrimarySinchUser implements Serializable{

	private static final long serialVersionUID = 5365749391392088512L;
	String username;
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
