/*
 * Holds one string, urlLarge; AppConfigEvent and EventData both use this type for their banner.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;

public class AppconfigEventsTracksPicture implements Serializable{

	private static final long serialVersionUID = 6668062526259002153L;
	String urlLarge;
	public String getUrlLarge() {
		return urlLarge;
	}
	public void setUrlLarge(String urlLarge) {
		this.urlLarge = urlLarge;
	}
}
