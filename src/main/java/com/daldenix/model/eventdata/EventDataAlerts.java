/*
 * One alert of an event: its text, start date, type, a link given as a type and an id, and two
 * read flags, one on the alert itself and one in its EverntUIAlertItems.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventDataAlerts implements Serializable{

	private static final long serialVersionUID = 968196408185819179L;
	/**
	 * The sync merge matches stored and incoming alerts by calling equals on this id.
	 */
	String id;
	String title;
	String summary;
	String startDate;
	String type;
	String linkType;
	String linkId;
	boolean isRead;
	/**
	 * This is the read flag a test checks after a pushed alert is shown, not isRead above.
	 */
	EverntUIAlertItems everntUIAlertItems;

	/**
	 * Gson calls this constructor, so the UI item exists even when the JSON has none.
	 */
	public EventDataAlerts()
	{
		everntUIAlertItems = new EverntUIAlertItems();
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getLinkType() {
		return linkType;
	}
	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}
	public String getLinkId() {
		return linkId;
	}
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	public boolean isRead() {
		return isRead;
	}
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	public EverntUIAlertItems getEverntUIAlertItems() {
		return everntUIAlertItems;
	}
	public void setEverntUIAlertItems(EverntUIAlertItems everntUIAlertItems) {
		this.everntUIAlertItems = everntUIAlertItems;
	}
}
