/*
 * Android creates the Application once per process and runs onCreate before any activity, so
 * onCreate records the instance for getInstance and seeds eventId from the stored last-opened
 * event. The static fields are shared by every screen with no synchronisation: the setters and
 * getters read and write them directly, so each value lasts until the process ends and the latest
 * write wins. The image loader is built on the first request and reused after that.
 */
package com.app.iqvis.nvolv.App.Controllers;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.app.iqvis.nvolv.App.Utils.UtilFunctions;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.daldenix.model.appdata.AppConfigEvent;
import com.daldenix.model.eventdata.EventDataActivities;

import java.util.ArrayList;

/**
 * The Application. Holds the app-wide state of the event screens: the current event, the push,
 * poll and Branch state that push handling sets before the event list opens, the bottom-bar items
 * and the Volley image loader.
 */
public class AppController extends Application {

    /**
     * Null until onCreate runs; getInstance hands back whatever is here.
     */
    private static AppController instance;
    /**
     * Built by the first getImageLoader call and kept for the life of the process.
     */
    private ImageLoader imageLoader;

    public static String eventId;
    public static boolean isLaunchedBypush;
    /**
     * Set to true only when onCreate finds a stored last-event id; nothing in this class sets it
     * back to false.
     */
    public static boolean isLastOpendEvent;
    public static boolean isEventPoll;
    public static boolean isSessionPoll;
    public static boolean isSNSPush;
    public static SnsPushParser snsPushParser;
    public static int isBranchIO;
    public static String branchIOEventId, branchIOOrganizer;
    public static String questionId, sessionId, sessionName, status, isAttempt, eventpollType, questionTitle, activityId;
    public static AppConfigEvent selected_event;
    public static String eventDetailFragmentCall, organizerId, eventTheme;
    public static int unReadAlerts;
    public static int tabPosition;
    /**
     * Each list is created once with the class, so getBottmBarItems and getFav_activities return
     * the same live list every time, and a change made through one caller is seen by all of them.
     */
    public static ArrayList<AHBottomNavigationItem> bottmBarItems = new ArrayList<>();
    public static ArrayList<EventDataActivities> fav_activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The event opened last time is reopened by the event list at launch.
        String lastEventId = UtilFunctions.getPreference(this);
        // getPreference gives "" when no id is stored, and setPreference("") clears it, so only a
        // non-empty id counts as a last-opened event.
        if (lastEventId != null && !lastEventId.isEmpty()) {
            eventId = lastEventId;
            isLastOpendEvent = true;
        }
    }

    public static AppController getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // The loader gets its own Volley request queue, which lives as long as the loader
            // does.
            imageLoader = new ImageLoader(Volley.newRequestQueue(this), new ImageLoader.ImageCache() {
                // With LruCache's default sizeOf each entry counts as 1, so the limit is 20
                // bitmaps, not 20 bytes; adding a 21st drops the least recently used one.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /**
     * A parsed SNS push: the event it belongs to and the id of the alert it announces.
     */
    public static class SnsPushParser {
        /**
         * Set only in the constructor; the two getters are the only reads here.
         */
        String eventId, objectId;

        public SnsPushParser(String eventId, String objectId) {
            this.eventId = eventId;
            this.objectId = objectId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getObjectId() {
            return objectId;
        }
    }

    public static String getEventId() {
        return eventId;
    }

    /**
     * Changes only the in-memory id; the last-opened event kept by UtilFunctions is not updated,
     * so the next launch still reopens the stored one.
     */
    public static void setEventId(String eventId) {
        AppController.eventId = eventId;
    }

    public static boolean isEventPoll() {
        return isEventPoll;
    }

    public static void setIsEventPoll(boolean isEventPoll) {
        AppController.isEventPoll = isEventPoll;
    }

    public static boolean isSessionPoll() {
        return isSessionPoll;
    }

    public static void setIsSessionPoll(boolean isSessionPoll) {
        AppController.isSessionPoll = isSessionPoll;
    }

    public static boolean isSNSPush() {
        return isSNSPush;
    }

    public static void setIsSNSPush(boolean isSNSPush) {
        AppController.isSNSPush = isSNSPush;
    }

    /**
     * There is no setter for this value; the public field is assigned directly.
     */
    public static SnsPushParser getSnsPushParser() {
        return snsPushParser;
    }

    public static void setIsBranchIO(int isBranchIO) {
        AppController.isBranchIO = isBranchIO;
    }

    public static void setBranchIOEventId(String branchIOEventId) {
        AppController.branchIOEventId = branchIOEventId;
    }

    public static void setBranchIOOrganizer(String branchIOOrganizer) {
        AppController.branchIOOrganizer = branchIOOrganizer;
    }

    public static String getQuestionId() {
        return questionId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getSessionName() {
        return sessionName;
    }

    public static String getStatus() {
        return status;
    }

    public static String getIsAttempt() {
        return isAttempt;
    }

    public static String getEventpollType() {
        return eventpollType;
    }

    public static String getQuestionTitle() {
        return questionTitle;
    }

    public static String getActivityId() {
        return activityId;
    }

    public static void setSelected_event(AppConfigEvent selected_event) {
        AppController.selected_event = selected_event;
    }

    public static void setEventDetailFragmentCall(String eventDetailFragmentCall) {
        AppController.eventDetailFragmentCall = eventDetailFragmentCall;
    }

    public static void setOrganizerId(String organizerId) {
        AppController.organizerId = organizerId;
    }

    public static void setEventTheme(String eventTheme) {
        AppController.eventTheme = eventTheme;
    }

    public static void setUnReadAlerts(int unReadAlerts) {
        AppController.unReadAlerts = unReadAlerts;
    }

    public static int getTabPosition() {
        return tabPosition;
    }

    public static void setTabPosition(int tabPosition) {
        AppController.tabPosition = tabPosition;
    }

    public static ArrayList<AHBottomNavigationItem> getBottmBarItems() {
        return bottmBarItems;
    }

    public static ArrayList<EventDataActivities> getFav_activities() {
        return fav_activities;
    }
}
