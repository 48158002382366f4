/*
 * Robolectric tests of the SDK's singleton managers against EventsApiServer, which is loaded with
 * sample.json. Before each test the server is started on a free port and HTTP is routed through it
 * as a proxy, and the first sample event is saved into the data manager. Listener interfaces are
 * implemented by dynamic proxies that queue each callback. next then waits for one callback, idles
 * the main looper and checks its name, so a test must await callbacks in the order they arrive.
 * Results are checked both in callback arguments and in what the data manager stores afterwards.
 */
package com.daldenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldenix.analytics.manager.DALDENIXAnalyticsManager;
import com.daldenix.attendi.profile.AttendeeDetail;
import com.daldenix.attendi.profile.IAttendiProfileListener;
import com.daldenix.attendi.search.AttendiSearch;
import com.daldenix.attendi.v2.DALDENIXAttendeeManager;
import com.daldenix.attendi.v2.EventAttendeeDataManager;
import com.daldenix.attendi.v2.iEventAttendeeDataListener;
import com.daldenix.eventsearch.SearchEvent;
import com.daldenix.leaderboard.AttendeeTeamProfile;
import com.daldenix.listeners.AppDataListener;
import com.daldenix.listeners.AttendeeListener;
import com.daldenix.listeners.SyncListener;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.managers.DALDENIXNetworkingManager;
import com.daldenix.managers.DALDENIXSyncManager;
import com.daldenix.model.appdata.AppConfigEvent;
import com.daldenix.model.appdata.AppData;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.v2.ParticipantData;
import com.daldenix.model.sync.SyncMain;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import eventsapi.EventsApiServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK against the replacement server: session membership, attendee pages, joining, logout, searches and sync. */
@RunWith(RobolectricTestRunner.class)
public class SdkServerTest {
	/**
	 * The path is relative to the working directory. The same file feeds the server and
	 * sampleEvent, so stored and served data start equal.
	 */
	private static final File SAMPLE = new File("stubs/server/data/sample.json");
	/**
	 * Shared by every proxy listener in a test. A blocking queue is used because callbacks may
	 * arrive on other threads while next waits.
	 */
	private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
	private EventsApiServer server;
	private DALDENIXDataManager data;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which getPort then reports.
		server = EventsApiServer.start(SAMPLE, 0);
		// HTTP clients that honour the standard proxy properties send plain-HTTP requests here
		// whatever host they name. The server matches only the request path.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		data = DALDENIXDataManager.getDALDENIXManager();
		// Stores the event before each test, so getEventData("evt-1") has an event to merge pages,
		// alerts and favourites into.
		data.parseAndSaveEventData(sampleEvent());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static EventData sampleEvent() throws Exception {
		String json = new String(Files.readAllBytes(SAMPLE.toPath()), "UTF-8");
		// Parses a fresh EventData from events[0] on every call, so one test can edit its copy
		// without touching the stored one.
		return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("events").get(0), EventData.class);
	}

	/** A listener of the given type that queues each call as {method name, first argument}. */
	@SuppressWarnings("unchecked")
	private <T> T listener(Class<T> type) {
		// Every interface method, equals and hashCode included, goes through this handler and
		// returns null. Only void or object-returning methods can be called on these listeners
		// without a NullPointerException.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			// args is null for methods without parameters, which leaves the second element null.
			calls.add(new Object[] {method.getName(), args == null ? null : args[0]});
			return null;
		});
	}

	/** Waits for the next callback, checks its name and returns its argument. */
	private Object next(String method) throws InterruptedException {
		// Waits up to 10 seconds. A timeout leaves call null and fails with the expected method
		// name.
		Object[] call = calls.poll(10, TimeUnit.SECONDS);
		// Runs tasks queued on the main looper before the test reads stored data.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull("no callback, expected " + method, call);
		assertEquals(method, call[0]);
		return call[1];
	}

	@Test
	public void sessionMembershipChangesTheSessionsParticipants() throws Exception {
		DALDENIXAttendeeManager attendees = DALDENIXAttendeeManager.getDALDENIXAttendeeManager();
		attendees.setAttendeeDeleteListener(listener(AttendeeListener.class));
		attendees.addParticipantToSession("evt-1", "s3", "p02");
		// The server appends a copy of the event's participant to the session and answers with the
		// session's attendee page, so the callback text names p02.
		assertTrue(((String) next("onAttendeeAddedToSession")).contains("p02"));
		attendees.getSessionParticipants("s3", "10", "0", "session", "evt-1");
		next("dataRecieved");
		// The stored event keeps the fetched page under its third activity (index 2), with p02
		// first.
		assertEquals("p02", data.getEventData("evt-1").getActivities().get(2).getSessionAttendees().getData().get(0).getId());
		attendees.removeParticipantFromSession("evt-1", "s3", "p02");
		next("onAttendeeDeleted");
		attendees.getSessionParticipants("s3", "10", "0", "session", "evt-1");
		assertFalse(((String) next("dataRecieved")).contains("p02"));
		// The server answers 404 when the attendee is already in the session or, on remove, is
		// absent. So adding p01 to s1 and removing p02 a second time both reach the error
		// callbacks.
		attendees.addParticipantToSession("evt-1", "s1", "p01");
		next("onAttendeeAddedToSessionError");
		attendees.removeParticipantFromSession("evt-1", "s3", "p02");
		next("onAttendeeDeleteError");
	}

	@Test
	public void teamFirstPageReplacesTheStoredTeamAndALaterPageMergesNewestFirst() throws Exception {
		long start = System.currentTimeMillis();
		DALDENIXAttendeeManager attendees = DALDENIXAttendeeManager.getDALDENIXAttendeeManager();
		attendees.setAttendeeDeleteListener(listener(AttendeeListener.class));
		// The server pages as pageNumber times count: page "0" with count "1" returns only the
		// first team member, stamped with the server's current time.
		attendees.getTeamParticipants("t2", "1", "0", "team", "evt-1");
		next("dataRecieved");
		ParticipantData team = data.getEventData("evt-1").getLeaderboard().getTeams().get(1).getTeamAttendees();
		assertEquals(1, team.getData().size());
		assertTrue(team.getCreatedDate() >= start);
		// Page "1" with count "1" returns the second member. The stored team then holds both in
		// the order compared below, and its createdDate is refreshed again.
		attendees.getTeamParticipants("t2", "1", "1", "team", "evt-1");
		next("dataRecieved");
		team = data.getEventData("evt-1").getLeaderboard().getTeams().get(1).getTeamAttendees();
		assertEquals("p09|p08", team.getData().get(0).getId() + "|" + team.getData().get(1).getId());
		assertTrue(team.getCreatedDate() >= start);
	}

	@Test
	public void eventParticipantPagesAreCachedAndReadBackApartFromASessionsPage() throws Exception {
		long start = System.currentTimeMillis();
		EventAttendeeDataManager manager = EventAttendeeDataManager.getUserProfileDataManager();
		manager.setIeventAttendeeDataListener(listener(iEventAttendeeDataListener.class));
		// An empty pageNumber is the first page, so count 10 gives members 0 to 9. Page "1" gives
		// 10 to 19, yet the callback reports 20, so the manager combines the new page with the
		// stored one.
		manager.getEventParticipants("evt-1", "", "10", "event");
		assertEquals(10, ((ParticipantData) next("attendeeDataRecieved")).getData().size());
		manager.getEventParticipants("evt-1", "1", "10", "event");
		assertEquals(20, ((ParticipantData) next("attendeeDataRecieved")).getData().size());
		// A session page of 3 must not replace the cached event list: the local read still gives
		// 20 members ending with p20.
		manager.getSessionParticipants("s1", "", "10", "session");
		assertEquals(3, ((ParticipantData) next("attendeeDataRecieved")).getData().size());
		manager.getEventAttendeeFromLocal("evt-1");
		ParticipantData cached = (ParticipantData) next("attendeeDataRecieved");
		assertEquals(20, cached.getData().size());
		assertEquals("p20", cached.getData().get(19).getId());
		assertTrue(cached.getCreatedDate() >= start);
	}

	@Test
	public void joiningAnEventSavesTheTeamProfile() throws Exception {
		EventAttendeeDataManager manager = EventAttendeeDataManager.getUserProfileDataManager();
		manager.setIeventAttendeeDataListener(listener(iEventAttendeeDataListener.class));
		// The server keeps an attendee in the team they already belong to, or else adds them to
		// the team with the fewest members, the first one on a tie. It answers with a profile
		// holding eventId and teamId, which the manager saves on the stored event.
		manager.addParticipantOnServer("evt-1", "p10", "");
		next("attendeeDataSucess");
		AttendeeTeamProfile profile = data.getEventData("evt-1").getLeaderprofiledetail();
		assertEquals("t2", profile.getTeamId());
		assertEquals("evt-1", profile.getEventId());
	}

	@Test
	public void logoutAndAnalyticsArePosted() throws Exception {
		EventAttendeeDataManager.getUserProfileDataManager().logoutParticipantOnServer(new JSONObject().put("attendeeId", "p01").put("eventId", "evt-1").put("deviceToken", "t1"));
		DALDENIXAnalyticsManager.getDALDENIXAnalyticsManager().logEvent(java.util.Collections.singletonMap("action", "EVENT_DATA_DOWNLOAD"));
		// These calls report through no listener here, so the test polls the server's record of
		// POST bodies every 50 ms, up to 200 times (10 seconds), until both have arrived.
		for (int i = 0; i < 200 && (server.posted("attendees/logout").isEmpty() || server.posted("analytics").isEmpty()); i++) {
			Thread.sleep(50);
		}
		assertEquals("p01", new JSONObject(server.posted("attendees/logout").get(0)).getString("attendeeId"));
		assertEquals("EVENT_DATA_DOWNLOAD", new JSONObject(server.posted("analytics").get(0)).getString("action"));
	}

	@Test
	public void searchesAnswerThroughTheListeners() throws Exception {
		data.setAppDataListener(listener(AppDataListener.class));
		// The arguments are keyword, location, app id and organizer id. The server serves only the
		// app id in its data, and it keeps events whose title contains the keyword and whose venue
		// contains the location, ignoring case.
		data.searchEvents("tech summit", "berlin", "demo-app", "demo-organizer");
		SearchEvent events = (SearchEvent) next("searchedEvents");
		assertEquals(1, events.getContent().size());
		assertEquals("evt-1", events.getContent().get(0).getId());
		DALDENIXNetworkingManager networking = DALDENIXNetworkingManager.getDALDENIXNetworkingManager();
		networking.setiAttendiProfileListener(listener(IAttendiProfileListener.class));
		networking.getSessionAttendiSearch("ben", "s1", "event", 1000, "0");
		AttendiSearch found = (AttendiSearch) next("attendSearch");
		assertEquals(1, found.getData().size());
		assertEquals("Ben Carter", found.getData().get(0).getName());
		networking.getAttendiSearch("an", "evt-1", "event", 1000, "0");
		for (AttendeeDetail detail : ((AttendiSearch) next("attendSearch")).getData()) {
			// The server's name match ignores case, so each result name, lowercased, must contain
			// "an".
			assertTrue(detail.getName().toLowerCase().contains("an"));
		}
	}

	@Test
	public void syncMergesNewAlertsIntoTheStoredEvent() throws Exception {
		EventData event = sampleEvent();
		// Dropping the third alert (index 2) before saving leaves a stored event that is one alert
		// behind the server.
		event.getAlerts().remove(2);
		data.parseAndSaveEventData(event);
		DALDENIXSyncManager sync = DALDENIXSyncManager.getDALDENIXSyncManager();
		sync.setSyncListener(listener(SyncListener.class));
		// The server returns alerts whose startDate string sorts after the given syncTime, plus
		// the newest such time. Here that is one alert, which the manager appends, and it stores
		// the new syncTime.
		sync.startSyncForSpecificEvent("evt-1", "demo-organizer", event.getSyncTime());
		assertEquals(1, ((SyncMain) next("syncCompleted")).getAlerts().size());
		EventData stored = data.getEventData("evt-1");
		assertEquals(3, stored.getAlerts().size());
		assertEquals("a3", stored.getAlerts().get(2).getId());
		assertEquals("2026-12-10 08:15:00", stored.getSyncTime());
	}

	@Test
	public void errorAnswersAndADownServerReachTheErrorCallbacks() throws Exception {
		EventAttendeeDataManager.getUserProfileDataManager().setIeventAttendeeDataListener(listener(iEventAttendeeDataListener.class));
		DALDENIXSyncManager.getDALDENIXSyncManager().setSyncListener(listener(SyncListener.class));
		DALDENIXNetworkingManager.getDALDENIXNetworkingManager().setiAttendiProfileListener(listener(IAttendiProfileListener.class));
		data.setAppDataListener(listener(AppDataListener.class));
		// evt-9 is not in the sample data, so the server answers 404.
		EventAttendeeDataManager.getUserProfileDataManager().getEventParticipants("evt-9", "", "10", "event");
		next("attendeeDataError");
		EventAttendeeDataManager.getUserProfileDataManager().logoutParticipantOnServer(new JSONObject().put("attendeeId", "p99").put("eventId", "evt-1").put("deviceToken", "t1"));
		assertTrue(((Exception) next("attendeeDataError")).getMessage().contains("HTTP 404"));
		// An organizer id that differs from the event's makes the server answer 404 for the sync.
		DALDENIXSyncManager.getDALDENIXSyncManager().startSyncForSpecificEvent("evt-1", "other-organizer", "");
		next("syncError");
		// With the server stopped, the following requests fail to connect and must still reach
		// their error callbacks.
		server.stop();
		DALDENIXSyncManager.getDALDENIXSyncManager().startSyncForSpecificEvent("evt-1", "demo-organizer", "");
		next("syncError");
		data.searchEvents("tech", "", "demo-app", "demo-organizer");
		next("searchedEventsError");
		DALDENIXNetworkingManager.getDALDENIXNetworkingManager().getAttendiSearch("an", "evt-1", "event", 1000, "0");
		next("attendProfileError");
		// None of the failed syncs changed the stored event's three alerts.
		assertEquals(3, data.getEventData("evt-1").getAlerts().size());
	}

	@Test
	public void storedEventsAndAppDataOutliveARestart() throws Exception {
		AppData appData = data.getAppData();
		assertTrue(data.isAppDataAvailable("evt-1"));
		assertFalse(data.isAppDataAvailable("evt-9"));
		AppConfigEvent added = new AppConfigEvent();
		added.setId("evt-9");
		appData.getEvents_list().add(added);
		data.parseAndSaveAppData(appData);
		data.addtoFavActivity("s2");
		// Clearing the private static singleton field makes the next getDALDENIXManager build a
		// new instance. Anything asserted afterwards must therefore come from what the manager
		// persisted, not from memory.
		Field instance = DALDENIXDataManager.class.getDeclaredField("daldenixDataManager");
		instance.setAccessible(true);
		instance.set(null, null);
		DALDENIXDataManager restarted = DALDENIXDataManager.getDALDENIXManager();
		// A new instance has no current event until one is read by id. After
		// getEventData("evt-1"), the no-argument getter returns that same object.
		assertNull(restarted.getEventData());
		assertTrue(restarted.isAppDataAvailable("evt-9"));
		assertFalse(restarted.isEventDownloaded("evt-2"));
		assertNull(restarted.getEventData("evt-2"));
		assertTrue(restarted.isEventDownloaded("evt-1"));
		EventData event = restarted.getEventData("evt-1");
		assertSame(event, restarted.getEventData());
		// The favourite added for s2 is the second activity (index 1), and only it is marked.
		assertTrue(event.getActivities().get(1).isFavourite());
		assertFalse(event.getActivities().get(0).isFavourite());
		assertEquals("http://apidev-v2.events-api.example/v2/mobile/", restarted.getBaseUrl());
	}
}
