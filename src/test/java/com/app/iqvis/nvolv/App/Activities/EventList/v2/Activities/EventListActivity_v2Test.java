/*
 * Robolectric tests launch EventListActivity_v2 with given extras or static AppController state.
 * They check what it shows, which screen it starts next with which extras, and what it leaves in
 * shared state. One EventsApiServer, loaded from sample data, serves every test through the JVM's
 * HTTP proxy settings, and each test first resets AppController's static fields. Work on
 * background threads is awaited by polling a condition while advancing the main looper's clock,
 * and helpers read list rows by binding the adapter directly.
 */
package com.app.iqvis.nvolv.App.Activities.EventList.v2.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Activities.EventDetail.v2.EventDetailV2;
import com.app.iqvis.nvolv.App.Activities.EventDetail.v2.TopicSelectionAfterJoinEventScreen;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.Adapter.EventsListAdapter;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.Fragments.MyEvents;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.Fragments.UpcomingEvents;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.utils.EventListUtils;
import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.App.Utils.UtilFunctions;
import com.app.iqvis.nvolv.Event.MessagingControl.MessagesInboxActivity;
import com.app.iqvis.nvolv.Event.Tabs.CustomControls.Controller.SpeakerSponserExibitorListingActivity;
import com.app.iqvis.nvolv.Event.Tabs.CustomControls.Controller.SponsorListingActivity;
import com.app.iqvis.nvolv.Event.Tabs.Discover.DiscoverActivity;
import com.app.iqvis.nvolv.Event.Tabs.Feed.Activity.v2.FeedListActivity;
import com.app.iqvis.nvolv.Event.Tabs.Map.Activity.V2.MapActivity;
import com.app.iqvis.nvolv.Event.Tabs.More.Activity.MoreActivity;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Activity.NotificationActivity;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Activity.NotificationDetail;
import com.app.iqvis.nvolv.Event.Tabs.Program.Activity.V2.ScheduleActivity;
import com.app.iqvis.nvolv.Event.Tabs.Program.Activity.V2.ScheduleDetail;
import com.app.iqvis.nvolv.Event.Tabs.Resources.Activity.ResourcesMainActivity;
import com.app.iqvis.nvolv.Event.Tabs.Settings.SettingsActivity;
import com.app.iqvis.nvolv.Event.Tabs.Surveys.Activity.SurveyActivity;
import com.app.iqvis.nvolv.Event.Tabs.Topics.TopicsActivity;
import com.app.iqvis.nvolv.Event.Utils.TextUtils;
import com.app.iqvis.nvolv.R;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.appdata.AppConfigEvent;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventevntConfigTabs;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import eventsapi.EventsApiServer;
import io.branch.referral.Branch;

