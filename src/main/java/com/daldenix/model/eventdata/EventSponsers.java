/*
 * Carries one sponsor record: a name and per-language variants, a sponsor category id, a sort
 * position, logo and banner pictures, contact info, a linked attendee, a banner config, topics and
 * promotional messages. It extends SupperParserClass and is Serializable. Every field has a
 * get/set pair that stores or returns the reference unchanged. Compared with AppEventVendors, it
 * has a sponsor category id instead of a vendor category id and has no booth, QR or scanned
 * fields.
 */
package com.daldenix.model.eventdata;

import com.daldenix.model.appdata.AppConfigEventsMultilingual;
import com.daldenix.model.appdata.AppconfigEventsTracksPicture;
import com.daldenix.model.eventdata.v2.ExibitorSponsorBrandAmbassador;
import com.daldenix.model.eventdata.v2.PromotionalMessage;
import com.daldenix.model.sync.SupperParserClass;

import java.io.Serializable;
import java.util.ArrayList;

public class EventSponsers extends SupperParserClass implements Serializable{

	/**
	 * Stream version id; a different value makes previously serialized sponsors unreadable.
	 */
	private static final long serialVersionUID = -2533929035160175450L;
		String name;
		ArrayList<AppConfigEventsMultilingual> multiLingual;
		String sponsorCategoryId;
		/**
		 * Primitive int, so a sponsor with no explicit value reads 0 and cannot be told apart from
		 * one set to 0.
		 */
		int sortOrder;
		AppconfigEventsTracksPicture logo;
		AppconfigEventsTracksPicture banner;
		EvntDtSpnsersContactinfo contactInfo;
		ExibitorSponsorBrandAmbassador attendeeDetails;
		EventDataBannerConfig config;
		
		/**
		 * Both lists stay null until their setters run. The getters hand back the same list, so
		 * in-place changes by a caller alter this sponsor.
		 */
		ArrayList<String> topics;
		ArrayList<PromotionalMessage> promotionalMessages;
		
	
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
		
	
		public ArrayList<String> getTopics() {
			return topics;
		}
	
		public void setTopics(ArrayList<String> topics) {
			this.topics = topics;
		}
	
		public ArrayList<PromotionalMessage> getPromotionalMessages() {
			return promotionalMessages;
		}
	
		public void setPromotionalMessages(
				ArrayList<PromotionalMessage> promotionalMessages) {
			this.promotionalMessages = promotionalMessages;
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
	
		
		public String getSponsorCategoryId() {
			return sponsorCategoryId;
		}
		public void setSponsorCategoryId(String sponsorCategoryId) {
			this.sponsorCategoryId = sponsorCategoryId;
		}
		
		public AppconfigEventsTracksPicture getLogo() {
			return logo;
		}
		public void setLogo(AppconfigEventsTracksPicture logo) {
			this.logo = logo;
		}
		public EvntDtSpnsersContactinfo getContactInfo() {
			return contactInfo;
		}
		public void setContactInfo(EvntDtSpnsersContactinfo contactInfo) {
			this.contactInfo = contactInfo;
		}
	
		public int getSortOrder() {
			return sortOrder;
		}
	
		public void setSortOrder(int sortOrder) {
			this.sortOrder = sortOrder;
		}
		public EventDataBannerConfig getConfig() {
			return config;
		}
		public void setConfig(EventDataBannerConfig config) {
			this.config = config;
		}
	

}
