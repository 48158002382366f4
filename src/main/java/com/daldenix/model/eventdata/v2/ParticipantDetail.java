/*
 * One participant: an id, a name, a creation date kept as a string, and a PrimarySinchUser holding
 * a username. The fields are package-private with plain accessors and nothing is checked, so each
 * stays null until set.
 */
package com.daldenix.model.eventdata.v2;

import java.io.Serializable;

public class ParticipantDetail implements Serializable{

	private static final long serialVersionUID = 5086947095633979044L;
	String id;
	String name;
	String createdDate;
	PrimarySinchUser primarySinchUser;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public PrimarySinchUser getPrimarySinchUser() {
		return primarySinchUser;
	}
	public void setPrimarySinchUser(PrimarySinchUser primarySinchUser) {
		this.primarySinchUser = primarySinchUser;
	}
}