/**
 * The event list's uses, run the way the app runs them, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListActivity_v2Test {
    /**
     * Shared by all tests: started before the first and stopped after the last.
     */
    private static EventsApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port the server listens on is read back with getPort rather than fixed, and it feeds
        // the proxy settings below.
        server = EventsApiServer.start(new File("stubs/server/data/sample.json"), 0);
        // HttpURLConnection sends plain http requests through the proxy named by these standard
        // properties, so requests to any http host reach this server, including the event URL that
        // store reads.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that code running later in the same JVM connects directly again.
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Before
    public void resetAppState() {
        AppController.eventId = AppController.eventTheme = null;
        AppController.isLaunchedBypush = AppController.isLastOpendEvent = AppController.isEventPoll = AppController.isSessionPoll = AppController.isSNSPush = false;
        AppController.unReadAlerts = AppController.tabPosition = AppController.isBranchIO = 0;
        AppController.fav_activities.clear();
        EventListUtils.setSearchedEvents(null);
        // Two tests pause the Choreographer; unpausing here keeps that from carrying into the next
        // test.
        ShadowChoreographer.setPaused(false);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts the event on the device as the server publishes it. */
    private static EventData store(String eventId) throws Exception {
        // The request goes through the proxy to the local server. The parsed event is saved the
        // way the app saves it and then returned, so a test can change it and save it again.
        try (Reader in = new InputStreamReader(new URL("http://napi.events-api.example/v2/mobile/demo-app/organizer/demo-organizer/events/" + eventId).openStream(), "UTF-8")) {
            EventData event = new Gson().fromJson(in, EventData.class);
            DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(event);
            return event;
        }
    }

    /**
     * Extras come as key, value pairs of strings: launch("eventId", "evt-1") adds one extra, and
     * an odd count throws at extras[i + 1]. setup() takes the activity through its start-up
     * lifecycle until it is visible.
     */
    private static EventListActivity_v2 launch(String... extras) {
        Intent intent = new Intent(app(), EventListActivity_v2.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(EventListActivity_v2.class, intent).setup().get();
    }

    /**
     * Runs up to 500 rounds. Each round sleeps 20 ms so background threads can progress, then runs
     * main-thread work due within 20 ms more of looper time, about 10 seconds of wall time in all.
     * A condition still false afterwards fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // a paused Choreographer draws only as the clock moves
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Pops the next started activity, so each call checks the following start. When none was
        // started the intent is null, and the test fails with a NullPointerException instead of an
        // assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Puts a '|' after each value, so keys a and b give "x|y|". A missing key appends "null" and
     * an empty string appends nothing, so a lone "|" means one empty value.
     */
    private static String extras(Intent intent, String... keys) {
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            values.append(intent.getExtras().get(key)).append('|');
        }
        return values.toString();
    }

    private static View view(EventListActivity_v2 activity, int id) {
        View view = activity.findViewById(id);
        // Ids not found in the activity's layout are looked up in the action bar's custom view.
        return view != null ? view : activity.getSupportActionBar().getCustomView().findViewById(id);
    }

    private static RecyclerView tab(EventListActivity_v2 activity, Class<?> fragment) {
        // Matches the fragment's exact class and takes its root view to be the RecyclerView; no
        // match fails with an AssertionError naming the class.
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (each.getClass() == fragment) {
                return (RecyclerView) each.getView();
            }
        }
        throw new AssertionError(fragment);
    }

    /** "title|date label" of each row the list's adapter binds. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is made and bound for each position, with view type 0 for every row,
            // so rows beyond the laid-out ones count too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.event_name)).getText() + "|" + ((TextView) holder.itemView.findViewById(R.id.event_date)).getText());
        }
        return rows;
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling and then running 100 ms of main-thread work lays the row out, since
        // findViewByPosition only sees laid-out rows.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getLayoutManager().findViewByPosition(position).performClick();
    }

    @Test
    public void browse_showsTitleTabsAndOneRowPerEvent() throws Exception {
        // With evt-2 stored, the joined tab holds only that event, Design Day, while the upcoming
        // tab lists all four events.
        store("evt-2");
        EventListActivity_v2 activity = launch();
        assertEquals("Events", ((TextView) view(activity, R.id.app_bar_title)).getText().toString());
        TabLayout tabs = (TabLayout) view(activity, R.id.tabs);
        assertEquals("Upcoming Events|Joined Events", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText());
        assertEquals(View.VISIBLE, view(activity, R.id.btn_search).getVisibility());
        assertTrue(view(activity, R.id.search_btn).isEnabled());
        // The labels show the date rules: a range within one month names the month once, a range
        // across months names both, and a range across years gives the year on both sides.
        assertEquals(Arrays.asList("Tech Summit 2037|May 3rd - 5th 2037", "Design Day|June 12th 2037",
                "Health Expo|September 29th - October 2nd 2037", "Winter Forum|December 31st 2037 - January 2nd 2038"),
                rows(tab(activity, UpcomingEvents.class)));
        assertEquals(Arrays.asList("Design Day|June 12th 2037"), rows(tab(activity, MyEvents.class)));
    }

    @Test
    public void search_showsServerMatchesAndCloseRestoresTheLists() throws Exception {
        // The activity reads this texts map, so this key relabels the search button.
        DALDENIXDataManager.getDALDENIXManager().getAppData().getApp_config().getTexts().put("EVENT_SEARCH_BUTTON_TEXT", "Find");
        EventListActivity_v2 activity = launch();
        assertEquals("Find|", ((TextView) view(activity, R.id.search_btn)).getText() + "|" + ((TextView) view(activity, R.id.searched_keyword)).getText());
        view(activity, R.id.btn_search).performClick();
        assertEquals(View.VISIBLE, view(activity, R.id.search_layout).getVisibility());
        // Searching with both fields empty leaves container_search hidden.
        view(activity, R.id.search_btn).performClick();
        assertEquals(View.GONE, view(activity, R.id.container_search).getVisibility());
        ((EditText) view(activity, R.id.keyword)).setText("forum");
        ((EditText) view(activity, R.id.location)).setText("oslo");
        // The label joins keyword and location with a comma, and the spinner stays up until the
        // server's answer is shown.
        view(activity, R.id.search_btn).performClick();
        View spinner = view(activity, R.id.circular_progress_view);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals("Searched for: forum, oslo", ((TextView) view(activity, R.id.searched_keyword)).getText().toString());
        await(() -> spinner.getVisibility() == View.GONE);
        // Of the four events, only Winter Forum matches both terms.
        assertEquals(Arrays.asList("Winter Forum|December 31st 2037 - January 2nd 2038"), rows(tab(activity, UpcomingEvents.class)));
        ((EditText) view(activity, R.id.keyword)).setText("zzz");
        view(activity, R.id.search_btn).performClick();
        await(() -> spinner.getVisibility() == View.GONE);
        // The label now shows only the keyword, and the search with no match leaves the upcoming
        // tab empty.
        assertEquals("Searched for: zzz", ((TextView) view(activity, R.id.searched_keyword)).getText().toString());
        assertEquals(0, tab(activity, UpcomingEvents.class).getAdapter().getItemCount());
        // Once the main looper has run, closing the search brings back all four events.
        view(activity, R.id.search_close_btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, tab(activity, UpcomingEvents.class).getAdapter().getItemCount());
    }

    @Test
    public void rowTap_opensDetailOfANewEventOrTheLandingScreenOfAStoredOne() throws Exception {
        // Only evt-1 is stored, so row 1, evt-2, counts as new and opens its detail with the event
        // selected, while row 0 enters evt-1.
        store("evt-1");
        EventListActivity_v2 activity = launch();
        RecyclerView upcoming = tab(activity, UpcomingEvents.class);
        tap(upcoming, 1);
        next(activity, EventDetailV2.class);
        assertEquals("evt-2", AppController.selected_event.getId());
        tap(upcoming, 0);
        // The landing screen is reached with the activity extra present but empty.
        assertEquals("|", extras(next(activity, ScheduleActivity.class), "activity"));
        // Entering a stored event sets the tab position, theme, unread count and bottom bar, and
        // saves the event as the last opened one.
        assertEquals(1, AppController.getTabPosition());
        assertEquals("theme-blue", AppController.eventTheme);
        assertEquals(1, AppController.unReadAlerts);
        assertEquals("evt-1", UtilFunctions.getPreference(activity));
        assertEquals(5, AppController.getBottmBarItems().size());
    }

    @Test
    public void notificationExtras_openTheirScreenOnlyForAStoredEvent() throws Exception {
        store("evt-1");
        // evt-9 is not stored, so a message extra for it starts nothing; for the stored evt-1 the
        // same extra opens the inbox.
        assertNull(shadowOf(launch("isMessage", "true", "eventId", "evt-9")).getNextStartedActivity());
        next(launch("isMessage", "true", "eventId", "evt-1"), MessagesInboxActivity.class);
        // A different current event shows that the poll opens for the event named in the extras.
        AppController.eventId = "evt-2";
        Intent survey = next(launch("isEventPoll", "true", "eventId", "evt-1", "questionId", "q7", "EventPollType", "SINGLE", "status", "OPEN",
                "isAttempt", "false", "questionTitle", "Best talk?"), SurveyActivity.class);
        // The poll intent adds feedbackType POLL and pollType EVENT_POLL to the extras it
        // forwards.
        assertEquals("true|q7|POLL|evt-1|EVENT_POLL|OPEN|false|SINGLE|Best talk?|", extras(survey, "isEventPoll", "questionId",
                "feedbackType", "eventId", "pollType", "status", "isAttempt", "EventPollType", "questionTitle"));
        // Extras from earlier launches do not carry over: a plain launch starts nothing.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void pushLaunch_opensTheAlertsWithTheUnreadCountOnce() throws Exception {
        AppController.isLaunchedBypush = true;
        AppController.eventId = "evt-9";
        // A push launch opens the alerts even for an event that is not stored.
        next(launch(), NotificationActivity.class);
        store("evt-1");
        AppController.isLaunchedBypush = true;
        AppController.eventId = "evt-1";
        EventListActivity_v2 activity = launch();
        // For a stored event the alerts open without animation, and the event's theme, unread
        // count and last-opened preference are set.
        assertTrue((next(activity, NotificationActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertEquals(1, AppController.unReadAlerts);
        assertEquals("theme-blue", AppController.eventTheme);
        assertEquals("evt-1", UtilFunctions.getPreference(activity));
        // The push flag takes effect once: the next launch starts nothing.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void appStart_reopensTheLastOpenedEventOnceAndNotOverAReminder() throws Exception {
        store("evt-2");
        // Rerunning the application's onCreate with evt-2 saved as last opened makes the next
        // launch reopen that event, on the alerts screen with tab position 0.
        UtilFunctions.setPreference(app(), "evt-2");
        ((AppController) app()).onCreate();
        EventListActivity_v2 activity = launch();
        next(activity, NotificationActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, AppController.getTabPosition());
        ((AppController) app()).onCreate();
        // After another app start, a session reminder's extras win over the last opened event:
        // only its session detail opens, marked as a local notification.
        activity = launch("isSession", "true", "ActivityId", "s1", "eventId", "evt-2");
        assertEquals("s1|true|", extras(next(activity, ScheduleDetail.class), "ActivityId", "IsLocalNotification"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void snsPush_syncsAndShowsTheNewAlertMarkedRead() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // UTC makes the alert's date text the same on every machine; the old zone is restored in
        // finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            store("evt-1");
            AppController.isSNSPush = true;
            AppController.snsPushParser = new AppController.SnsPushParser("evt-1", "a3");
            EventListActivity_v2 activity = launch();
            // The sync runs on a background thread, so the test waits for the detail screen to be
            // started.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals("Room change|The keynote moves to Hall A.|December 10, 2026: 8:15 am|SESSION|s1|false|pushNotifications|",
                    extras(next(activity, NotificationDetail.class), "alertTitle", "description", "dateAndTime", "linkType", "linkId", "isRead", "type"));
            // The merge appends the new alert after the stored ones, at index 2, and its UI read
            // flag is set once the alert is shown.
            assertTrue(DALDENIXDataManager.getDALDENIXManager().getEventData("evt-1").getAlerts().get(2).getEverntUIAlertItems().isRead());
            List<Intent> badges = shadowOf((android.app.Application) app()).getBroadcastIntents();
            // The latest broadcast carries the badge count, here 1.
            assertEquals(1, badges.get(badges.size() - 1).getIntExtra("badge_count", -1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deepLink_opensTheLandingScreenOfAStoredEvent() throws Exception {
        store("evt-3");
        // The link parameters name a stored event, so its landing screen, the exhibitors listing,
        // opens and it becomes the current event.
        Branch.setLinkParams(new JSONObject("{'+clicked_branch_link':'1','eventId':'evt-3','organizerId':'demo-organizer'}"));
        Intent exhibitors = next(launch(), SpeakerSponserExibitorListingActivity.class);
        assertEquals("EXHIBITORS|true|Exhibitors|", extras(exhibitors, "listingType", "mainTab", "listingTitle"));
        assertEquals("evt-3", AppController.getEventId());
    }

    @Test
    public void deepLink_downloadsANewEventAndEntersIt() throws Exception {
        // The stored profile id p42 ends up in the attendee path that the server later receives.
        app().getSharedPreferences(EventListActivity_v2.MyPREFERENCES, 0).edit().putString(EventListActivity_v2.userProfileID, "p42").commit();
        DALDENIXDataManager data = DALDENIXDataManager.getDALDENIXManager();
        // Removing the first listed event, evt-1, drops the list to three, so a count of four
        // marks the download's final step.
        data.getAppData().getEvents_list().remove(0);
        Branch.setLinkParams(new JSONObject("{'+clicked_branch_link':'1','eventId':'evt-1','organizerId':'demo-organizer'}"));
        ShadowChoreographer.setPaused(true); // the spinner keeps turning after the download
        EventListActivity_v2 activity = launch();
        // Off Dalvik, Retrofit calls back on its own thread: wait for the last step, the event added to the app's list.
        await(() -> data.getAppData().getEvents_list().size() == 4);
        // Afterwards the list activity has finished, and evt-1 is both downloaded and in the app
        // data.
        assertTrue(activity.isFinishing() && data.isEventDownloaded("evt-1") && data.isAppDataAvailable("evt-1"));
        // The new event opens on topic selection with PROGRAM as its landing tab. Its favourite s2
        // is loaded, and exactly one reminder alarm is scheduled.
        assertEquals("evt-1|PROGRAM|", extras(next(activity, TopicSelectionAfterJoinEventScreen.class), "eventId", "landingTab"));
        assertEquals("s2", AppController.fav_activities.get(0).getId());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // The server's records show the attendee add and an analytics post naming the event, both
        // sent in the background.
        await(() -> server.posted("/events/evt-1/attendees/p42/add").size() == 1);
        await(() -> server.posted("/analytics").stream().anyMatch(body -> body.contains("\"eventId\":\"evt-1\"")));
        // The session reminder, after a restart with no current event.
        AppController.eventId = null;
        // The alarm's saved intent, launched as a fresh activity, opens the reminded session s2
        // directly.
        Intent reminder = shadowOf(alarms.get(0).operation).getSavedIntent();
        Activity reminded = Robolectric.buildActivity(EventListActivity_v2.class, reminder).setup().get();
        assertEquals("s2|true|", extras(next(reminded, ScheduleDetail.class), "ActivityId", "IsLocalNotification"));
    }

    @Test
    public void deepLink_whoseDownloadFailsLeavesTheListUsableAndTheCurrentEvent() throws Exception {
        store("evt-1");
        ShadowChoreographer.setPaused(true);
        // A second local socket accepts each connection and closes it after 200 ms without a
        // reply. Closing the socket at the end makes accept throw, which ends the thread.
        try (ServerSocket silent = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    while (true) {
                        Socket connection = silent.accept();
                        Thread.sleep(200);
                        connection.close();
                    }
                } catch (Exception closed) {
                }
            }).start();
            for (int port : new int[] {server.getPort(), silent.getLocalPort()}) { // a 404, then a connection closed with no answer
                // Each pass points the proxy at one of the two servers and asks for the unknown
                // evt-9.
                System.setProperty("http.proxyPort", String.valueOf(port));
                Branch.setLinkParams(new JSONObject("{'+clicked_branch_link':'1','eventId':'evt-9','organizerId':'demo-organizer'}"));
                EventListActivity_v2 activity = launch();
                // In both cases the spinner goes away, the list stays enabled, and evt-1 stays the
                // current event.
                await(() -> view(activity, R.id.circular_progress_view).getVisibility() == View.GONE);
                assertTrue(view(activity, R.id.search_btn).isEnabled() && view(activity, R.id.viewpager).isEnabled());
                assertEquals("evt-1", DALDENIXDataManager.getDALDENIXManager().getEventData().getId());
            }
        } finally {
            // Restored so that later tests reach the server again.
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
    }

    @Test
    public void back_hidesThePanelThenClearsTheSearchThenExits() throws Exception {
        EventListActivity_v2 activity = launch();
        view(activity, R.id.btn_search).performClick();
        // The first back press hides the search panel without finishing.
        activity.onBackPressed();
        assertEquals(View.GONE, view(activity, R.id.search_layout).getVisibility());
        ((EditText) view(activity, R.id.keyword)).setText("summit");
        view(activity, R.id.search_btn).performClick();
        await(() -> view(activity, R.id.circular_progress_view).getVisibility() == View.GONE);
        assertEquals(1, tab(activity, UpcomingEvents.class).getAdapter().getItemCount());
        // With results shown, back clears the search and restores all four rows, still without
        // finishing; only the third press finishes.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, view(activity, R.id.container_search).getVisibility());
        assertEquals(4, tab(activity, UpcomingEvents.class).getAdapter().getItemCount());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dateLabels_giveOrdinalsUpToThe31st() {
        ArrayList<AppConfigEvent> events = new ArrayList<>();
        // The dates cover 31st, the teens 11th and 13th, 21st and 23rd, a range across months and
        // a range across years. The events have no title, so each row starts with '|'.
        for (String[] dates : new String[][] {{"2027-01-31"}, {"2027-03-11", "2027-03-13"}, {"2027-03-21", "2027-03-23"},
                {"2027-08-31", "2027-09-01"}, {"2027-12-31", "2028-01-31"}}) {
            AppConfigEvent event = new AppConfigEvent();
            event.setEventDates(new ArrayList<>(Arrays.asList(dates)));
            events.add(event);
        }
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(new EventsListAdapter(app(), events, list));
        assertEquals(Arrays.asList("|January 31st 2027", "|March 11th - 13th 2027", "|March 21st - 23rd 2027",
                "|August 31st - September 1st 2027", "|December 31st 2027 - January 31st 2028"), rows(list));
    }

    @Test
    public void landingScreen_followsTheLandingValueWithTheFeedAsCheckedInFallback() throws Exception {
        EventData event = store("evt-1");
        EventListActivity_v2 activity = launch();
        // Each landing value maps to the screen it opens; the empty value opens the schedule
        // unless the user is checked in.
        Object[][] routes = {{"ALERTS", NotificationActivity.class}, {"PROGRAM", ScheduleActivity.class}, {"EXPO", DiscoverActivity.class},
                {"DISCOVER", DiscoverActivity.class}, {"FEEDS", FeedListActivity.class}, {"PERSONNEL", DiscoverActivity.class},
                {"INFO", EventDetailV2.class}, {"PROFILE", MoreActivity.class}, {"COMMUNITY", DiscoverActivity.class},
                {"MESSAGES", MessagesInboxActivity.class}, {"RESOURCES", ResourcesMainActivity.class}, {"TOPICS", TopicsActivity.class},
                {"SETTINGS", SettingsActivity.class}, {"EXHIBITORS", SpeakerSponserExibitorListingActivity.class},
                {"SPONSORS", SponsorListingActivity.class}, {"MAPS", MapActivity.class}, {"", ScheduleActivity.class}};
        for (boolean checkedIn : new boolean[] {false, true}) {
            // The check-in flag goes in the DaldeNixCheckIn preferences under the event id, which
            // is where DaldeNixCheckinManager reads it.
            app().getSharedPreferences("DaldeNixCheckIn", 0).edit().putBoolean("evt-1", checkedIn).commit();
            for (Object[] route : routes) {
                event.getEventConfiguration().setLanding_screen((String) route[0]);
                // Saved again each round, so the tapped row uses the new landing value.
                DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(event);
                tap(tab(activity, UpcomingEvents.class), 0);
                // When checked in, the empty value opens the feed instead; every other value opens
                // the same screen either way.
                Intent screen = next(activity, checkedIn && route[0].equals("") ? FeedListActivity.class : (Class<?>) route[1]);
                if (route[0].equals("SPONSORS")) {
                    // The sponsors listing gets its type, main-tab flag and title as extras.
                    assertEquals("SPONSORS|true|Sponsors|", extras(screen, "listingType", "mainTab", "listingTitle"));
                }
            }
        }
        event.setEventConfiguration(null); // no configuration: the checked-in fallback
        DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(event);
        tap(tab(activity, UpcomingEvents.class), 0);
        next(activity, FeedListActivity.class);
    }

    @Test
    public void tabIndex_isThePositionOfTheNamedTabElseMinusOne() {
        ArrayList<EventevntConfigTabs> tabs = DALDENIXDataManager.getDALDENIXManager().getAppData().getEvents_list().get(0).getEventConfiguration().getTabs();
        // MAPS sits at index 4 in the first event's tabs; a missing name or a null list gives -1.
        assertEquals(4, TextUtils.getIndexByTabname("MAPS", tabs));
        assertEquals(-1, TextUtils.getIndexByTabname("SPONSORS", tabs));
        assertEquals(-1, TextUtils.getIndexByTabname("ALERTS", null));
    }
}
