/*
 * Holds a feed screen's ad banner group and topic-filter switch behind get/set pairs.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventScreenConfigFeeds  implements Serializable{
	private static final long serialVersionUID = 1611323562647598442L;
	/**
	 * Boxed Boolean, so it can be null as well as true or false; unboxing a null value throws
	 * NullPointerException.
	 */
	Boolean showTopicFilter;
	AdBannerGroup adBannerGroup;
	public AdBannerGroup getAdBannerGroup() {
		return adBannerGroup;
	}
	public void setAdBannerGroup(AdBannerGroup adBannerGroup) {
		this.adBannerGroup = adBannerGroup;
	}
	public Boolean getShowTopicFilter() {
		return showTopicFilter;
	}
	public void setShowTopicFilter(Boolean showTopicFilter) {
		this.showTopicFilter = showTopicFilter;
	}
	
	
}
