/*
 * A key and value pair of strings with plain accessors and no checks; EventColors has the same
 * shape.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;

public class AppConfigetcColors implements Serializable{

	private static final long serialVersionUID = 5305378733842821175L;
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
