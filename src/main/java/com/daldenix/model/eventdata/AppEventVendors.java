/*
 * Carries one vendor record: a display name and per-language variants, booth and category ids, a
 * sort position, logo and banner pictures, contact info, a linked attendee, topics, promotional
 * messages and a banner config, plus a QR switch and a scanned flag. It extends SupperParserClass
 * and is Serializable. Every field has a plain get/set pair that stores or returns the reference
 * as given, so a list read through a getter can be changed in place by the caller.
 */
package com.daldenix.model.eventdata;

import com.daldenix.model.appdata.AppConfigEventsMultilingual;
import com.daldenix.model.appdata.AppconfigEventsTracksPicture;
import com.daldenix.model.eventdata.v2.ExibitorSponsorBrandAmbassador;
import com.daldenix.model.eventdata.v2.PromotionalMessage;
import com.daldenix.model.sync.SupperParserClass;

import java.io.Serializable;
import java.util.ArrayList;

public class AppEventVendors extends SupperParserClass implements Serializable{
	/**
	 * Stream version id; altering it breaks reading back instances serialized earlier.
	 */
	private static final long serialVersionUID = 1304006140369918807L;
	String name;
	ArrayList<AppConfigEventsMultilingual> multiLingual;
	String boothNumber;
	String vendorCategoryId;
	/**
	 * Primitive int, so a vendor never given a value reads 0 and cannot be told apart from one
	 * explicitly set to 0.
	 */
	int sortOrder;
	AppconfigEventsTracksPicture logo;
	EvntDtSpnsersContactinfo contactInfo;
	AppconfigEventsTracksPicture banner;
	/**
	 * A String rather than a boolean, defaulting to the text "true". Because setEnableQR accepts
	 * any string, including null, callers compare text rather than read a flag.
	 */
	String enableQR = "true";
	ExibitorSponsorBrandAmbassador attendeeDetails;
	/**
	 * Starts false for each new instance. The accessor pair is isScanned/setScanned, so under
	 * JavaBeans naming the property is called scanned.
	 */
	boolean isScanned = false;
	
	ArrayList<String> topics;
	ArrayList<PromotionalMessage> promotionalMessages;
	EventDataBannerConfig config;
	
	public ArrayList<String> getTopics() {
		return topics;
	}
	public void setTopics(ArrayList<String> topics) {
		this.topics = topics;
	}
	public ArrayList<PromotionalMessage> getPromotionalMessages() {
		return promotionalMessages;
	}
	public void setPromotionalMessages(ArrayList<PromotionalMessage> promotionalMessages) {
		this.promotionalMessages = promotionalMessages;
	}
	public AppconfigEventsTracksPicture getBanner() {
		return banner;
	}
	public void setBanner(AppconfigEventsTracksPicture banner) {
		this.banner = banner;
	}
	
	public ExibitorSponsorBrandAmbassador getAttendeeDetails() {
		return attendeeDetails;
	}
	public void setAttendeeDetails(ExibitorSponsorBrandAmbassador attendeeDetails) {
		this.attendeeDetails = attendeeDetails;
	}
	public EvntDtSpnsersContactinfo getContactInfo() {
		return contactInfo;
	}
	public void setContactInfo(EvntDtSpnsersContactinfo contactInfo) {
		this.contactInfo = contactInfo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<AppConfigEventsMultilingual> getMultiLingual() {
		return multiLingual;
	}
	public void setMultiLingual(ArrayList<AppConfigEventsMultilingual> multiLingual) {
		this.multiLingual = multiLingual;
	}
	public String getBoothNumber() {
		return boothNumber;
	}
	public void setBoothNumber(String boothNumber) {
		this.boothNumber = boothNumber;
	}
	public String getVendorCategoryId() {
		return vendorCategoryId;
	}
	public void setVendorCategoryId(String vendorCategoryId) {
		this.vendorCategoryId = vendorCategoryId;
	}
	public int getSortOrder() {
		return sortOrder;
	}
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	public AppconfigEventsTracksPicture getLogo() {
		return logo;
	}
	public void setLogo(AppconfigEventsTracksPicture logo) {
		this.logo = logo;
	}
	public String getEnableQR() {
		return enableQR;
	}
	public void setEnableQR(String enableQR) {
		this.enableQR = enableQR;
	}
	public boolean isScanned() {
		return isScanned;
	}
	public void setScanned(boolean isScanned) {
		this.isScanned = isScanned;
	}
	public EventDataBannerConfig getConfig() {
		return config;
	}
	public void setConfig(EventDataBannerConfig config) {
		this.config = config;
	}
	
}
