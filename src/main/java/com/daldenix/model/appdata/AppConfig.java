/*
 * App-wide settings: an AppConfigetc object and a map from text key to text.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;
import java.util.HashMap;

public class AppConfig implements Serializable{

	private static final long serialVersionUID = 5368430586848198545L;
	AppConfigetc etc;
	/**
	 * The held map itself is returned, so putting a key such as EVENT_SEARCH_BUTTON_TEXT changes
	 * that text.
	 */
	HashMap<String, String> texts;
	public AppConfigetc getEtc() {
		return etc;
	}
	public void setEtc(AppConfigetc etc) {
		this.etc = etc;
	}
	public HashMap<String, String> getTexts() {
		return texts;
	}
	public void setTexts(HashMap<String, String> texts) {
		this.texts = texts;
	}
}
