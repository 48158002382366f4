/*
 * Requests event-wide or session participant pages and keeps them as one accumulated
 * ParticipantData, which is written as JSON to a file named from eventId and read back by
 * getEventAttendeeFromLocal. Tag 27 replies go through parseAndSaveUserProfileData. Tag 28 replies
 * from addParticipantOnServer are read as a team profile and stored on the current event data. The
 * request methods set eventId, pageNumber and type, which the reply handlers read, so the stored
 * page number decides whether a reply replaces the list or extends it. Every failed request,
 * whatever its tag, reaches attendeeDataError.
 */
package com.daldenix.attendi.v2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daldenix.leaderboard.LeaderBoardTeamProfile;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.managers.DALDENIXDbManager;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.v2.ParticipantData;
import com.daldenix.model.eventdata.v2.ParticipantDetail;
import com.daldenix.network.AndroidHTTP;
import com.daldenix.network.AndroidHttpListener;
import com.daldenix.network.HttpRequestType;
import com.daldenix.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * Fetches event and session participants, caches them locally and notifies the listener.
 */
public class EventAttendeeDataManager implements AndroidHttpListener {

	/**
	 * Lazily created by getUserProfileDataManager and shared by every caller.
	 */
	private static EventAttendeeDataManager eventAttendeeDataManager  = null;
	private String type;
	/**
	 * Names the cache file; getSessionParticipants sets it to the session id.
	 */
	String eventId;
	String sessionId;
	EventData eventData;
	/**
	 * A null or empty value marks a first page; any other value, including "0", appends the reply
	 * to participantData.
	 */
	String pageNumber;
	iEventAttendeeDataListener ieventAttendeeDataListener;
	/**
	 * The list accumulated across pages, also loaded from the file by getEventAttendeeFromLocal,
	 * so a later page extends whatever was last loaded or fetched.
	 */
	private ParticipantData participantData;

	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getPageNumber() {
		return pageNumber;
	}
	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}
	public iEventAttendeeDataListener getIeventAttendeeDataListener() {
		
		return ieventAttendeeDataListener;
	}
	public void setIeventAttendeeDataListener(iEventAttendeeDataListener ieventAttendeeDataListener) {
		this.ieventAttendeeDataListener = ieventAttendeeDataListener;
	}
	
	/**
	 * Reads the same field as getIeventAttendeeDataListener; setting either one replaces the
	 * single listener.
	 */
	public iEventAttendeeDataListener getIuserProfileDataListener() {
		return ieventAttendeeDataListener;
	}
	public void setIuserProfileDataListener(iEventAttendeeDataListener iuserProfileDataListener) {
		this.ieventAttendeeDataListener = iuserProfileDataListener;
	}
	
	/**
	 * Parses the reply into a team profile, attaches its attendee profile to the current event
	 * data with that event's id, saves the event data, then reports success with an empty string.
	 * The listener is told of success even when the profile or its attendee profile is missing.
	 */
	private void parseAndSaveLeaderboardProfile(byte[] data) {
		
		EventData eventdata = DALDENIXDataManager.getDALDENIXManager().getEventData();
		LeaderBoardTeamProfile profile = null;
		Gson gSon = new GsonBuilder().create();
		String dtt = new String(data);
		profile = gSon.fromJson(dtt, LeaderBoardTeamProfile.class);
		if( profile != null && profile.getAttendeeTeamProfile() != null) {
			//set team profile to event data object
			eventdata.setLeaderprofiledetail(profile.getAttendeeTeamProfile());
			eventdata.getLeaderprofiledetail().setEventId(eventdata.getId());
		}
		//Save event data to local
		if(eventdata != null) {
			DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(eventdata);	
		}
		//Send Listener Callback
		if( ieventAttendeeDataListener != null ) {
			ieventAttendeeDataListener.attendeeDataSucess("");
		}
		
		
	}
		
	public void parseAndSaveUserProfileData(byte[] data) {
		Gson gSon = new GsonBuilder().create();
		String dtt = new String(data);
		ParticipantData receivedData = gSon.fromJson(dtt, ParticipantData.class);
		// A reply that fails to parse or has no data list leaves participantData as it was, and
		// that earlier list is still saved and sent to the listener.
		if ( receivedData != null && receivedData.getData() != null ) {
			if ( (pageNumber == null) || (pageNumber.equalsIgnoreCase("")) ) {
				participantData = receivedData;
				
			} else {
				ArrayList<ParticipantDetail> objList = receivedData.getData();
				if (objList != null && !objList.isEmpty()) {
					// Appending relies on participantData having been set by an earlier page or by
					// getEventAttendeeFromLocal.
					participantData.getData().addAll(objList);
				}
			}
			double currentTime = 0;
			try {
				Calendar c = Calendar.getInstance();
				currentTime = c.getTimeInMillis();	
			} catch (Exception e) {
				e.printStackTrace();
			}			
			// The created date is stamped with the current time in milliseconds on every
			// successful parse, whether first page or not.
			participantData.setCreatedDate(currentTime);
		}
		String dt = "";
		if(participantData != null) {
			dt = gSon.toJson(participantData);	
		}
		
		if(eventId != null && !eventId.equalsIgnoreCase("") && dt != null && !dt.equalsIgnoreCase("")) {
			// The app id is joined directly to the files directory path. getEventAttendeeFromLocal
			// builds the same path, so both must change together.
			String filePath = DALDENIXDbManager.getIQVISDBManager().getAppContext().getFilesDir() + DALDENIXDataManager.getDALDENIXManager().getAppId();
			String fileName = "/" + eventId  + "attendeeData.iqs";
			// The whole accumulated list is serialized and written on every page, not just the new
			// entries.
			PreferenceUtils.writeAnyDataToFile(filePath,fileName, dt, false);
		}
		if( ieventAttendeeDataListener != null && participantData != null) {
			ieventAttendeeDataListener.attendeeDataRecieved(participantData);
		}
	}
	
	/**
	 * Loads the cached list for id from its file into participantData, clearing it when nothing is
	 * read, and notifies the listener only when a list was found. It also sets eventId, so the
	 * next save goes to the same file.
	 */
	public void getEventAttendeeFromLocal( String id ) {
		
		this.eventId = id;
		
		String fileName = DALDENIXDbManager.getIQVISDBManager().getAppContext().getFilesDir() + DALDENIXDataManager.getDALDENIXManager().getAppId() + "/"  + eventId + "attendeeData.iqs";
		String dt = PreferenceUtils.readAnyDataFromFile(fileName);
		if( dt != null && !dt.equalsIgnoreCase("")) {
			Gson gSon = new GsonBuilder().create();
			participantData = gSon.fromJson(dt, ParticipantData.class);
		} else {
			participantData = null;
		}
		if( ieventAttendeeDataListener != null && participantData != null) {
			ieventAttendeeDataListener.attendeeDataRecieved(participantData);			
		}
	}
	
	public static EventAttendeeDataManager getUserProfileDataManager() {
		if(eventAttendeeDataManager == null) {
			eventAttendeeDataManager = new EventAttendeeDataManager();
		}
		return eventAttendeeDataManager;
	}
	
	
	@Override
	public void dataRecieved(byte[] data) throws Exception {
		
		  
		
	}
	@Override
	public void dataRecieved(byte[] data, int requesTag)
			throws Exception {
		// 27: participants list, 28: leaderboard profile
		if( requesTag == 27 ) {
			parseAndSaveUserProfileData(data);
		} else if (requesTag == 28) {
			parseAndSaveLeaderboardProfile(data);
		}
			
	}

	@Override
	public void exception(Exception exp, int requesTag) throws Exception {
		
		 // The request tag is not checked, so list, profile and logout failures all arrive at
		 // attendeeDataError with the exception itself.
		 if(ieventAttendeeDataListener != null) {
			 ieventAttendeeDataListener.attendeeDataError(exp);
		 }
	}
	
	//Get Event participant
	
		public void  getEventParticipants( String eventId, String pageNumber, String count,String type) {
			try {
				// A null or empty event id returns before any field changes or any request is
				// sent.
				if( eventId == null || eventId.equalsIgnoreCase("")) {
					return;
				}
				
				this.eventId =eventId;
				this.pageNumber = pageNumber;
				this.type=type;
				String url = null;
				if (DALDENIXDataManager.getDALDENIXManager() != null
						&& !DALDENIXDataManager.getDALDENIXManager().isProduction()) {
					
				  url = "http://apidev-v2.events-api.example/v2/mobile/participants?pageNumber=" +pageNumber+ "&count=" +count+ "&eventId="+eventId+ "&type="+type+"";
				  				  
				} else {
					url = "http://napi.events-api.example/v2/mobile/participants?pageNumber=" +pageNumber+ "&count="+count+ "&eventId="+eventId+ "&type="+type+"";
					
				}
				// Tag 27 sends the reply to parseAndSaveUserProfileData.
				AndroidHTTP androidHttp = new AndroidHTTP(url,
						HttpRequestType.HTTPGet, this,
						27);
				
				androidHttp.start();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//Get Session participant
		
		public void  getSessionParticipants( String sessionId, String pageNumber, String count,String type) {
			try {
				// A null or empty session id returns early and leaves the fields as they were.
				if( sessionId == null || sessionId.equalsIgnoreCase("")) {
					return;
				}
				
				this.sessionId =sessionId;
				// Session pages are cached under the session's id, apart from the event's attendees.
				this.eventId = sessionId;
				this.pageNumber = pageNumber;
				this.type=type;
				String url = null;
				
				if (DALDENIXDataManager.getDALDENIXManager() != null
						&& !DALDENIXDataManager.getDALDENIXManager().isProduction()) {
					
				  url = "http://apidev-v2.events-api.example/v2/mobile/participants?pageNumber=" +pageNumber+ "&count="+count+ "&sessionId="+sessionId+ "&type="+type+"";
				  				  
				} else {
					url = "http://napi.events-api.example/v2/mobile/participants?pageNumber=" +pageNumber+ "&count="+count+ "&sessionId="+sessionId+ "&type="+type+"";
					
				}
				// Uses the same tag 27 as the event list, so the reply goes through the same merge
				// and is saved to the file named from the session id.
				AndroidHTTP androidHttp = new AndroidHTTP(url,
						HttpRequestType.HTTPGet, this,
						27);
				androidHttp.start();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		//Add Participant to Leaderboard
		
		public void addParticipantOnServer(String eventId, String attendeeId,
				String json) {
			String url = null;
			try {
				if (DALDENIXDataManager.getDALDENIXManager() != null
						&& !DALDENIXDataManager.getDALDENIXManager().isProduction()) {
					url = "http://apidev-v2.events-api.example/v2/mobile/events/"
							+ eventId + "/attendees/" + attendeeId + "/add";
				} else {
					url = "http://napi.events-api.example/v2/mobile/events/"
							+ eventId + "/attendees/" + attendeeId + "/add";

				}

				// Tag 28 makes dataRecieved parse the reply as a leaderboard team profile.
				AndroidHTTP androidHttp = new AndroidHTTP(url,
						HttpRequestType.HTTPPost, this,
						28);
				// The caller's JSON string is sent as the request body with a JSON content type.
				androidHttp.setContentTypeJson(true, json);
				androidHttp.start();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Logout Participant
		
		public void logoutParticipantOnServer(JSONObject jsonObject) { 
			String url = null;
			if (DALDENIXDataManager.getDALDENIXManager() != null
					&& !DALDENIXDataManager.getDALDENIXManager().isProduction()) {
				url = "http://apidev-v2.events-api.example/v2/mobile/attendees/logout";
			} else {
				url = "http://napi.events-api.example/v2/mobile/attendees/logout";
			}

			// No try block wraps this, so an unchecked exception from creating or starting the
			// request reaches the caller. Tag 29 replies match neither branch in dataRecieved.
			AndroidHTTP androidHttp = new AndroidHTTP(url,
					HttpRequestType.HTTPPost, this,
					29);
			androidHttp.setContentTypeJson(true, String.valueOf(jsonObject));
			androidHttp.start();

		}
		
}
