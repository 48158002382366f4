/*
 * One language entry of an event, holding only a title string.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;

public class AppConfigEventsMultilingual implements Serializable{

	private static final long serialVersionUID = 998638452777906691L;
	String title;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
