/*
 * A tab with a name and a title; the tests find a tab's position in a list by its name, such as
 * MAPS.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventevntConfigTabs implements Serializable{

	private static final long serialVersionUID = 8490539026135319669L;
	String name;
	String title;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
