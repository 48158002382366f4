/*
 * Collects the settings for one event: default and supported languages, a version number, theme
 * and texts, tab and more-tab layout, and feed, activities-list, screen, points and check-in
 * settings, along with colours and landing choices. The only behaviour beyond plain get/set pairs
 * is the constructor, which gives tabs an empty list so that a fresh instance can be iterated or
 * appended to without a null check. Every other list and object field stays null until it is set.
 * The class extends SupperParserClass and is Serializable.
 */
package com.daldenix.model.eventdata;

import com.daldenix.model.appdata.AppConfigTextArray;
import com.daldenix.model.sync.SupperParserClass;

import java.io.Serializable;
import java.util.ArrayList;

public class EventConfiguration extends SupperParserClass implements Serializable{

	/**
	 * Stream version id; changing it stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = -4490202682392932910L;
	/**
	 * Field and accessor names keep their underscores, so the bean property derived from
	 * getDefault_lang is default_lang, not defaultLang.
	 */
	AppConfigTextArray default_lang;
	ArrayList<AppConfigTextArray> supported_languages;
	/**
	 * Primitive int, so an unset version reads 0.
	 */
	int version;
	String themeId;
	ArrayList<EventevntConfigTabs> tabs ;
	EventevntConfigurationFeed feed;
	/**
	 * This field and hasExpo are primitive booleans that read false until set.
	 */
	boolean activity_feedback_enabled;
	/**
	 * Two landing fields coexist: landing_screen here and defaultLandingTab further down; neither
	 * accessor reads the other.
	 */
	String landing_screen;
	boolean hasExpo;
	EventevntConfigMoreTab more_tab;
	EventevntConfigAcvityList activities_list;
	EventDataEventConfiTheme theme;
	EventDataEventConfigTexts texts;
	ArrayList<EventColors> colours;
	EventDataScreenConfig screensConfiguration;
	EventConfigurationMyPoints myPoints;
	String defaultLandingTab;
	EventCofigCheckIn checkIn;
	SessionConfigCheckIn checkInConfig;

	/**
	 * Pre-fills tabs only. setTabs can later replace it with another list or with null, so the
	 * empty-list guarantee holds only until that call.
	 */
	public EventConfiguration()
	{
		tabs  =new ArrayList<EventevntConfigTabs>();
	}
	
	public EventCofigCheckIn getCheckIn() {
		return checkIn;
	}
	public void setCheckIn(EventCofigCheckIn checkIn) {
		this.checkIn = checkIn;
	}
	public SessionConfigCheckIn getCheckInConfig() {
		return checkInConfig;
	}
	public void setCheckInConfig(SessionConfigCheckIn checkInConfig) {
		this.checkInConfig = checkInConfig;
	}
	public String getDefaultLandingTab() {
		return defaultLandingTab;
	}
	public void setDefaultLandingTab(String defaultLandingTab) {
		this.defaultLandingTab = defaultLandingTab;
	}
	public EventDataScreenConfig getScreensConfiguration() {
		return screensConfiguration;
	}
	public void setScreensConfiguration(EventDataScreenConfig screensConfiguration) {
		this.screensConfiguration = screensConfiguration;
	}
	public EventDataEventConfiTheme getTheme() {
		return theme;
	}
	public void setTheme(EventDataEventConfiTheme theme) {
		this.theme = theme;
	}
	public EventDataEventConfigTexts getTexts() {
		return texts;
	}
	public void setTexts(EventDataEventConfigTexts texts) {
		this.texts = texts;
	}
	public String getThemeId() {
		return themeId;
	}
	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public ArrayList<AppConfigTextArray> getSupported_languages() {
		return supported_languages;
	}
	public void setSupported_languages(
			ArrayList<AppConfigTextArray> supported_languages) {
		this.supported_languages = supported_languages;
	}
	public AppConfigTextArray getDefault_lang() {
		return default_lang;
	}
	public void setDefault_lang(AppConfigTextArray default_lang) {
		this.default_lang = default_lang;
	}
	public EventevntConfigurationFeed getFeed() {
		return feed;
	}
	public void setFeed(EventevntConfigurationFeed feed) {
		this.feed = feed;
	}
	
	/**
	 * Returns the live list, so additions made by the caller show up in this configuration.
	 */
	public ArrayList<EventevntConfigTabs> getTabs() {
		return tabs;
	}
	public void setTabs(ArrayList<EventevntConfigTabs> tabs) {
		this.tabs = tabs;
	}
	public boolean isActivity_feedback_enabled() {
		return activity_feedback_enabled;
	}
	public void setActivity_feedback_enabled(boolean activity_feedback_enabled) {
		this.activity_feedback_enabled = activity_feedback_enabled;
	}
	public String getLanding_screen() {
		return landing_screen;
	}
	public void setLanding_screen(String landing_screen) {
		this.landing_screen = landing_screen;
	}
	public boolean isHasExpo() {
		return hasExpo;
	}
	public void setHasExpo(boolean hasExpo) {
		this.hasExpo = hasExpo;
	}
	public EventevntConfigMoreTab getMore_tab() {
		return more_tab;
	}
	public void setMore_tab(EventevntConfigMoreTab more_tab) {
		this.more_tab = more_tab;
	}
	public EventevntConfigAcvityList getActivities_list() {
		return activities_list;
	}
	public void setActivities_list(EventevntConfigAcvityList activities_list) {
		this.activities_list = activities_list;
	}

	public ArrayList<EventColors> getColours() {
		return colours;
	}
	public void setColours(ArrayList<EventColors> colours) {
		this.colours = colours;
	}

	public EventConfigurationMyPoints getMyPoints() {
		return myPoints;
	}

	public void setMyPoints(EventConfigurationMyPoints myPoints) {
		this.myPoints = myPoints;
	}
}
