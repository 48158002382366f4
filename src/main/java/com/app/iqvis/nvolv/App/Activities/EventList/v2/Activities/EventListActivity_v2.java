/*
 * Shows the event list with an upcoming tab, a joined tab and a keyword/location search, and also
 * acts as a router that can forward at once to another screen. onCreate reads launch extras into
 * fields and static AppController state, routes message, check-in, poll and session launches,
 * binds the bar, search form and pager, starts a Branch session and registers for data manager
 * callbacks. onResume then uses one-shot flags (isResume, AppController.isLaunchedBypush,
 * isLastOpendEvent, the poll flags and the SNS push flag) to sync for a push, reopen the current
 * event, or reset. Event data from the data manager callback or from a Retrofit download goes
 * through dataDownloaded, which makes the event current, applies plan favourites, badge and theme,
 * then opens the topic screen or the configured landing screen and finishes. Search results come
 * back through searchedEvents, which rebuilds the pager.
 */
package com.app.iqvis.nvolv.App.Activities.EventList.v2.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Activities.EventDetail.EventDataDownload;
import com.app.iqvis.nvolv.App.Activities.EventDetail.v2.EventDetailV2;
import com.app.iqvis.nvolv.App.Activities.EventDetail.v2.Networking.EventDataAPIs;
import com.app.iqvis.nvolv.App.Activities.EventDetail.v2.TopicSelectionAfterJoinEventScreen;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.Adapter.EventsListAdapter;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.Fragments.MyEvents;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.Fragments.UpcomingEvents;
import com.app.iqvis.nvolv.App.Activities.EventList.v2.utils.EventListUtils;
import com.app.iqvis.nvolv.App.Constants.AppConstants;
import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.App.Utils.BlockClick;
import com.app.iqvis.nvolv.App.Utils.UtilActivityAlarms;
import com.app.iqvis.nvolv.App.Utils.UtilFunctions;
import com.app.iqvis.nvolv.App.Utils.v2.AppTextUtils;
import com.app.iqvis.nvolv.App.Utils.v2.FontUtils;
import com.app.iqvis.nvolv.App.Utils.v2.GCMUtils;
import com.app.iqvis.nvolv.CustomAnimations.DepthPageTransformer;
import com.app.iqvis.nvolv.Event.Constants.EventConstants;
import com.app.iqvis.nvolv.Event.MessagingControl.MessagesInboxActivity;
import com.app.iqvis.nvolv.Event.Tabs.CustomControls.Controller.SpeakerSponserExibitorListingActivity;
import com.app.iqvis.nvolv.Event.Tabs.CustomControls.Controller.SponsorListingActivity;
import com.app.iqvis.nvolv.Event.Tabs.CustomControls.Utils.Constants;
import com.app.iqvis.nvolv.Event.Tabs.Discover.DiscoverActivity;
import com.app.iqvis.nvolv.Event.Tabs.Feed.Activity.v2.FeedListActivity;
import com.app.iqvis.nvolv.Event.Tabs.Map.Activity.V2.MapActivity;
import com.app.iqvis.nvolv.Event.Tabs.More.Activity.MoreActivity;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Activity.NotificationActivity;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Activity.NotificationDetail;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Constants.NotificationConstants;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Utils.NotificationsUtils;
import com.app.iqvis.nvolv.Event.Tabs.Program.Activity.V2.ScheduleActivity;
import com.app.iqvis.nvolv.Event.Tabs.Program.Activity.V2.ScheduleDetail;
import com.app.iqvis.nvolv.Event.Tabs.Resources.Activity.ResourcesMainActivity;
import com.app.iqvis.nvolv.Event.Tabs.Settings.SettingsActivity;
import com.app.iqvis.nvolv.Event.Tabs.Surveys.Activity.SurveyActivity;
import com.app.iqvis.nvolv.Event.Tabs.Topics.TopicsActivity;
import com.app.iqvis.nvolv.Event.Utils.TextUtils;
import com.app.iqvis.nvolv.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daldenix.analytics.manager.DALDENIXAnalyticsManager;
import com.daldenix.attendi.v2.EventAttendeeDataManager;
import com.daldenix.eventsearch.SearchEvent;
import com.daldenix.listeners.AppDataListener;
import com.daldenix.listeners.SyncListener;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.managers.DALDENIXSyncManager;
import com.daldenix.model.appdata.AppConfigEvent;
import com.daldenix.model.appdata.AppData;
import com.daldenix.model.eventdata.EventConfiguration;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataActivities;
import com.daldenix.model.eventdata.EventDataAlerts;
import com.daldenix.model.eventdata.EventevntConfigTabs;
import com.daldenix.model.eventdata.MyPlanActivities;
import com.daldenix.model.sync.SyncMain;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Three kinds of callback land here: data manager callbacks (app data, event download, search),
 * sync manager callbacks for a push, and the Retrofit callback for an event fetched from a Branch
 * link. The search, sync and failure callbacks post their view changes with runOnUiThread, while
 * eventDataDownloaded and onResponse call dataDownloaded directly.
 */
public class EventListActivity_v2 extends AppCompatActivity implements AppDataListener, SyncListener, Callback<EventData> {

