/*
 * Serializable attendee entry with an id and a name, filled by Gson from fields of those names in
 * search results.
 */
package com.daldenix.attendi.profile;

import java.io.Serializable;

public class AttendeeDetail implements Serializable{

	private static final long serialVersionUID = 3435008623725372464L;
	String id;
	String name;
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
}
