/*
 * Runs the attendee list, attendee search and bottom bar screens under Robolectric against a local
 * stub HTTP server loaded from a JSON sample file. The app's HTTP traffic reaches that server
 * through the standard JVM proxy properties. Before each test, a fresh server is started, the
 * SDK's attendee manager singleton is cleared by reflection, and an event from the same sample
 * file is made current. Server replies arrive off the main thread, so `waitFor`,
 * `refreshesWhileIdle` and `next` alternate short sleeps with draining the main looper. Search
 * tests install a proxy listener that records each callback, so a test can block until a reply has
 * been handled.
 */
package com.app.iqvis.nvolv.Event.Tabs.Attendees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Activity.AttendeeDetailV2;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Activity.AttendeeEventLevelSearch;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Activity.AttendeeSearch;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Activity.AttendeesList;
import com.app.iqvis.nvolv.Event.Tabs.Feed.Activity.v2.FeedListActivity;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Utils.NotificationsUtils;
import com.app.iqvis.nvolv.Event.Utils.TextUtils;
import com.app.iqvis.nvolv.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.daldenix.attendi.profile.IAttendiProfileListener;
import com.daldenix.attendi.v2.EventAttendeeDataManager;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.managers.DALDENIXNetworkingManager;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.v2.ParticipantDetail;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import eventsapi.EventsApiServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Attendee lists, attendee search and the bottom bar against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AttendeesTest {
    /**
     * The port this server bound to is what `http.proxyPort` points at; `restartServer` replaces
     * the server and updates that property together.
     */
    private EventsApiServer server;

    @Before
    public void setUp() throws Exception {
        // The port is read back from the server rather than fixed, so the proxy property follows
        // whichever port it actually bound.
        server = EventsApiServer.start(new File("stubs/server/data/sample.json"), 0);
        // The standard JVM proxy properties send plain-HTTP requests from clients that honour them
        // to the stub server on loopback.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // The manager is static and outlives a single test, so it is cleared before the event is
        // opened, or pages loaded in an earlier test would still be shown.
        restartSdk();
        openEvent(0);
    }

    /** Drops the SDK's in-memory attendee pages (a process-wide singleton), as a new app process would. */
    private static void restartSdk() throws Exception {
        // The field name must match the SDK's exactly; otherwise `getDeclaredField` throws
        // `NoSuchFieldException` and every test fails in `setUp`.
        Field holder = EventAttendeeDataManager.class.getDeclaredField("eventAttendeeDataManager");
        // Lets the write through even if the field is not public.
        holder.setAccessible(true);
        // The receiver is null because the field is static. Writing null discards the instance
        // along with whatever attendee pages it held.
        holder.set(null, null);
    }

    @After
    public void tearDown() {
        // Each test stops its own server, so `setUp` starts the next test on a new one.
        server.stop();
    }

    /** Makes the sample's event current, as the event list does when it opens one. */
    public static EventData openEvent(int index) throws Exception {
        // The file is reread on each call, so a test can open any index of the `events` array; an
        // index past the end throws.
        String json = new String(Files.readAllBytes(new File("stubs/server/data/sample.json").toPath()), "UTF-8");
        EventData event = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("events").get(index), EventData.class);
        DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(event);
        // Tab position 0 is the list's own tab, which the bottom-bar test expects the bar to show
        // as current.
        AppController.setEventId(event.getId());
        AppController.setTabPosition(0);
        TextUtils.genericNavigation(event);
        return event;
    }

    /**
     * Up to 400 rounds of 25 ms is about ten seconds. Each round sleeps so background threads can
     * finish, then drains callbacks they posted to the main looper. The final assert checks once
     * more, so a condition met on the last round still passes.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Robolectric's `setup()` drives the activity through create, start and resume, so the
     * returned screen is already showing.
     */
    private static AttendeesList list(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendeesList.class).putExtra(extra, value);
        if (extra.equals("sessionId")) {
            // A session list also carries `isSessionAttendee` as the string "true", not a boolean
            // extra; the tap test checks that this string is passed on to the detail screen.
            intent.putExtra("isSessionAttendee", "true");
        }
        return Robolectric.buildActivity(AttendeesList.class, intent).setup().get();
    }

    private static ListView rows(Activity activity) {
        return activity.findViewById(R.id.attendee_list);
    }

    private static String name(ListView rows, int position) {
        // Builds a fresh row with no view to recycle and reads it as a `TextView`, so the row
        // layout's root must be a `TextView` or the cast fails.
        return ((TextView) rows.getAdapter().getView(position, null, rows)).getText().toString();
    }

    /** Counts the list's refreshes from now on, while the looper runs for half a second. */
    private static int refreshesWhileIdle(ListView rows) throws InterruptedException {
        // An `AtomicInteger` gives the anonymous observer a counter it can update while staying
        // effectively final.
        AtomicInteger refreshes = new AtomicInteger();
        rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshes.incrementAndGet();
            }
        });
        // 20 rounds of 25 ms make the half second; only refreshes posted in that window are
        // counted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return refreshes.get();
    }

    private static Intent tap(ListView rows, int position) {
        // Passes a null view and uses the position as the id. `getNextStartedActivity` then
        // returns the latest started intent, or null if the click started nothing.
        rows.performItemClick(null, position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eventListShowsTheFirstServerPageThenTheCache() throws Exception {
        AttendeesList list = list("controlType", "event");
        ListView rows = rows(list);
        waitFor(() -> rows.getCount() == 10);
        assertEquals("Anna Berg", name(rows, 0));
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());

        // After the manager is cleared, the reopened list is checked without waiting. Its 10 rows,
        // up to the tenth, must therefore already be present when the screen is set up rather than
        // arriving from the server.
        restartSdk();
        ListView reopened = rows(list("controlType", "event"));
        assertEquals(10, reopened.getCount());
        assertEquals("Emma Novak", name(reopened, 9));
    }

    @Test
    public void reachingTheEndLoadsTenMoreUntilTheServerRunsOut() throws Exception {
        ListView rows = rows(list("controlType", "event"));
        waitFor(() -> rows.getCount() == 10);
        // Selecting the last row asks for the next page: 10 grows to 20, then 26, the end of the
        // sample's participants.
        rows.setSelection(9);
        waitFor(() -> rows.getCount() == 20);
        assertEquals("Felix Wagner", name(rows, 10));
        rows.setSelection(19);
        waitFor(() -> rows.getCount() == 26);
        // At the end of the data, selecting the last row may refresh the list once at most, so it
        // does not keep requesting empty pages.
        rows.setSelection(25);
        assertTrue(refreshesWhileIdle(rows) <= 1);
    }

    private void restartServer(File data) throws Exception {
        server.stop();
        server = EventsApiServer.start(data, 0);
        // Only the port changes; the host is still loopback.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Test
    public void eventWithoutAttendeesKeepsTheEmptyText() throws Exception {
        openEvent(1);
        AttendeesList activity = list("controlType", "event");
        // The row count is 0 whether or not the reply has come, so the cache file the list writes
        // for this event is used as the sign that the empty reply was handled.
        File cache = new File(activity.getFilesDir() + "demo-app/evt-2attendeeData.iqs");
        waitFor(cache::exists);
        TextView empty = activity.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No attendees yet", empty.getText().toString());
        assertEquals(0, rows(activity).getCount());
    }

    @Test
    public void tappingARowOpensTheAttendee() throws Exception {
        ListView rows = rows(list("controlType", "event"));
        waitFor(() -> rows.getCount() == 10);
        Intent detail = tap(rows, 2);
        assertEquals(AttendeeDetailV2.class.getName(), detail.getComponent().getClassName());
        assertEquals("p03", detail.getStringExtra("id"));
        assertEquals("ben.carter", detail.getStringExtra("rUserName"));
        assertNull(detail.getStringExtra("sessionId"));
    }

    @Test
    public void sessionListShowsTheStoredAttendeesThenTheServers() throws Exception {
        EventData event = DALDENIXDataManager.getDALDENIXManager().getEventData();
        // Clearing a `subList` removes indexes 1 and 2 from the stored session list itself,
        // leaving the device with fewer attendees than the server.
        event.getActivities().get(0).getSessionAttendees().getData().subList(1, 3).clear();
        DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(event);
        ListView rows = rows(list("sessionId", "s1"));
        // Three rows means the stored attendees and the server's have both been applied.
        waitFor(() -> rows.getCount() == 3);
        assertEquals("Carl Jensen", name(rows, 2));
        // Once settled, the list refreshes once at most, rather than reloading repeatedly.
        assertTrue(refreshesWhileIdle(rows) <= 1);

        // A session row's detail intent adds the session extras that an event row leaves out.
        Intent detail = tap(rows, 1);
        assertEquals("p03", detail.getStringExtra("id"));
        assertEquals("true", detail.getStringExtra("isSessionAttendee"));
        assertEquals("s1", detail.getStringExtra("sessionId"));
        assertEquals("ben.carter", detail.getStringExtra("rUserName"));
    }

    @Test
    public void sessionListAsksForThePageAfterTheAttendeesItHolds() throws Exception {
        // On the server, session s3 has all 26 of the event's participants; the device holds the first 10.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data/sample.json").toPath()), "UTF-8")).getAsJsonObject();
        // The first event's 26 participants become the `data` of its third activity, in a copy of
        // the sample written to a temp file.
        JsonArray people = data.getAsJsonObject("participants").getAsJsonArray("evt-1");
        data.getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("activities").get(2).getAsJsonObject().getAsJsonObject("sessionAttendees").add("data", people);
        File file = File.createTempFile("sessions", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // The restarted server now answers with that copy, while the device keeps its previously
        // saved event.
        restartServer(file);
        EventData event = DALDENIXDataManager.getDALDENIXManager().getEventData();
        // The list from `subList(0, 10)` is wrapped in an `ArrayList`, giving the saved event an
        // independent, mutable list of the first 10 participants.
        event.getActivities().get(2).getSessionAttendees().setData(new ArrayList<>(Arrays.asList(new Gson().fromJson(people, ParticipantDetail[].class)).subList(0, 10)));
        DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(event);
        ListView rows = rows(list("sessionId", "s3"));
        // This is checked without waiting, so the 10 rows come from the stored session.
        assertEquals(10, rows.getCount());
        rows.setSelection(9);
        // Growing to 20 while row 0 stays the same shows the page after the held 10 was appended,
        // not the first page again.
        waitFor(() -> rows.getCount() == 20);
        assertEquals("Julia Santos", name(rows, 0));
    }

    /** Runs the screen's search listener, queuing the name of each callback it gets. */
    private static BlockingQueue<String> listen(IAttendiProfileListener screen) {
        // The proxy forwards each callback to the real screen before recording its name. By the
        // time a name can be polled, the screen has already handled the call.
        BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        DALDENIXNetworkingManager.getDALDENIXNetworkingManager().setiAttendiProfileListener((IAttendiProfileListener) Proxy.newProxyInstance(
                IAttendiProfileListener.class.getClassLoader(), new Class<?>[]{IAttendiProfileListener.class}, (proxy, method, args) -> {
                    method.invoke(screen, args);
                    calls.add(method.getName());
                    return null;
                }));
        return calls;
    }

    private static String next(BlockingQueue<String> calls) throws InterruptedException {
        // Waits up to ten seconds and returns null on timeout. It then drains the main looper so
        // UI work posted by the callback is visible to the asserts that follow.
        String call = calls.poll(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    @Test
    public void eventSearchShowsTheServersMatchesAndCancelCloses() throws Exception {
        AttendeesList list = list("controlType", "event");
        list.findViewById(R.id.btn_search).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        // Building the search screen from the intent the button started keeps whatever extras the
        // list gave it.
        AttendeeEventLevelSearch search = Robolectric.buildActivity(AttendeeEventLevelSearch.class, started).setup().get();
        BlockingQueue<String> calls = listen(search);
        ((EditText) search.findViewById(R.id.search)).setText("an");
        assertEquals("attendSearch", next(calls));
        ListView results = search.findViewById(R.id.search_results);
        assertEquals(11, results.getCount());
        // The count label shows the number of matches in parentheses and matches the list's 11
        // rows.
        assertEquals("(11)", ((TextView) search.findViewById(R.id.count_tv)).getText().toString());
        assertEquals("Anna Berg", name(results, 0));

        search.findViewById(R.id.cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void sessionSearchRunsWhileTypingAndOnTheSearchKeyAndAnEmptyQuerySendsNothing() throws Exception {
        AttendeesList list = list("sessionId", "s1");
        list.findViewById(R.id.btn_search).performClick();
        AttendeeSearch search = Robolectric.buildActivity(AttendeeSearch.class, shadowOf(list).getNextStartedActivity()).setup().get();
        BlockingQueue<String> calls = listen(search);
        EditText query = search.findViewById(R.id.search);
        // An empty query, whether typed or sent with the search key, must produce no callback
        // within 500 ms.
        query.setText("");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(calls.poll(500, TimeUnit.MILLISECONDS));

        query.setText("ar");
        assertEquals("attendSearch", next(calls));
        assertEquals("(2)", ((TextView) search.findViewById(R.id.count_tv)).getText().toString());
        assertEquals("Ben Carter", name(search.findViewById(R.id.search_results), 0));
        // The search key resends the current query, producing a second callback.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("attendSearch", next(calls));
    }

    @Test
    public void bottomBarShowsTheTabsAndTheAlertsBadgeAndOpensATabKeepingItsOwn() throws Exception {
        // Work scheduled on RxJava's new-thread scheduler runs at once on the calling thread, so
        // badge updates land before the asserts. The `finally` reset keeps this hook from leaking
        // into other tests.
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
        try {
            AttendeesList list = list("controlType", "event");
            AHBottomNavigation bar = list.findViewById(R.id.bottom_navigation);
            assertEquals(5, bar.getItemsCount());
            assertEquals(0, bar.getCurrentItem());
            // The badge on tab 0 counts unread alerts.
            assertEquals("2", badge(bar, 0));

            // The pause and resume happen before any alert is marked read, so the badge changes
            // checked next follow from `setIsRead`.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
            NotificationsUtils.setIsRead(list, DALDENIXDataManager.getDALDENIXManager().getEventData(), "a1");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1", badge(bar, 0));
            NotificationsUtils.setIsRead(list, DALDENIXDataManager.getDALDENIXManager().getEventData(), "a3");
            shadowOf(Looper.getMainLooper()).idle();
            // With no unread alerts left, the badge text is empty rather than "0".
            assertEquals("", badge(bar, 0));

            ((View) badges(bar).get(3).getParent()).performClick();
            assertEquals(FeedListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
            assertEquals(3, AppController.getTabPosition());
            // After a full stop and restart, the list's bar again shows its own tab, even though
            // the shared tab position was left at 3.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnStart(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
            assertEquals(0, bar.getCurrentItem());
        } finally {
            RxJavaHooks.reset();
        }
    }

    /** The text of the tab's notification badge. */
    private static String badge(AHBottomNavigation bar, int tab) {
        // The badge view must be a `TextView` for its text to be read.
        return ((TextView) badges(bar).get(tab)).getText().toString();
    }

    /** The tabs' notification badges, each inside its tab's view. */
    private static ArrayList<View> badges(AHBottomNavigation bar) {
        ArrayList<View> badges = new ArrayList<>();
        collect(bar, badges);
        return badges;
    }

    /**
     * Walks the tree depth-first, parent before children, so badges are collected in view-tree
     * order; callers index that list by tab. The loop condition also ends at once for views that
     * are not `ViewGroup`s.
     */
    private static void collect(View view, ArrayList<View> badges) {
        if (view.getId() == com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification) {
            badges.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), badges);
        }
    }
}