    /**
     * Name of the private SharedPreferences file that dataDownloaded opens; the stored value under
     * userProfileID decides whether the user is added as a participant of a newly downloaded
     * event.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String userProfileID = "userProfileID";
    /**
     * Theme colour string read when the activity object is built, before onCreate runs. It goes
     * through Color.parseColor for the status bar, search button, spinner, custom bar and tabs, so
     * it has to be a colour string that parseColor accepts.
     */
    String popColor = AppTextUtils.getColor(this,"THEME_POPUP_COLOR");
    private Toolbar toolbar;
    private EventsListAdapter eventListAdapter;
    private RelativeLayout event_list_root_layout;
    private CircularProgressView circular_progress_view;
    private RelativeLayout container_search, search_layout;
    private EditText keyword, location;
    private TextView searched_keyword;
    private Button search_btn;
    private ImageView close, search_close_btn;
    private ImageView btn_search;
    private TextView app_bar_title;
    private LinearLayoutManager mLayoutManager;
    /**
     * Route flags set from the launch extras in onCreate and reset in onResume; while any of
     * isMessage, isCheckIn or isSession is true, onResume does not reopen the current event.
     */
    private boolean isMessage = false;
    private boolean isCheckIn = false;
    private boolean isSameRoom = false;
    private boolean isEventPollNotification = false;
    /**
     * Event id from the eventId extra. The message and check-in routes open this event, and poll
     * and session launches copy it into AppController.
     */
    private String messageEventId;
    /**
     * Header colours from the event constants, both falling back to R.color.white; inactiveColor
     * tints the search icon and the bar title.
     */
    private int inactiveColor;
    private int activeColor;
    /**
     * Tab configuration of the event being routed; it is refreshed from that event before each
     * tab-position lookup, so getIndexByTabname searches the right event's tabs.
     */
    private ArrayList<EventevntConfigTabs> moreList;
    private Branch branch;
    private RecyclerView events_list;
    /**
     * One-shot flag: set in onCreate for a push launch or when AppController.isLastOpendEvent was
     * true, then consumed and reset by the first onResume that reaches its last branch.
     */
    private boolean isResume;
    /**
     * Poll details copied from the extras; the routes below and onResume read the AppController
     * copies, and these fields feed only the eventId check in onCreate.
     */
    boolean isEventPoll=false;
    boolean isSessionPoll=false;
    private String questionId="";
    private String sessionId="";
    private String sessionName="";
    private String feedbackType="";
    private String pollType="";
    private String EventpollType="";
    private String Status="";
    private String isAttempt="";
    private String questionTitle="";
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private boolean isSession=false;
    /**
     * Check-in details read from the extras and forwarded unchanged to ScheduleActivity by the
     * check-in route.
     */
    String ActivityId,ActivityName,LocationId;
    /**
     * The steps run in a fixed order: parse extras, route to a notification screen, bind views and
     * listeners, start Branch, register for data callbacks, then set the resume state. A route
     * starts another activity, but onCreate still runs to the end, so the list screen is fully
     * built beneath it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop, and the window needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for that colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.parseColor(popColor));
        }
        setContentView(R.layout.activity_event_list_activity_v2);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Only one flag is read per launch, because the chain stops at the first test that
            // passes. For isCheckIn and isMessage the test is only "present and non-empty", so
            // isCheckIn="false" still ends the chain and a later isMessage="true" is ignored. The
            // poll and session tests also require "true", so "false" there falls through to the
            // next test.
            if (getIntent().getExtras().getString("isCheckIn") != null && !getIntent().getExtras().getString("isCheckIn").equalsIgnoreCase("")) {
                if (getIntent().getExtras().getString("isCheckIn").equalsIgnoreCase("true")) {
                    // Room and location values are kept only to be forwarded with the check-in
                    // route below.
                    isCheckIn = true;
                    isSameRoom = getIntent().getExtras().getBoolean("isSameRoom");
                    ActivityId = getIntent().getExtras().getString("ActivityId");
                    ActivityName = getIntent().getExtras().getString("ActivityName");
                    LocationId = getIntent().getExtras().getString("LocationId");
                }
            }
            else if (getIntent().getExtras().getString("isMessage") != null && !getIntent().getExtras().getString("isMessage").equalsIgnoreCase("")) {
                // The value is compared ignoring case, so "TRUE" and "true" both set the message
                // route.
                if (getIntent().getExtras().getString("isMessage").equalsIgnoreCase("true")) {
                    isMessage = true;
                }
            }
            else if(getIntent().getExtras().getString("isEventPoll")!=null && !getIntent().getExtras().getString("isEventPoll").equalsIgnoreCase("")
                    && getIntent().getExtras().getString("isEventPoll").equalsIgnoreCase("true")) {
                // Each chained assignment fills both this field and the static AppController copy;
                // feedbackType and pollType go only to the fields, since the routes send fixed
                // poll values instead.
                isEventPoll=AppController.isEventPoll=true;
                questionId=AppController.questionId=getIntent().getExtras().getString("questionId");
                feedbackType=getIntent().getExtras().getString("feedbackType");
                pollType=getIntent().getExtras().getString("pollType");
                EventpollType=AppController.eventpollType=getIntent().getExtras().getString("EventPollType");
                Status=AppController.status=getIntent().getExtras().getString("status");
                isAttempt=AppController.isAttempt=getIntent().getExtras().getString("isAttempt");
                questionTitle=AppController.questionTitle=getIntent().getExtras().getString("questionTitle");
            }
            else if (getIntent().getExtras().getString("isSessionPoll") != null && !getIntent().getExtras().getString("isSessionPoll").equalsIgnoreCase("")
                    && getIntent().getExtras().getString("isSessionPoll").equalsIgnoreCase("true")) {
                // A session poll stores the question, session id and session title in
                // AppController, where the session poll route and SurveyActivity extras read them.
                isSessionPoll = AppController.isSessionPoll = true;
                questionId=AppController.questionId=getIntent().getExtras().getString("questionId");
                sessionId=AppController.sessionId=getIntent().getExtras().getString("sessionId");
                sessionName=AppController.sessionName=getIntent().getExtras().getString("sessionTitle");
                feedbackType=getIntent().getExtras().getString("feedbackType");
            }
            else if (getIntent().getExtras().getString("isSession") != null && !getIntent().getExtras().getString("isSession").isEmpty()
                    && getIntent().getExtras().getString("isSession").equalsIgnoreCase("true")) {
                // Only the activity id is stored; the session route reads it back through
                // AppController.getActivityId for ScheduleDetail.
                isSession = true;
                AppController.activityId = getIntent().getExtras().getString("ActivityId");
            }
            // eventId is read outside the flag chain. The message and check-in routes use it as is;
            // poll and session launches put it into AppController, which their routes read.
            if (getIntent().getExtras().getString("eventId") != null && !getIntent().getExtras().getString("eventId").equalsIgnoreCase("")) {
                // For message and check-in launches the current event in AppController is set
                // later, and only once the event is known to be downloaded.
                messageEventId = getIntent().getExtras().getString("eventId");
                if (isEventPoll || isSessionPoll || isSession) AppController.setEventId(messageEventId);
            }
        }
        // Routing order is message, check-in, session poll, event poll, then session. Message and
        // check-in use this intent's flags. The two poll routes read AppController's static flags
        // and event id, which a push or the poll extras above set. Each route starts its
        // screen only if the event is already downloaded; otherwise the event list stays in front.
        if (isMessage && messageEventId != null && !messageEventId.equalsIgnoreCase("")) {
            boolean isEventExisted = DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(messageEventId);
            if (isEventExisted) {
                DALDENIXDataManager.getDALDENIXManager().getEventData(messageEventId);
                AppController.setEventId(messageEventId);
                Intent messageListingIntent = new Intent(this, MessagesInboxActivity.class);
                startActivity(messageListingIntent);

            }
        } else if (isCheckIn && messageEventId != null && !messageEventId.equalsIgnoreCase("")) {
            // Check-in runs genericNavigation on the stored event, makes it current, and forwards
            // the room flag, activity and location with IsLocalCheckInNotification set to the
            // string "true".
            boolean isEventExisted = DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(messageEventId);
            if (isEventExisted) {
                EventData ed=DALDENIXDataManager.getDALDENIXManager().getEventData(messageEventId);
                TextUtils.genericNavigation(ed);
                AppController.setEventId(messageEventId);
                Intent CheckInIntent = new Intent(this, ScheduleActivity.class);
                CheckInIntent.putExtra("eventId", AppController.getEventId());
                CheckInIntent.putExtra("IsLocalCheckInNotification", "true");
                CheckInIntent.putExtra("isSameRoom", isSameRoom);
                CheckInIntent.putExtra("ActivityId", ActivityId);
                CheckInIntent.putExtra("ActivityName", ActivityName);
                CheckInIntent.putExtra("LocationId", LocationId);
                startActivity(CheckInIntent);
            }
        }
        else if (AppController.isSessionPoll() && AppController.getEventId() != null && !AppController.getEventId().equalsIgnoreCase("")) {
            // The session poll test comes before the event poll test, so when both static flags
            // are true only the session poll screen opens; onResume resets both flags afterwards.
            boolean isEventExisted = DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(AppController.getEventId());
            if (isEventExisted) {
                Intent SessionPollListingIntent = new Intent(this, SurveyActivity.class);
                SessionPollListingIntent.putExtra("eventId", AppController.getEventId());
                SessionPollListingIntent.putExtra("isSessionPoll", AppController.isSessionPoll());
                SessionPollListingIntent.putExtra("questionId", AppController.getQuestionId());
                SessionPollListingIntent.putExtra("sessionId", AppController.getSessionId()+"");
                SessionPollListingIntent.putExtra("sessionTitle", AppController.getSessionName());
                // feedbackType is always EventConstants.POLL here, whatever the launch extra
                // carried.
                SessionPollListingIntent.putExtra("feedbackType", EventConstants.POLL);
                startActivity(SessionPollListingIntent);
            }
        }
        else if (AppController.isEventPoll() && AppController.getEventId() != null && !AppController.getEventId().equalsIgnoreCase("")) {
            // The event poll route sends the poll type, status, attempt state and title stored in
            // AppController, with pollType fixed to EventConstants.EVENT_POLL.
            boolean isEventExisted = DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(AppController.getEventId());
            if (isEventExisted) {
                Intent EventPollIntent = new Intent(this, SurveyActivity.class);
                EventPollIntent.putExtra("isEventPoll", AppController.isEventPoll());
                EventPollIntent.putExtra("questionId", AppController.getQuestionId());
                EventPollIntent.putExtra("feedbackType", EventConstants.POLL);
                EventPollIntent.putExtra("eventId", AppController.getEventId());
                EventPollIntent.putExtra("pollType",EventConstants.EVENT_POLL);
                EventPollIntent.putExtra("status", AppController.getStatus());
                EventPollIntent.putExtra("isAttempt", AppController.getIsAttempt());
                EventPollIntent.putExtra("EventPollType", AppController.getEventpollType());
                EventPollIntent.putExtra("questionTitle", AppController.getQuestionTitle());
                startActivity(EventPollIntent);
            }
        }
        else if (isSession) {
            // This route checks AppController's current event id, which the eventId extra set above.
            boolean isEventExisted = DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(AppController.getEventId());
            if(isEventExisted){
                Intent scheduleIntent = new Intent(this, ScheduleDetail.class);
                scheduleIntent.putExtra("alertNotification", "alertNotification");
                scheduleIntent.putExtra("ActivityId", AppController.getActivityId()+"");
                scheduleIntent.putExtra("IsLocalNotification", "true");
                // ScheduleDetail always receives a sessionId key, an empty string when
                // AppController has none.
                if (AppController.getSessionId() != null && !AppController.getSessionId().isEmpty()) {
                    scheduleIntent.putExtra("sessionId", AppController.getSessionId());
                } else {
                    scheduleIntent.putExtra("sessionId", "");
                }
                startActivity(scheduleIntent);
            }
        }
        // Header colours are resolved before the custom bar is inflated, because the icon and
        // title are tinted with them below.
        inactiveColor = TextUtils.getColorFrom(this, EventConstants.HEADER_ITEM_INACTIVE, R.color.white);
        activeColor = TextUtils.getColorFrom(this, EventConstants.HEADER_ITEM_ACTIVE, R.color.white);
        search_btn = (Button) findViewById(R.id.search_btn);
        keyword = (EditText) findViewById(R.id.keyword);
        location = (EditText) findViewById(R.id.location);
        events_list = (RecyclerView) findViewById(R.id.events_list);
        search_btn.setBackgroundColor(Color.parseColor(popColor));
        event_list_root_layout = (RelativeLayout) findViewById(R.id.event_list_root_layout);
        container_search = (RelativeLayout) findViewById(R.id.container_search);
        searched_keyword = (TextView) findViewById(R.id.searched_keyword);
        search_close_btn = (ImageView) findViewById(R.id.search_close_btn);
        search_layout = (RelativeLayout) findViewById(R.id.search_layout);
        circular_progress_view = (CircularProgressView) findViewById(R.id.circular_progress_view);
        circular_progress_view.setColor(Color.parseColor(popColor));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The bar's own title and home views are turned off so only the inflated custom view,
        // carrying the search icon and title, is shown.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View customView = getLayoutInflater().inflate(R.layout.custom_event_list_action_bar, null);
        customView.setBackgroundColor(Color.parseColor(popColor));
        getSupportActionBar().setCustomView(customView);
        btn_search = (ImageView) customView.findViewById(R.id.btn_search);
        btn_search.setColorFilter(inactiveColor);
        app_bar_title = (TextView) customView.findViewById(R.id.app_bar_title);
        app_bar_title.setVisibility(View.VISIBLE);
        app_bar_title.setTypeface(FontUtils.khulaBoldFont(this));
        app_bar_title.setTextColor(inactiveColor);
        // The title comes from the app texts under EVENT_SCREEN_TITLE with "Events" as default;
        // setUpDynamicTexts applies it again at the end of onCreate.
        AppTextUtils.SetTexts("EVENT_SCREEN_TITLE", "Events", app_bar_title);
        // The search icon is hidden when the app config disallows event search. This chain reads
        // app data, so that data has to be loaded before this screen opens.
        boolean searchEvent = DALDENIXDataManager.getDALDENIXManager().getAppData().getApp_config().getEtc().isAllowEventsSearch();
        if (!searchEvent) {
            btn_search.setVisibility(View.GONE);
        }
        // The custom view's parent is cast to Toolbar, and its content insets are zeroed so the
        // custom view spans the whole bar width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        // Starts the Branch session, which may open or download an event from a clicked link; the
        // spinner shows until the session callback arrives.
        branchInit();

        // Opens the search form with a slide transition on Lollipop and later, a default
        // transition on KitKat, and no animation on older versions.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout, new Slide());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout);
                }
                search_layout.setVisibility(View.VISIBLE);
            }
        });

        // Clears a shown search result: the result bar hides, the stored results are set to null
        // and both tabs are rebuilt with new fragment instances.
        search_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout, new Slide());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout);
                }
                circular_progress_view.setVisibility(View.GONE);
                container_search.setVisibility(View.GONE);
                searched_keyword.setText("");
                EventListUtils.setSearchedEvents(null);
                // removeAllViews detaches the old pages before a new adapter is set; the same
                // three steps run after a search result arrives and on back press.
                viewPager.removeAllViews();
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        // Tapping the "Searched for" label reopens the form while the result bar stays visible.
        searched_keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout, new Slide());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout);
                }
                search_layout.setVisibility(View.VISIBLE);
            }
        });

        // tabLayout has to be assigned before the first setupViewPager call, which sets its mode
        // and gravity.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // With a theme colour, unselected tabs are gray and the selected tab and indicator use
        // that colour; without one, black text and the packaged pop colour are used.
        if(popColor!=null && !popColor.equalsIgnoreCase("")){
            tabLayout.setTabTextColors(getResources().getColor(R.color.v2_gray), Color.parseColor(popColor));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(popColor));
        }
        else{
            tabLayout.setTabTextColors(getResources().getColor(R.color.v2_black), getResources().getColor(R.color.pop_color));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.pop_color));
        }

        // setSelectedTabIndicatorHeight takes pixels, so the indicator is 10 px on every screen
        // density.
        tabLayout.setSelectedTabIndicatorHeight(10);

        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // A search needs at least one of keyword or location; with both empty the click only hides
        // the spinner. Example: keyword "music" with location "north" shows "Searched for: music,
        // north", while keyword "" with location "north" shows "Searched for: , north".
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circular_progress_view.setVisibility(View.GONE);
                String _keyword = "";
                if (keyword != null && keyword.getText() != null) {
                    _keyword = keyword.getText().toString();
                }
                String _location = "";
                if (location != null && location.getText() != null) {
                    _location = location.getText().toString();
                }
                if (!_keyword.isEmpty() || !_location.isEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        TransitionManager.beginDelayedTransition(event_list_root_layout, new Slide());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        TransitionManager.beginDelayedTransition(event_list_root_layout);
                    }
                    search_layout.setVisibility(View.GONE);
                    container_search.setVisibility(View.VISIBLE);
                    searched_keyword.setText("Searched for: " + _keyword);
                    if(!_location.isEmpty()){
                        searched_keyword.setText("Searched for: " + _keyword + ", "+ _location);
                    }
                    // The keyboard is hidden and the spinner stays visible until searchedEvents or
                    // searchedEventsError hides it.
                    TextUtils.hideKeyboard(EventListActivity_v2.this);
                    circular_progress_view.setVisibility(View.VISIBLE);
                    // The search is scoped by the app id and organizer id from string resources;
                    // the answer returns through this activity's AppDataListener callbacks.
                    String app_id = getResources().getString(R.string.app_id);
                    String org_id = getResources().getString(R.string.organizer_id);
                    DALDENIXDataManager.getDALDENIXManager().searchEvents(_keyword, _location, app_id, org_id);
                }
            }
        });

        // Registers for the data manager callbacks: search results, search errors and
        // eventDataDownloaded.
        DALDENIXDataManager.getDALDENIXManager().setAppDataListener(this);

        // A push launch opens the alerts screen of AppController's current event at once, after
        // storing that id, badging the launcher, applying the theme and counting unread alerts.
        // isResume then makes the first onResume reset the push state instead of reopening the
        // event.
        if (AppController.isLaunchedBypush) {
            isResume = true;
            AppController.isLastOpendEvent = false;
            if (AppController.getEventId() != null && !AppController.getEventId().equalsIgnoreCase(""))
                UtilFunctions.setPreference(getApplicationContext(), AppController.getEventId());
            EventData ed = DALDENIXDataManager.getDALDENIXManager().getEventData(AppController.getEventId());
            // The launcher badge is updated only when at least one notification is unread.
            int badgecount = NotificationsUtils.getUnreadNotificationCount(EventListActivity_v2.this, ed);
            if (badgecount > 0) {
                Log.d("Badge Count", badgecount + "");
                ShortcutBadger.with(getApplicationContext()).count(badgecount);
            }
            if (ed != null && ed.getEventConfiguration() != null && ed.getEventConfiguration().getThemeId() != null && !ed.getEventConfiguration().getThemeId().equals("")) {
                AppController.setEventTheme(ed.getEventConfiguration().getThemeId());
            }
            // Counts alerts whose UI item is unread; for example three alerts with one read give
            // 2. With no alerts, setUnReadAlerts is not called and the previous count stays.
            if (ed != null && ed.getAlerts() != null && ed.getAlerts().size() > 0) {
                int count = 0;
                for (EventDataAlerts eda : ed.getAlerts()) {
                    if (!eda.getEverntUIAlertItems().isRead()) {
                        count++;
                    }
                }
                AppController.setUnReadAlerts(count);
            }
            Intent i = new Intent(EventListActivity_v2.this, NotificationActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            overridePendingTransition(0, 0);
        } else {
            // The flag is cleared so onResume does not take its last-opened-event branch for this
            // launch: its one-shot isResume branch opens the last event, unless a notification's
            // route ran.
            if (AppController.isLastOpendEvent) {
                AppController.isLastOpendEvent = false;
                isResume = true;
            }
        }
        // Runs last because it writes into the title, both search fields and the search button,
        // which are all bound by now.
        setUpDynamicTexts();
    }
    /**
     * Builds a new adapter with the upcoming tab at index 0 and the joined tab at index 1, neither
     * with arguments. Each title comes from its button key; when that is null or empty the lookup
     * is retried with the English phrase as key. Runs in onCreate and each time the search results
     * change.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        UpcomingEvents upcomingEvents = new UpcomingEvents();
        String upcomingEventText = AppTextUtils.getAlertTag("UPCOMING_EVENTS_BUTTON");
        if(upcomingEventText!=null && !upcomingEventText.isEmpty()){
            adapter.addFragment(upcomingEvents,upcomingEventText ,null);
        }
        else{
            upcomingEventText=AppTextUtils.getAlertTag("Upcoming Events");
            adapter.addFragment(upcomingEvents,upcomingEventText , null);
        }
        MyEvents myEvents = new MyEvents();
        String myEventText  =AppTextUtils.getAlertTag("MY_EVENTS_BUTTON");
        if(myEventText!=null && !myEventText.isEmpty()){
            adapter.addFragment(myEvents, myEventText, null);
        }
        else{
            myEventText =AppTextUtils.getAlertTag("Joined Events");
            adapter.addFragment(myEvents, myEventText, null);
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }
    /**
     * Keeps fragments and titles in two lists filled together by addFragment, so position p gives
     * the p-th fragment and its title, and getCount is the number of fragments.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        /**
         * Arguments are set before the fragment is stored; setupViewPager passes null, so both
         * tabs start without arguments.
         */
        public void addFragment(Fragment fragment, String title, android.os.Bundle b) {
            fragment.setArguments(b);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Nothing on this screen reacts to app data updates.
     */
    @Override
    public void appDataArrived(AppData appData) {

    }

    /**
     * Event data delivered by the data manager takes the same path as a Retrofit download, through
     * dataDownloaded.
     */
    @Override
    public void eventDataDownloaded(final EventData eventData) {
        dataDownloaded(eventData);
    }

    /**
     * Runs on the UI thread. Both fields are cleared in every case; only a result with content
     * replaces the stored results and rebuilds the tabs, so a null result keeps the previous list
     * while the result bar stays visible.
     */
    @Override
    public void searchedEvents(final SearchEvent searchEvent) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    circular_progress_view.setVisibility(View.GONE);
                    keyword.setText("");
                    location.setText("");
                    if (searchEvent != null && searchEvent.getContent() != null) {
                        EventListUtils.setSearchedEvents(searchEvent.getContent());
                        viewPager.removeAllViews();
                        setupViewPager(viewPager);
                        tabLayout.setupWithViewPager(viewPager);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a search error the spinner hides and the fields clear, while the result bar shown by the
     * click stays visible.
     */
    @Override
    public void searchedEventsError(Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                circular_progress_view.setVisibility(View.GONE);
                keyword.setText("");
                location.setText("");
            }
        });
    }

    /**
     * Back closes layers in order: the open search form first, then a shown search result with the
     * same reset as the close button, and only then finishes the activity. An exception in any
     * step is printed and that press does nothing more.
     */
    @Override
    public void onBackPressed() {
        try {
            if (search_layout != null && search_layout.getVisibility() == View.VISIBLE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout, new Slide());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout);
                }
                search_layout.setVisibility(View.GONE);
            } else if (container_search.getVisibility() == View.VISIBLE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout, new Slide());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(event_list_root_layout);
                }
                circular_progress_view.setVisibility(View.GONE);
                container_search.setVisibility(View.GONE);
                searched_keyword.setText("");
                EventListUtils.setSearchedEvents(null);
                viewPager.removeAllViews();
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes exactly one of four branches per resume, in this order: a pending SNS push, a reopen
     * request from the static last-opened flag, an ordinary resume, or the one-shot resume after
     * onCreate. Every branch resets the static poll flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // For a push whose event is stored, syncs that event with the spinner shown; syncCompleted
        // then opens the alert named by the push. The flags are reset even when the event is not
        // stored, so each push is handled once.
        if (AppController.isSNSPush() && AppController.getSnsPushParser() != null) {
            if (AppController.getSnsPushParser().getEventId() != null && !AppController.getSnsPushParser().getEventId().isEmpty() && DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(AppController.getSnsPushParser().getEventId())) {
                EventData eventData = DALDENIXDataManager.getDALDENIXManager().getEventData(AppController.getSnsPushParser().getEventId());
                if (eventData != null) {
                    circular_progress_view.setVisibility(View.VISIBLE);
                    DALDENIXSyncManager.getDALDENIXSyncManager().startSyncForSpecificEvent(eventData.getId(), eventData.getOrganizerId(), eventData.getSyncTime());
                    DALDENIXSyncManager.getDALDENIXSyncManager().setSyncListener(this);
                }
            }
            isMessage = false;
            isCheckIn = false;
            isSession=false;
            AppController.setIsSessionPoll(false);
            AppController.setIsEventPoll(false);
            AppController.setIsSNSPush(false);
        } else if (AppController.isLastOpendEvent && !isMessage && !isCheckIn && !AppController.isEventPoll() && !AppController.isSessionPoll() && !isSession) {
            // Taken only when the static flag is true at resume time and no route is pending;
            // onCreate resets the flag on launch, so the first resume after a launch goes to the
            // isResume branch instead.
            openLastOpenedEvent();
            isMessage = false;
            isCheckIn = false;
            isSession=false;
            AppController.setIsSessionPoll(false);
            AppController.setIsEventPoll(false);
        } else if (!isResume) {
            // On ordinary later resumes the preference is overwritten with an empty string when
            // there is a current event, replacing the id that the push launch and
            // openLastOpenedEvent store there.
            if (AppController.getEventId() != null && !AppController.getEventId().equalsIgnoreCase(""))
                UtilFunctions.setPreference(getApplicationContext(), "");
            AppController.setIsSessionPoll(false);
            AppController.setIsEventPoll(false);
        } else {
            // Reopens the event only when this launch was not a push and no route flag was set in
            // onCreate. A route whose event was not downloaded still blocks it, because the flags
            // come from the extras alone.
            if (!AppController.isLaunchedBypush && isResume) {
                if (!isMessage && !isCheckIn && !AppController.isEventPoll() && !AppController.isSessionPoll() && !isSession ) {
                    openLastOpenedEvent();
                }
            }
            // isResume and the push launch are one-shot: only the first onResume after such a launch
            // takes this path.
            isResume = false;
            AppController.isLaunchedBypush = false;
            isMessage = false;
            isCheckIn = false;
            isSession=false;
            AppController.setIsSessionPoll(false);
            AppController.setIsEventPoll(false);
        }
    }

    public void branchInit() {
        branch = Branch.getInstance(getApplicationContext());
        circular_progress_view.setVisibility(View.VISIBLE);
        BlockClick.enableDisableView(event_list_root_layout, true);
        // Branch init
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                try {
                    circular_progress_view.setVisibility(View.GONE);
                    // JSONObject.getString throws when the key is absent, as on an open without a
                    // link; the catch at the end prints it and the spinner is already hidden.
                    if (error == null) {
                        String link = referringParams.getString("+clicked_branch_link");
                        if (link != null && !link.isEmpty()) {
                            String eventId = referringParams.getString("eventId");
                            String organizerId = referringParams.getString("organizerId");
                            boolean isEventDownloaded = DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(eventId);
                            // isBranchIO 2 marks a link download in progress, and dataDownloaded
                            // turns it into 1 when the data arrives. The event's entry in the
                            // app's event list becomes the selected event; with no matching id the
                            // selection stays unchanged.
                            if (!isEventDownloaded) {
                                AppController.setIsBranchIO(2);
                                ArrayList<AppConfigEvent> events = DALDENIXDataManager.getDALDENIXManager().getAppData().getEvents_list();
                                for (int i = 0; i < events.size(); i++) {
                                    if (events.get(i).getId().equals(eventId)) {
                                        AppController.setSelected_event(events.get(i));
                                        break;
                                    }
                                }
                                // The device token falls back to an empty string if reading it
                                // throws; the finally block then hands the data manager whichever
                                // token was obtained and starts the request.
                                String deviceToken = "";
                                try {
                                    deviceToken = GCMUtils.getRegistrationId(EventListActivity_v2.this);
                                } catch (Exception e) {
                                    deviceToken = "";
                                } finally {
                                    DALDENIXDataManager.getDALDENIXManager().setDeviceToken(deviceToken);
                                    // A lenient Gson converter is used against the data manager's
                                    // base URL; the request carries the app id, the link's
                                    // organizer and event ids, language "EN", the token and
                                    // platform "Android". The answer returns to onResponse or
                                    // onFailure of this activity.
                                    Gson gson = new GsonBuilder()
                                            .setLenient()
                                            .create();
                                    Retrofit retrofit = new Retrofit.Builder()
                                            .addConverterFactory(GsonConverterFactory.create(gson))
                                            .baseUrl(DALDENIXDataManager.getDALDENIXManager().getBaseUrl())
                                            .build();

                                    EventDataAPIs eventDataAPIs = retrofit.create(EventDataAPIs.class);

                                    Call<EventData> response = eventDataAPIs.fetchEventDataFromServer(DALDENIXDataManager.getDALDENIXManager().getAppId(), organizerId, eventId, "EN", deviceToken, "Android");
                                    response.enqueue(EventListActivity_v2.this);

                                }
                                // The spinner stays and the list is disabled until onResponse or
                                // onFailure restores them; return skips the stored-event path
                                // below.
                                circular_progress_view.setVisibility(View.VISIBLE);
                                BlockClick.enableDisableView(event_list_root_layout, false);
                                return;
                            } else {
                                // For an event already stored, the link is marked handled and its
                                // event and organizer ids are recorded in AppController before the
                                // event opens.
                                AppController.setIsBranchIO(1);
                                AppController.setBranchIOEventId(eventId);
                                AppController.setBranchIOOrganizer(organizerId);
                                EventData ed = DALDENIXDataManager.getDALDENIXManager().getEventData(eventId);
                                AppController.setEventId(ed.getId());
                                TextUtils.genericNavigation(ed);
                                int badgecount = NotificationsUtils.getUnreadNotificationCount(EventListActivity_v2.this, ed);
                                if (badgecount > 0) {
                                    Log.d("Badge Count", badgecount + "");
                                    ShortcutBadger.with(getApplicationContext()).count(badgecount);
                                }
                                if (ed != null && ed.getEventConfiguration() != null && ed.getEventConfiguration().getThemeId() != null && !ed.getEventConfiguration().getThemeId().equals("")) {
                                    AppController.setEventTheme(ed.getEventConfiguration().getThemeId());
                                }
                                Intent i = new Intent();
                                String landingTab = "";
                                if (ed.getEventConfiguration() != null && ed.getEventConfiguration().getLanding_screen() != null && !ed.getEventConfiguration().getLanding_screen().equals("")) {
                                    landingTab = ed.getEventConfiguration().getLanding_screen();
                                }
                                if (ed.getAlerts() != null && ed.getAlerts().size() > 0) {
                                    int count = 0;
                                    for (EventDataAlerts eda : ed.getAlerts()) {
                                        if (!eda.getEverntUIAlertItems().isRead()) {
                                            count++;
                                        }
                                    }
                                    AppController.setUnReadAlerts(count);
                                }
                                if (ed != null && ed.getEventConfiguration() != null) {
                                    moreList = ed.getEventConfiguration().getTabs();
                                }
                                // Maps the configured landing screen to an activity and sets
                                // AppController's tab position from the event's tabs. EXPO,
                                // DISCOVER, PERSONNEL and COMMUNITY all open DiscoverActivity and
                                // differ only in tab position; an empty or unknown value falls
                                // back to the PROGRAM position and ScheduleActivity, without the
                                // empty activity extra that the PROGRAM case adds.
                                if (landingTab.equals("ALERTS")) {
                                    int pos = TextUtils.getIndexByTabname("ALERTS", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, NotificationActivity.class);
                                } else if (landingTab.equals("PROGRAM")) {
                                    int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, ScheduleActivity.class);
                                    i.putExtra("activity", "");
                                } else if (landingTab.equals("EXPO")) {
                                    int pos = TextUtils.getIndexByTabname("EXPO", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
                                } else if (landingTab.equals("DISCOVER")) {
                                    int pos = TextUtils.getIndexByTabname("DISCOVER", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
                                } else if (landingTab.equals("FEEDS")) {
                                    int pos = TextUtils.getIndexByTabname("FEEDS", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, FeedListActivity.class);
                                } else if (landingTab.equals("EXHIBITORS")) {
                                    int pos = TextUtils.getIndexByTabname("EXHIBITORS", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, SpeakerSponserExibitorListingActivity.class);
                                    // The listing title comes from the event strings, with the
                                    // constant default when the string is missing or empty; the
                                    // sponsors case below does the same.
                                    i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_EXIBITOR);
                                    i.putExtra("mainTab", true);
                                    String titleTemp = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE);
                                    if (titleTemp == null || titleTemp.equalsIgnoreCase("")) {
                                        titleTemp = EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE_VAL;
                                    }
                                    i.putExtra("listingTitle", titleTemp);
                                } else if (landingTab.equals("SPONSORS")) {
                                    int pos = TextUtils.getIndexByTabname("SPONSORS", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, SponsorListingActivity.class);
                                    i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_SPONSOR);
                                    i.putExtra("mainTab", true);
                                    String title = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE);
                                    if (title == null || title.equalsIgnoreCase("")) {
                                        title = EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE_VAL;
                                    }
                                    i.putExtra("listingTitle", title);
                                } else if (landingTab.equals("PERSONNEL")) {
                                    int pos = TextUtils.getIndexByTabname("PERSONNEL", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
                                } else if (landingTab.equals("INFO")) {
                                    int pos = TextUtils.getIndexByTabname("INFO", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, EventDetailV2.class);
                                } else if (landingTab.equals("PROFILE")) {
                                    int pos = TextUtils.getIndexByTabname("PROFILE", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, MoreActivity.class);
                                } else if (landingTab.equals("COMMUNITY")) {
                                    int pos = TextUtils.getIndexByTabname("COMMUNITY", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
                                } else if (landingTab.equals("MESSAGES")) {
                                    int pos = TextUtils.getIndexByTabname("MESSAGES", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, MessagesInboxActivity.class);
                                } else if (landingTab.equals("RESOURCES")) {
                                    int pos = TextUtils.getIndexByTabname("RESOURCES", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, ResourcesMainActivity.class);
                                } else if (landingTab.equals("TOPICS")) {
                                    int pos = TextUtils.getIndexByTabname("TOPICS", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, TopicsActivity.class);
                                } else if (landingTab.equals("SETTINGS")) {
                                    int pos = TextUtils.getIndexByTabname("SETTINGS", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, SettingsActivity.class);
                                } else if (landingTab.equals("MAPS")) {
                                    int pos = TextUtils.getIndexByTabname("MAPS", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, MapActivity.class);
                                } else {
                                    int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                                    AppController.setTabPosition(pos);
                                    i = new Intent(EventListActivity_v2.this, ScheduleActivity.class);
                                }
                                // This path keeps the list activity running beneath the event and
                                // uses the flip animation, unlike dataDownloaded, which finishes
                                // the list.
                                startActivity(i);
                                overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the event's downloaded plan into local favourites. Each plan entry with a non-empty
     * activity id is matched against the event's activities by id, ignoring case; a match is
     * marked favourite, added through the data manager, appended to AppController.fav_activities
     * unless an entry with that id is already there, and given an alarm. Example: plan [A, B] with
     * activities [A, C] marks only A.
     */
    private void AddPreMyPlan(EventData eventData) {
        if (eventData == null || eventData.getMyPlan() == null || eventData.getMyPlan().isEmpty())
            return;
        for (MyPlanActivities activity : eventData.getMyPlan()) {
            if (activity == null || activity.getActivityId() == null || activity.getActivityId().equalsIgnoreCase(""))
                continue;
            // An event without activities skips every plan entry.
            if (eventData.getActivities() == null || eventData.getActivities().isEmpty())
                continue;
            for (EventDataActivities eventDataActivity : eventData.getActivities()) {
                if (eventDataActivity == null)
                    continue;
                if (eventDataActivity.getId().equalsIgnoreCase(activity.getActivityId())) {
                    eventDataActivity.setFavourite(true);
                    DALDENIXDataManager.getDALDENIXManager().addtoFavActivity(activity.getActivityId());
                    boolean isListed=false;
                    // The favourites list is scanned by exact id so repeated downloads of the same
                    // event do not append the activity again.
                    for (EventDataActivities eventActivities:AppController.getFav_activities()) {
                        if(eventActivities.getId().equals(activity.getActivityId())) {
                            isListed=true;
                            break;
                        }
                    }
                    if(!isListed) {
                        AppController.fav_activities.add(eventDataActivity);
                    }

                    UtilActivityAlarms.AddAlarm(eventDataActivity, this);
                }
            }
        }
    }
    /**
     * Reopens AppController's current event at its landing screen without animation, after
     * badging, applying the theme and storing the event id in the preference. Nothing happens
     * while the static event-poll flag is set, or when the event has no landing screen configured;
     * here an empty landing screen does not fall back to the program tab.
     */
    private void openLastOpenedEvent() {
        if(!AppController.isEventPoll){
        EventData ed = DALDENIXDataManager.getDALDENIXManager().getEventData(AppController.getEventId());
        int badgecount = NotificationsUtils.getUnreadNotificationCount(EventListActivity_v2.this, ed);
        if (badgecount > 0) {
            Log.d("Badge Count", badgecount + "");
            ShortcutBadger.with(getApplicationContext()).count(badgecount);
        }

        if (ed != null && ed.getEventConfiguration() != null && ed.getEventConfiguration().getThemeId() != null && !ed.getEventConfiguration().getThemeId().equals("")) {
            AppController.setEventTheme(ed.getEventConfiguration().getThemeId());
        }
        // The preference is written only when there is a current event id, and the event is made
        // current again from its own id.
        if (ed != null && ed.getEventConfiguration() != null && ed.getEventConfiguration().getLanding_screen() != null && !ed.getEventConfiguration().getLanding_screen().equalsIgnoreCase("")) {
            if (AppController.getEventId() != null && !AppController.getEventId().equalsIgnoreCase(""))
                UtilFunctions.setPreference(getApplicationContext(), AppController.getEventId());
            String landingTab = ed.getEventConfiguration().getLanding_screen();
            AppController.setEventId(ed.getId());
            Intent i = new Intent();
            ArrayList<EventevntConfigTabs> moreList = null;
            if (ed != null && ed.getEventConfiguration() != null) {
                moreList = ed.getEventConfiguration().getTabs();
            }
            if (landingTab.equals("ALERTS")) {
                int pos = TextUtils.getIndexByTabname("ALERTS", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, NotificationActivity.class);
            } else if (landingTab.equals("PROGRAM")) {
                int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, ScheduleActivity.class);
                i.putExtra("activity", "");
            } else if (landingTab.equals("EXPO")) {
                int pos = TextUtils.getIndexByTabname("EXPO", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
            } else if (landingTab.equals("DISCOVER")) {
                int pos = TextUtils.getIndexByTabname("DISCOVER", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
            } else if (landingTab.equals("FEEDS")) {
                int pos = TextUtils.getIndexByTabname("FEEDS", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, FeedListActivity.class);
            } else if (landingTab.equals("PERSONNEL")) {
                int pos = TextUtils.getIndexByTabname("PERSONNEL", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
            } else if (landingTab.equals("INFO")) {
                int pos = TextUtils.getIndexByTabname("INFO", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, EventDetailV2.class);
            } else if (landingTab.equals("PROFILE")) {
                int pos = TextUtils.getIndexByTabname("PROFILE", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, MoreActivity.class);
            } else if (landingTab.equals("COMMUNITY")) {
                int pos = TextUtils.getIndexByTabname("COMMUNITY", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, DiscoverActivity.class);
            } else if (landingTab.equals("MESSAGES")) {
                int pos = TextUtils.getIndexByTabname("MESSAGES", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, MessagesInboxActivity.class);
            } else if (landingTab.equals("RESOURCES")) {
                int pos = TextUtils.getIndexByTabname("RESOURCES", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, ResourcesMainActivity.class);
            } else if (landingTab.equals("TOPICS")) {
                int pos = TextUtils.getIndexByTabname("TOPICS", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, TopicsActivity.class);
            } else if (landingTab.equals("SETTINGS")) {
                int pos = TextUtils.getIndexByTabname("SETTINGS", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, SettingsActivity.class);
            } else if (landingTab.equals("EXHIBITORS")) {
                int pos = TextUtils.getIndexByTabname("EXHIBITORS", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, SpeakerSponserExibitorListingActivity.class);
                i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_EXIBITOR);
                i.putExtra("mainTab", true);
                String titleTemp = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE);
                if (titleTemp == null || titleTemp.equalsIgnoreCase("")) {
                    titleTemp = EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE_VAL;
                }
                i.putExtra("listingTitle", titleTemp);
            } else if (landingTab.equals("SPONSORS")) {
                int pos = TextUtils.getIndexByTabname("SPONSORS", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, SponsorListingActivity.class);
                i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_SPONSOR);
                i.putExtra("mainTab", true);
                String title = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE);
                if (title == null || title.equalsIgnoreCase("")) {
                    title = EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE_VAL;
                }
                i.putExtra("listingTitle", title);
            } else if (landingTab.equals("MAPS")) {
                int pos = TextUtils.getIndexByTabname("MAPS", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, MapActivity.class);
            } else {
                int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                AppController.setTabPosition(pos);
                i = new Intent(EventListActivity_v2.this, ScheduleActivity.class);
            }
            // The no-animation flag and the zero transition make the event screen replace the list
            // without a visible switch; the list is not finished, so back returns to it.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            overridePendingTransition(0, 0);
        }
    }
    }

    /**
     * Runs on the UI thread after the push sync. It sets the alerts tab position, finds the alert
     * whose id matches the push's object id ignoring case, and opens its detail with title,
     * summary, read state, formatted time and link data; the first match ends the search. With no
     * match only the spinner hides.
     */
    @Override
    public void syncCompleted(SyncMain syncMain) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    circular_progress_view.setVisibility(View.GONE);
                    EventData eventData = DALDENIXDataManager.getDALDENIXManager().getEventData(AppController.getSnsPushParser().getEventId());
                    String objectId = AppController.getSnsPushParser().getObjectId();

                    if (eventData != null && eventData.getEventConfiguration() != null) {
                        moreList = eventData.getEventConfiguration().getTabs();
                    }
                    // The tab position points at the alerts tab whether or not a matching alert is
                    // found.
                    int pos = TextUtils.getIndexByTabname("ALERTS", moreList);
                    AppController.setTabPosition(pos);
                    if (eventData != null && eventData.getAlerts() != null) {
                        for (EventDataAlerts alert : eventData.getAlerts()) {
                            if (alert != null) {
                                if (alert.getId().equalsIgnoreCase(objectId)) {
                                    Intent i = new Intent(EventListActivity_v2.this, NotificationDetail.class);
                                    i.putExtra("description", alert.getSummary());
                                    i.putExtra("alertTitle", alert.getTitle());

                                    // Put isRead extra in intent.
                                    if (alert.isRead()) {
                                        // The read state is taken before setIsRead runs below, so
                                        // the detail screen gets the state from before this open.
                                        i.putExtra("isRead", "true");
                                    } else {
                                        i.putExtra("isRead", "false");
                                    }

                                    // The start time is shown as a long date, a colon and a
                                    // 12-hour time; a time part of 13:30:00 ends in ": 1:30 pm".
                                    Date date = stringToDate(alert.getStartDate(), alert.getType());
                                    SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy");
                                    SimpleDateFormat sdftime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    sdf.setTimeZone(TimeZone.getDefault());
                                    sdftime.setTimeZone(TimeZone.getDefault());
                                    String dateAndTime = sdf.format(date) + ": " + getTime(sdftime.format(date));
                                    i.putExtra("type", NotificationConstants.pushNotifications);

                                    i.putExtra("dateAndTime", dateAndTime);
                                    i.putExtra("linkType", alert.getLinkType());
                                    i.putExtra("linkId", alert.getLinkId());
                                    startActivity(i);

                                    // Mark as read, then badge the alerts still unread.
                                    NotificationsUtils.setIsRead(EventListActivity_v2.this, eventData, alert.getId());
                                    int badgecount = NotificationsUtils.getUnreadNotificationCount(EventListActivity_v2.this, eventData);
                                    if (badgecount > 0) {
                                        Log.d("Badge Count", badgecount + "");
                                        ShortcutBadger.with(EventListActivity_v2.this).count(badgecount);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A sync error only hides the spinner; no alert opens and the push flags were already reset in
     * onResume.
     */
    @Override
    public void syncError(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                circular_progress_view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Parses an alert date with pattern yyyy-MM-dd HH:mm:ss after replacing each "Z". Alerts of
     * the server-push type are read as UTC, all other types in the device zone. On a
     * ParseException the trace is printed and null is returned.
     */
    public Date stringToDate(String date, String type) {
        String s = date.replace("Z", "-0");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;

        if (type.equalsIgnoreCase(EventConstants.SERVER_PUSH_NOTIFICATION))
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            d = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a 12-hour time. Example: a time part of 13:30:00
     * gives hour 13, 13 % 12 = 1, so "1:30 pm"; an empty or null input gives an empty string.
     */
    private String getTime(String time) {
        String[] start_time = null;
        if (time != null && !time.equals("")) {
            start_time = time.split(" ");
        }

        String s_time = "";

        if (start_time != null && !start_time.equals("")) {
            // Index 1 is the time after the space; an hour whose remainder by 12 is 0 shows as 12,
            // so 00:05 gives "12:05 am" and 12:00 gives "12:00 pm".
            String[] s_t_hour = start_time[1].split(":");
            String formatted_start_time = time_slot_am_pm(s_t_hour[0]);

            if ((Integer.parseInt(s_t_hour[0]) % 12) == 0) {
                s_time = "12:" + s_t_hour[1] + " " + formatted_start_time;
            } else {
                s_time = (Integer.parseInt(s_t_hour[0]) % 12) + ":" + s_t_hour[1] + " " + formatted_start_time;
            }
        }

        return s_time;
    }

    /**
     * Hours below 12 are "am" and the rest "pm", so "00" gives am and "12" gives pm; a non-numeric
     * hour makes parseInt throw NumberFormatException.
     */
    public String time_slot_am_pm(String time) {
        String am_pm;
        if (Integer.parseInt(time) < 12) {
            am_pm = "am";
        } else {
            am_pm = "pm";
        }
        return am_pm;
    }

    /**
     * A body is stored through the data manager, then dataDownloaded routes to the landing screen
     * and finishes this activity, and only after that is the event added to the app's event list
     * when missing. The list entry copies banner, configuration, dates, time zone, id, languages,
     * organizer, tracks and venue from the body.
     */
    @Override
    public void onResponse(Call<EventData> call, Response<EventData> response) {
        // Save the downloaded event data.
        try {
            // A null body (an error answer) leaves the current event as it is; dataDownloaded
            // does nothing for null.
            if (response.body() != null) {
                DALDENIXDataManager.getDALDENIXManager().setEventData(response.body());
                DALDENIXDataManager.getDALDENIXManager().parseAndSaveEventData(response.body());
            }
            dataDownloaded(response.body());
            if (response.body() != null) {
                EventData e = response.body();
                AppConfigEvent listEvent = new AppConfigEvent();
                listEvent.setBanner(e.getBanner());
                listEvent.setEventConfiguration(e.getEventConfiguration());
                listEvent.setEventDates(e.getEventDates());
                listEvent.setEventTimeZone(e.getEventTimeZone());
                listEvent.setId(e.getId());
                listEvent.setMultiLingual(e.getMultiLingual());
                listEvent.setOrganizerId(e.getOrganizerId());
                listEvent.setSelected_language(e.getSelected_language());
                listEvent.setTracks(e.getTracks());
                listEvent.setVenue(e.getVenue());
                // The check is by event id, so an event already in the app data is not appended
                // again on a repeated download.
                if (!DALDENIXDataManager.getDALDENIXManager().isAppDataAvailable(e.getId())) {
                    AppData appData = DALDENIXDataManager.getDALDENIXManager().getAppData();
                    if (appData != null && appData.getEvents_list() != null) {
                        appData.getEvents_list().add(listEvent);
                        DALDENIXDataManager.getDALDENIXManager().parseAndSaveAppData(appData);
                    }
                }
            }
            // Whatever the answer, the spinner hides and the list is usable again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    circular_progress_view.setVisibility(View.GONE);
                    BlockClick.enableDisableView(event_list_root_layout, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request only hides the spinner and re-enables the list; nothing is shown to the
     * user and the link is not requested again.
     */
    @Override
    public void onFailure(Call<EventData> call, Throwable t) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                circular_progress_view.setVisibility(View.GONE);
                BlockClick.enableDisableView(event_list_root_layout, true);
            }
        });
    }
    /**
     * Handles a newly available event: makes it current, applies plan favourites, badge, theme and
     * unread count, registers the stored user as participant, then starts the topic screen or the
     * landing screen and finishes this activity, and last logs an analytics record. A null event
     * does nothing. The event must have a configuration with at least one tab, since both are read
     * without a check.
     */
    private void dataDownloaded(EventData eventData) {
        if (eventData != null) {
            TextUtils.genericNavigation(eventData);
            AddPreMyPlan(eventData);
            AppController.setEventId(eventData.getId());
            String landingTab = "";
            int badgecount = NotificationsUtils.getUnreadNotificationCount(EventListActivity_v2.this, eventData);
            if (badgecount > 0) {
                Log.d("Badge Count", badgecount + "");
                ShortcutBadger.with(getApplicationContext()).count(badgecount);
            }
            if (eventData.getEventConfiguration().getLanding_screen() != null && !eventData.getEventConfiguration().getLanding_screen().equals("")) {
                landingTab = eventData.getEventConfiguration().getLanding_screen();
            }

            EventConfiguration eventConfig = eventData.getEventConfiguration();
            if (eventConfig.getThemeId() != null && !eventConfig.getThemeId().equals("")) {
                AppController.setEventTheme(eventConfig.getThemeId());
            }

            ArrayList<EventevntConfigTabs> eventTabs = eventConfig.getTabs();
            EventevntConfigTabs tabs = eventTabs.get(0);
            // Completes the link-download state set in branchInit: 2 becomes 1.
            if (AppController.isBranchIO == 2) {
                AppController.setIsBranchIO(1);
            }
            if (eventData.getAlerts() != null && eventData.getAlerts().size() > 0) {
                int count = 0;
                for (EventDataAlerts eda : eventData.getAlerts()) {
                    if (!eda.getEverntUIAlertItems().isRead()) {
                        count++;
                    }
                }
                AppController.setUnReadAlerts(count);
            }

            // The user is added as a participant only when a user id is stored under userProfileID
            // and the event has an id; the third argument is an empty string.
            SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            String userId = sharedpreferences.getString(userProfileID, "");
            if (userId != null && !userId.equalsIgnoreCase("") && eventData.getId() != null && !eventData.getId().equalsIgnoreCase("")) {
                EventAttendeeDataManager.getUserProfileDataManager().addParticipantOnServer(eventData.getId(), userId, "");
            }
            // When the event has topics and its CHOOSE_TOPIC screen is set to show on event start,
            // the topic selection screen opens instead, carrying the landing tab so the landing
            // screen is not lost.
            if (eventData != null && eventData.getTopics() != null && !eventData.getTopics().isEmpty() && eventData.getEventConfiguration().getScreensConfiguration().getCHOOSE_TOPIC().getShowScreenOnEventStart() != null
                    && eventData.getEventConfiguration().getScreensConfiguration().getCHOOSE_TOPIC().getShowScreenOnEventStart()) {
                Intent i = new Intent(this, TopicSelectionAfterJoinEventScreen.class);
                i.putExtra("eventId", eventData.getId());
                i.putExtra("landingTab", landingTab);
                startActivity(i);
                finish();
            } else {
                // Same landing mapping as in branchInit and openLastOpenedEvent, with the PROGRAM
                // fallback; this path finishes the list after starting the screen.
                Intent i = new Intent();
                if (eventData != null && eventData.getEventConfiguration() != null) {
                    moreList = eventData.getEventConfiguration().getTabs();
                }
                if (landingTab.equals("ALERTS")) {
                    int pos = TextUtils.getIndexByTabname("ALERTS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, NotificationActivity.class);
                } else if (landingTab.equals("PROGRAM")) {
                    int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, ScheduleActivity.class);
                    i.putExtra("activity", "");
                } else if (landingTab.equals("EXPO")) {
                    int pos = TextUtils.getIndexByTabname("EXPO", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, DiscoverActivity.class);
                } else if (landingTab.equals("DISCOVER")) {
                    int pos = TextUtils.getIndexByTabname("DISCOVER", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, DiscoverActivity.class);
                } else if (landingTab.equals("FEEDS")) {
                    int pos = TextUtils.getIndexByTabname("FEEDS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, FeedListActivity.class);
                } else if (landingTab.equals("PERSONNEL")) {
                    int pos = TextUtils.getIndexByTabname("PERSONNEL", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, DiscoverActivity.class);
                } else if (landingTab.equals("INFO")) {
                    int pos = TextUtils.getIndexByTabname("INFO", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, EventDetailV2.class);
                } else if (landingTab.equals("PROFILE")) {
                    int pos = TextUtils.getIndexByTabname("PROFILE", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, MoreActivity.class);
                } else if (landingTab.equals("COMMUNITY")) {
                    int pos = TextUtils.getIndexByTabname("COMMUNITY", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, DiscoverActivity.class);
                } else if (landingTab.equals("MESSAGES")) {
                    int pos = TextUtils.getIndexByTabname("MESSAGES", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, MessagesInboxActivity.class);
                } else if (landingTab.equals("RESOURCES")) {
                    int pos = TextUtils.getIndexByTabname("RESOURCES", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, ResourcesMainActivity.class);
                } else if (landingTab.equals("TOPICS")) {
                    int pos = TextUtils.getIndexByTabname("TOPICS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, TopicsActivity.class);
                } else if (landingTab.equals("EXHIBITORS")) {
                    int pos = TextUtils.getIndexByTabname("EXHIBITORS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, SpeakerSponserExibitorListingActivity.class);
                    i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_EXIBITOR);
                    i.putExtra("mainTab", true);
                    String titleTemp = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE);
                    if (titleTemp == null || titleTemp.equalsIgnoreCase("")) {
                        titleTemp = EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE_VAL;
                    }
                    i.putExtra("listingTitle", titleTemp);
                } else if (landingTab.equals("SPONSORS")) {
                    int pos = TextUtils.getIndexByTabname("SPONSORS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, SponsorListingActivity.class);
                    i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_SPONSOR);
                    i.putExtra("mainTab", true);
                    String title = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE);
                    if (title == null || title.equalsIgnoreCase("")) {
                        title = EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE_VAL;
                    }
                    i.putExtra("listingTitle", title);
                } else if (landingTab.equals("SETTINGS")) {
                    int pos = TextUtils.getIndexByTabname("SETTINGS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, SettingsActivity.class);
                } else if (landingTab.equals("MAPS")) {
                    int pos = TextUtils.getIndexByTabname("MAPS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, MapActivity.class);
                } else {
                    int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(this, ScheduleActivity.class);
                }
                startActivity(i);
                finish();
            }
            // The analytics record is logged after navigation, with generator SYSTEM, action
            // EVENT_DATA_DOWNLOAD and the event's organizer and id.
            EventDataDownload analytics = new EventDataDownload();
            analytics.setGenerator("SYSTEM");
            analytics.setAction("EVENT_DATA_DOWNLOAD");
            analytics.setOrganizerId(eventData.getOrganizerId());
            String id = eventData.getId();
            Log.d("Analytics Event Id", id);
            analytics.setEventId(id);
            DALDENIXAnalyticsManager.getDALDENIXAnalyticsManager().logEvent(analytics);
        }
    }
    /**
     * Called after all views are bound. Applies the configured texts, with built-in defaults, to
     * the title, the two search fields and the search button.
     */
    public void setUpDynamicTexts() {
        AppTextUtils.SetTexts("EVENT_SCREEN_TITLE", "Events", app_bar_title);
        // The search fields take their configured texts through SetTextsEdit and the button
        // through SetTexts, each falling back to the AppConstants default.
        AppTextUtils.SetTextsEdit(AppConstants.EVENT_SEARCH_LOCATION,AppConstants.EVENT_SEARCH_LOCATION_VAL,location);
        AppTextUtils.SetTextsEdit(AppConstants.EVENT_SEARCH_KEYWORD,AppConstants.EVENT_SEARCH_KEYWORD_VAL,keyword);
        AppTextUtils.SetTexts(AppConstants.EVENT_SEARCH_BUTTON_TEXT,AppConstants.EVENT_SEARCH_BUTTON_TEXT_VAL,search_btn);
    }
}
