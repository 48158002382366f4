/*
 * Adds attendees to sessions, removes them, and pages through session or team attendee lists,
 * caching each page inside the locally stored event data. Each public call picks the development
 * or production URL based on whether the data manager reports production, then starts an
 * asynchronous AndroidHTTP request with an integer tag. dataRecieved and exception use that tag to
 * choose the listener callback. The list requests store the event, session or team id and whether
 * the page is a first page in fields that parseAndSaveEventData reads when the reply arrives, so
 * each reply is applied to the ids of the most recent list call.
 */
package com.daldenix.attendi.v2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daldenix.leaderboard.LeaderBoardTeams;
import com.daldenix.listeners.AttendeeListener;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.v2.ParticipantData;
import com.daldenix.model.eventdata.v2.ParticipantDetail;
import com.daldenix.network.AndroidHTTP;
import com.daldenix.network.AndroidHttpListener;
import com.daldenix.network.HttpRequestType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DALDENIXAttendeeManager implements AndroidHttpListener{

	/**
	 * Single shared instance, created lazily by getDALDENIXAttendeeManager and returned on every
	 * later call.
	 */
	private static DALDENIXAttendeeManager  daldenixAttendeeManager  = null;
	/**
	 * One listener receives every callback: add, remove, list data and errors. With none set,
	 * replies are dropped and list pages are not cached.
	 */
	private AttendeeListener attendeeDeleteListener;
	private String eventId = "";
	private String sessionId ="";
	private String teamId = "";
	/**
	 * True while the pending list request asked for page "0" or an empty page.
	 * parseAndSaveEventData replaces the cached list when it is true and merges into it otherwise.
	 */
	private boolean isNewListRequest = false;
	
	public static DALDENIXAttendeeManager getDALDENIXAttendeeManager() {
		if(daldenixAttendeeManager == null){
			daldenixAttendeeManager = new DALDENIXAttendeeManager ();
		}
		return daldenixAttendeeManager;
	}
	
	public  AttendeeListener getAttendeeDeleteListener() {
		return attendeeDeleteListener;
	}
	public void setAttendeeDeleteListener( AttendeeListener attendeeDeleteListener) {
		this.attendeeDeleteListener = attendeeDeleteListener;
	}

	public void addParticipantToSession(String eventId, String sessionId, String attendeeId) {
		String url = null;
		try {
			// The development host is used only when a data manager exists and is not in
			// production; with no data manager the production host is chosen.
			if(DALDENIXDataManager.getDALDENIXManager() != null && !DALDENIXDataManager.getDALDENIXManager().isProduction()){
				url = "http://apidev-v2.events-api.example/v2/mobile/events/"+eventId+"/sessions/"+sessionId+"/attendees/"+attendeeId+"/add";	
			} else {
				url = "http://napi.events-api.example/v2/mobile/events/"+eventId+"/sessions/"+sessionId+"/attendees/"+attendeeId+"/add";	
			}
			
			// Tag 25 routes the reply to onAttendeeAddedToSession or its error callback; this
			// method returns before the request completes.
			AndroidHTTP androidHttp = new AndroidHTTP(url, HttpRequestType.HTTPPost, this, 25);
			androidHttp.start();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void removeParticipantFromSession(String eventId, String sessionId, String attendeeId) {
		String url = null;
		try {
			if (DALDENIXDataManager.getDALDENIXManager() != null && !DALDENIXDataManager.getDALDENIXManager().isProduction()) {
				url = "http://apidev-v2.events-api.example/v2/mobile/events/" + eventId + "/sessions/" + sessionId + "/attendees/" + attendeeId + "/remove";
			} else {
				url = "http://napi.events-api.example/v2/mobile/events/" + eventId + "/sessions/" + sessionId + "/attendees/" + attendeeId
						+ "/remove";
			}

			// Sent as a DELETE with tag 24, which routes the reply to onAttendeeDeleted or
			// onAttendeeDeleteError.
			AndroidHTTP androidHttp = new AndroidHTTP(url, HttpRequestType.HttpDelete, this, 24);
			androidHttp.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void getTeamParticipants(String teamId, String count, String pageNumber, String type, String eventId) {
		try {

			// parseAndSaveEventData reads these fields later, so a second list call made before
			// this reply arrives changes which team and event the reply is stored under.
			this.eventId = eventId;
			this.teamId = teamId;
			// The first page replaces the stored list; a later page is merged into it.
			isNewListRequest = pageNumber.equals("0") || pageNumber.equals("");
			String url = null;
			if (DALDENIXDataManager.getDALDENIXManager() != null && !DALDENIXDataManager.getDALDENIXManager().isProduction()) {

				url = "http://apidev-v2.events-api.example/v2/mobile/participants?eventId=" + eventId + "&teamId=" + teamId + "&pageNumber=" + pageNumber + "&count=" + count
						+ "&type=" + type;
			} else {
				url = "http://napi.events-api.example/v2/mobile/participants?eventId=" + eventId + "&teamId=" + teamId + "&pageNumber=" + pageNumber + "&count=" + count + "&type="
						+ type;
			}
			// Tag 46 marks a team list, so the reply is merged into the matching leaderboard team.
			AndroidHTTP androidHttp = new AndroidHTTP(url, HttpRequestType.HTTPGet, this, 46);

			androidHttp.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getSessionParticipants(String sessionId, String count, String pageNumber, String type, String eventId) {
			try {

				this.eventId = eventId;
				this.sessionId = sessionId;
				// A null pageNumber throws here and is caught below, so no request is sent.
				isNewListRequest = pageNumber.equals("0") || pageNumber.equals("");
				String url = null;
				if (DALDENIXDataManager.getDALDENIXManager() != null && !DALDENIXDataManager.getDALDENIXManager().isProduction()) {

					// Unlike the team query, the event id is not sent to the server; it is kept
					// only to find the cached event data.
					url = "http://apidev-v2.events-api.example/v2/mobile/participants?pageNumber=" + pageNumber + "&count=" + count + "&sessionId=" + sessionId + "&type=" + type
							+ "";

				} else {
					url = "http://napi.events-api.example/v2/mobile/participants?pageNumber=" + pageNumber + "&count=" + count + "&sessionId=" + sessionId + "&type=" + type + "";

				}
				// Tag 26 marks a session list, so the reply is merged into the matching activity's
				// session attendees.
				AndroidHTTP androidHttp = new AndroidHTTP(url, HttpRequestType.HTTPGet, this, 26);

				androidHttp.start();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	
	@Override
	public void dataRecieved(byte[] data) throws Exception {
		
	}

	@Override
	public void dataRecieved(byte[] data, int requesTag) throws Exception {
		// The bytes are decoded with the platform default charset, and the listener receives this
		// same string.
		String str = new String(data);
		// 24: remove from session, 25: add to session, 26: session attendees, 46: team attendees
		if (requesTag == 24) {
			
				if (attendeeDeleteListener != null) {
					attendeeDeleteListener.onAttendeeDeleted(str);
				}

		}else if (requesTag == 25) {
			
			if (attendeeDeleteListener != null) {
				attendeeDeleteListener.onAttendeeAddedToSession(str);
			}

		} else if ( requesTag == 26 ) {
				if ( attendeeDeleteListener != null) {
					
					// The cache is updated before the listener is told, so a listener that reads
					// the stored event data already sees the new page.
					parseAndSaveEventData(data, requesTag);
					attendeeDeleteListener.dataRecieved(str);
				}
		} else if (requesTag == 46) {
			if (attendeeDeleteListener != null) {
				
				parseAndSaveEventData(data, requesTag);
				attendeeDeleteListener.dataRecieved(str);
			}
		}
	}
	

	@Override
	public void exception(Exception exp, int requesTag) throws Exception {
		// Only the exception's message reaches the listener, and that message can be null.
		String str = exp.getMessage();
		if (requesTag == 24) {
			if (attendeeDeleteListener != null) {
				attendeeDeleteListener.onAttendeeDeleteError(str);
			}

		} else if (requesTag == 25) {

			if (attendeeDeleteListener != null) {
				attendeeDeleteListener.onAttendeeAddedToSessionError(str);
			}

		} else if ( requesTag == 26 ) {
				if ( attendeeDeleteListener != null) {
					attendeeDeleteListener.exception(str);
				}
				
		} else if (requesTag == 46) {
			if (attendeeDeleteListener != null) {
				attendeeDeleteListener.exception(str);
			}

		}
	}
	
	/**
	 * Parses a participant page and stores it in the cached event data. Tag 26 targets the
	 * activity whose id equals sessionId, and tag 46 the leaderboard team whose id equals teamId,
	 * both compared without case. An empty page or an empty eventId leaves the cache untouched. If
	 * the target already holds attendees, a first page replaces them and a later page is appended,
	 * deduplicated and re-sorted. The event data is saved back whenever it was found, even if no
	 * activity or team matched.
	 */
	private void parseAndSaveEventData( byte[] data, int requestTag ) {
		Gson gSon = new GsonBuilder().create();
		String dt = new String(data);
		ParticipantData sessionParticipantDetail = gSon.fromJson(dt, ParticipantData.class);
		
		//Write to local
		if( sessionParticipantDetail != null && sessionParticipantDetail.getData() != null && !sessionParticipantDetail.getData().isEmpty() ) {
			if ( (eventId != null) && (!eventId.equalsIgnoreCase("")) ) {
				EventData eventData = DALDENIXDataManager.getDALDENIXManager().getEventData(eventId);
				if ( eventData != null ) {
					if (requestTag == 26) {
						for (int i = 0; i < eventData.getActivities().size(); i++) {
							if (eventData.getActivities().get(i) != null) {
								if (eventData.getActivities().get(i).getId().equalsIgnoreCase(sessionId)) {
									if (eventData.getActivities().get(i).getSessionAttendees() != null && eventData.getActivities().get(i).getSessionAttendees().getData() != null
											&& !eventData.getActivities().get(i).getSessionAttendees().getData().isEmpty()) {
										// Milliseconds since the epoch, held as a double to match
										// setCreatedDate.
										double currentTime = 0.0;
										try {
											Calendar c = Calendar.getInstance();
											currentTime = c.getTimeInMillis();
										} catch (Exception e) {
											e.printStackTrace();
										}
										if (isNewListRequest) {
											sessionParticipantDetail.setCreatedDate(currentTime);

											eventData.getActivities().get(i).setSessionAttendees(sessionParticipantDetail);
											// Cleared so that a second reply for the same request
											// is merged rather than replacing the list again.
											isNewListRequest = false;
										} else {
											// Appending after the stored entries means getUnique
											// keeps the stored copy when an id repeats: stored A,B
											// plus page B,C gives A,B,C, with the stored B kept.
											eventData.getActivities().get(i).getSessionAttendees().getData().addAll(sessionParticipantDetail.getData());

											Collection<ParticipantDetail> uniqueList = getUnique(eventData.getActivities().get(i).getSessionAttendees().getData());

											List<ParticipantDetail> temp = new ArrayList<ParticipantDetail>(uniqueList);
											List<ParticipantDetail> sortedList = sortParticipants(temp);
											// The same list object is cleared and refilled rather
											// than replaced, so anything holding a reference to it
											// sees the merged result.
											eventData.getActivities().get(i).getSessionAttendees().getData().clear();
											eventData.getActivities().get(i).getSessionAttendees().setCreatedDate(currentTime);
											eventData.getActivities().get(i).getSessionAttendees().getData().addAll(sortedList);
										}
									} else if (eventData.getActivities().get(i).getSessionAttendees() == null || eventData.getActivities().get(i).getSessionAttendees().getData() == null
											|| eventData.getActivities().get(i).getSessionAttendees().getData().isEmpty()) {
										// With nothing stored, the new page becomes the list
										// whatever the page number, without a fresh created date,
										// and isNewListRequest is left as it is.
										eventData.getActivities().get(i).setSessionAttendees(sessionParticipantDetail);
									}
								}
							}
						}
					} else if (requestTag == 46) {
						// The team branch repeats the session branch step for step, against the
						// leaderboard teams instead of the activities.
						ArrayList<LeaderBoardTeams> teamsData = eventData.getLeaderboard().getTeams();
						for (int i = 0; i < teamsData.size(); i++) {
							if (teamsData.get(i) != null) {
								if (teamsData.get(i).getId().equalsIgnoreCase(teamId)) {
									if (teamsData.get(i).getTeamAttendees() != null && teamsData.get(i).getTeamAttendees().getData() != null
											&& !teamsData.get(i).getTeamAttendees().getData().isEmpty()) {
										double currentTime = 0.0;
										try {
											Calendar c = Calendar.getInstance();
											currentTime = c.getTimeInMillis();
										} catch (Exception e) {
											e.printStackTrace();
										}
										if (isNewListRequest) {
											sessionParticipantDetail.setCreatedDate(currentTime);

											teamsData.get(i).setTeamAttendees(sessionParticipantDetail);
											isNewListRequest = false;
										} else {
											teamsData.get(i).getTeamAttendees().getData().addAll(sessionParticipantDetail.getData());

											Collection<ParticipantDetail> uniqueList = getUnique(teamsData.get(i).getTeamAttendees().getData());

											List<ParticipantDetail> temp = new ArrayList<ParticipantDetail>(uniqueList);
											List<ParticipantDetail> sortedList = sortParticipants(temp);
											teamsData.get(i).getTeamAttendees().getData().clear();
											teamsData.get(i).getTeamAttendees().setCreatedDate(currentTime);
											teamsData.get(i).getTeamAttendees().getData().addAll(sortedList);
										}
									} else if (teamsData.get(i).getTeamAttendees() == null || teamsData.get(i).getTeamAttendees().getData() == null
											|| teamsData.get(i).getTeamAttendees().getData().isEmpty()) {
										teamsData.get(i).setTeamAttendees(sessionParticipantDetail);
									}
								}
							}

						}
					}
					
					// Hands the updated event data back to the data manager for saving.
					DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(eventData);
				}
			}
		}
		
	}

	/**
	 * Keeps the first participant seen for each id and skips null entries. The map loses the input
	 * order, which is why the caller sorts the result.
	 */
	private Collection<ParticipantDetail> getUnique(ArrayList<ParticipantDetail> attendeesList) {
		Map<String, ParticipantDetail> map = new HashMap<String, ParticipantDetail>();

		if (attendeesList != null && !attendeesList.isEmpty()) {
			for (ParticipantDetail obj : attendeesList) {
				if (obj != null) {
					String key = obj.getId();

					if (!map.containsKey(key)) {
						map.put(key, obj);
					}

				}

			}
		}
		return map.values();
	}

	/**
	 * Sorts in place by each participant's created date, newest first, and returns the same list;
	 * null or empty input is returned unchanged.
	 */
	private List<ParticipantDetail> sortParticipants(List<ParticipantDetail> sessionParticipants) {
		if (sessionParticipants != null && !sessionParticipants.isEmpty()) {

			Collections.sort(sessionParticipants, new Comparator<ParticipantDetail>() {
				@Override
				public int compare(ParticipantDetail lhs, ParticipantDetail rhs) {
					Date a = stringToDate(lhs.getCreatedDate());
					Date b = stringToDate(rhs.getCreatedDate());

					// Returns -1 when lhs is later, so later dates come first.
					return a.getTime() > b.getTime() ? -1 : a.getTime() < b.getTime() ? 1 : 0;
				}
			});
		}
		return sessionParticipants;
	}

	public Date stringToDate(String date) {
		Date d = null;

		// A trailing Z is rewritten as +0000 because the Z pattern letter in SimpleDateFormat
		// reads a numeric offset, not the literal Z.
		String s = date.replace("Z", "+0000");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		try {
			// On a parse failure the stack trace is printed and null is returned.
			d = sdf.parse(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}
}
