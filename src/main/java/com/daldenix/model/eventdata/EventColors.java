/*
 * A key and value pair of strings with plain accessors and no checks; AppConfigetcColors has the
 * same shape.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventColors implements Serializable{

	private static final long serialVersionUID = 645198181100374566L;
	String key;
	String value;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
