/*
 * Shows a paged list of attendees, either for the whole event or for one session, in a ListView
 * with a bottom tab bar. Intent extras pick the mode: a non-empty controlType means event mode,
 * fed by EventAttendeeDataManager through iEventAttendeeDataListener callbacks; otherwise a
 * non-empty sessionId means session mode, read from that session's attendees inside the cached
 * EventData and refreshed through DALDENIXAttendeeManager. Both modes share
 * sessionParticipantDetails, the list-view adapter, pageNumber and the loading flag: onScroll
 * calls additems when the end of the list shows and loading is false, and the result handlers set
 * loading again. A bus subscription, opened in onResume and closed in onPause, keeps the unread
 * badge on the ALERTS tab current.
 */
package com.app.iqvis.nvolv.Event.Tabs.Attendees.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Activities.SuperBase.v2.FanOutServiceForActivityTab;
import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.App.Utils.v2.AppTextUtils;
import com.app.iqvis.nvolv.App.Utils.v2.FontUtils;
import com.app.iqvis.nvolv.CustomViews.v2.GenericSectionObject;
import com.app.iqvis.nvolv.Event.Constants.EventConstants;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter.AttendeeActivityAdapter;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter.AttendeeListViewAdapter;
import com.app.iqvis.nvolv.Event.Tabs.Notification.Utils.NotificationsUtils;
import com.app.iqvis.nvolv.Event.Tabs.Topics.TopicSelectionCallback;
import com.app.iqvis.nvolv.Event.Utils.TextUtils;
import com.app.iqvis.nvolv.R;
import com.app.iqvis.nvolv.RXEventBus.EventBusModels.NotificationCountEvent;
import com.app.iqvis.nvolv.RXEventBus.MainBus.MainBus;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.daldenix.attendi.v2.EventAttendeeDataManager;
import com.daldenix.attendi.v2.DALDENIXAttendeeManager;
import com.daldenix.attendi.v2.iEventAttendeeDataListener;
import com.daldenix.listeners.AttendeeListener;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataActivities;
import com.daldenix.model.eventdata.EventevntConfigTabs;
import com.daldenix.model.eventdata.v2.ParticipantData;
import com.daldenix.model.eventdata.v2.ParticipantDetail;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

/**
 * Implements TopicSelectionCallback for taps delivered as GenericSectionObject, and
 * iEventAttendeeDataListener so that additems can route event-mode pages back to this activity.
 */
public class AttendeesList extends AppCompatActivity implements TopicSelectionCallback, iEventAttendeeDataListener {

    private TextView app_bar_title;
    int myPosition;
    private ImageView back_btn;

    private AttendeeActivityAdapter attendeeActivityAdapter;
    private ListView attendee_list;

    private TextView empty;
    private EventData eventData;
    ImageView btn_search;
    ProgressDialog dialog;

    private String sessionId = "";
    private String isSessionAttendee = "";
    private String controlType = "";
    /**
     * Keeps page requests from overlapping: onScroll calls additems only while this is false and
     * sets it true just before the call. Result handlers, errors and onResume set it again.
     */
    private boolean loading = false;

    LinearLayoutManager mLayoutManager;
    int pastVisiblesItems;
    int totalItemCount;
    int visibleItemCount;

    private ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    /**
     * Read when the activity object is constructed, before onCreate runs; it colours the status
     * bar and is the bottom bar's accent colour when non-empty.
     */
    String popColor = TextUtils.getColor(this, EventConstants.THEME_POPUP_COLOR);
    private AHBottomNavigation bottomNavigation;
    /**
     * Unread alert count shown as a badge on the ALERTS tab; zero means no badge is set in initUI.
     */
    int unReadNotificationCount = 0;

    Context selfContext;

    int popColorN;
    int activeColor, inactiveColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting the status bar colour needs API 21 (Lollipop) or later, so older devices keep
        // the default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(popColor));
        }

        setContentView(R.layout.activity_attendees_list);

        selfContext = this;

        popColorN = TextUtils.getColorFrom(selfContext, EventConstants.THEME_POPUP_COLOR, R.color.themer_v2_orange_color_default);
        activeColor = TextUtils.getColorFrom(selfContext, EventConstants.HEADER_ITEM_ACTIVE, R.color.white);
        inactiveColor = TextUtils.getColorFrom(selfContext, EventConstants.HEADER_ITEM_INACTIVE, R.color.white);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(popColorN);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View customView = getLayoutInflater().inflate(R.layout.custom_attendeess_action_bar, null);
        getSupportActionBar().setCustomView(customView);
        // The inflated custom view sits inside the toolbar; zeroing the toolbar's content insets
        // lets the custom bar reach both edges.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        back_btn = (ImageView) customView.findViewById(R.id.back_btn);
        app_bar_title = (TextView) customView.findViewById(R.id.app_bar_title);
        app_bar_title.setTypeface(FontUtils.khulaBoldFont(this));

        app_bar_title.setTextColor(inactiveColor);

        empty = (TextView) findViewById(R.id.empty);
        empty.setTypeface(FontUtils.khulaRegularFont(this));


        btn_search = (ImageView) customView.findViewById(R.id.btn_search);

        btn_search.setColorFilter(inactiveColor);

        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);

        // Must run after app_bar_title, empty and dialog are assigned, because it writes
        // configured texts into all three.
        setUpDynamicTexts();

        eventData = DALDENIXDataManager.getDALDENIXManager().getEventData();
        unReadNotificationCount = NotificationsUtils.getUnreadNotificationCount(this, eventData);

        if(FanOutServiceForActivityTab.getSuperBaseActivity() != null && eventData != null) {
            FanOutServiceForActivityTab.getSuperBaseActivity().initiateWebViewForFeed(eventData.getId());
        }

        // One list object starts in both adapters, but only the list-view adapter is attached to
        // the ListView, so later pages go through attendeeListViewAdapter.
        sessionParticipantDetails = new ArrayList<>();
        attendeeActivityAdapter = new AttendeeActivityAdapter(AttendeesList.this, sessionParticipantDetails);
        attendeeListViewAdapter = new AttendeeListViewAdapter(AttendeesList.this, sessionParticipantDetails);

        attendee_list = (ListView) findViewById(R.id.attendee_list);
        attendee_list.setAdapter(attendeeListViewAdapter);

        // Each missing extra defaults to "", and the mode checks below compare against "".
        if (getIntent() != null) {
            sessionId = getIntent().getExtras().getString("sessionId", "");
            isSessionAttendee = getIntent().getExtras().getString("isSessionAttendee", "");
            controlType = getIntent().getExtras().getString("controlType", "");
        }

        initUI(bottomNavigationItems);

        if (controlType != null && !controlType.equalsIgnoreCase("")) {

            // Registered before the local lookup so that a cached result can be delivered to it.
            // Later, additems swaps this listener for the activity itself.
            EventAttendeeDataManager.getUserProfileDataManager().setIeventAttendeeDataListener(new iEventAttendeeDataListener() {
                @Override
                public void attendeeDataRecieved(final ParticipantData participantData) {
                    if(participantData != null && participantData.getData() != null && !participantData.getData().isEmpty()) {

                        if(sessionParticipantDetails == null) {
                            sessionParticipantDetails.clear();
                        } else {
                            // The field now points at a fresh list, so the adapter must be handed
                            // the new reference (done on the UI thread below) or it would keep
                            // showing the old one.
                            sessionParticipantDetails = new ArrayList<>();
                        }
                        sessionParticipantDetails.addAll(participantData.getData());
                        idcount = sessionParticipantDetails.size() - 1;
                        pageNumber = 0;
                        // pageNumber becomes the number of 10-item pages held, rounded up: 25
                        // attendees gives i = 0, 10, 20 and pageNumber 3.
                        for (int i = 0; i < sessionParticipantDetails.size(); i += 10) {
                            pageNumber++;
                        }
                        // A freshly loaded list allows the next scroll to the end to request
                        // another page.
                        loading = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                attendeeListViewAdapter.setSessionParticipantDetails(sessionParticipantDetails);
                                attendeeListViewAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                @Override
                public void attendeeDataError(Exception e) {

                }

                @Override
                public void attendeeDataSucess(String status) {

                }
            });

            EventAttendeeDataManager.getUserProfileDataManager().getEventAttendeeFromLocal(AppController.getEventId());
            // Nothing cached: the first page comes from the server, and the empty text follows the list.
            if (sessionParticipantDetails.isEmpty()) {
                attendee_list.setEmptyView(empty);
                // The empty page argument and size "10" ask for the first page; setEmptyView makes
                // the ListView show the empty text whenever its adapter has no rows.
                EventAttendeeDataManager.getUserProfileDataManager().getEventParticipants(AppController.getEventId(), "", "10", "event");
            }
        } else if (!sessionId.equalsIgnoreCase("")) {
            setSessionAttendeesList();
        }


        // Reflects the list as it stands right after setup; in session mode it is already filled
        // from eventData at this point.
        if (sessionParticipantDetails != null && !sessionParticipantDetails.isEmpty()) {
            empty.setVisibility(View.GONE);

        } else {
            empty.setVisibility(View.VISIBLE);
        }


        // Event mode opens the event-wide search; session mode opens the session search with
        // sessionId; with neither set, the tap does nothing.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlType != null && !controlType.equalsIgnoreCase("")) {
                    Intent intent = new Intent(AttendeesList.this, AttendeeEventLevelSearch.class);
                    startActivity(intent);
                } else if (sessionId != null && !sessionId.equalsIgnoreCase("")) {
                    Intent i = new Intent(AttendeesList.this, AttendeeSearch.class);
                    i.putExtra("sessionId", sessionId);
                    startActivity(i);
                }
            }
        });

        attendee_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes sessionParticipantDetails directly, so that list must
                // stay in the same order as the adapter's rows.
                String attendeeId = sessionParticipantDetails.get(position).getId();
                if (attendeeId != null) {
                    Intent i = new Intent(AttendeesList.this, AttendeeDetailV2.class);
                    // The id is always sent; isSessionAttendee and sessionId are added only when
                    // the extra was "true", and rUserName only when the attendee has a primary
                    // user with a username.
                    if (isSessionAttendee.equalsIgnoreCase("true")) {
                        i.putExtra("id", attendeeId);
                        i.putExtra("isSessionAttendee", "true");
                        i.putExtra("sessionId", sessionId);
                        if (sessionParticipantDetails.get(position).getPrimarySinchUser() != null && sessionParticipantDetails.get(position).getPrimarySinchUser().getUsername() != null) {
                            i.putExtra("rUserName", sessionParticipantDetails.get(position).getPrimarySinchUser().getUsername());
                        }
                    } else {
                        i.putExtra("id", attendeeId);
                        if (sessionParticipantDetails.get(position).getPrimarySinchUser() != null && sessionParticipantDetails.get(position).getPrimarySinchUser().getUsername() != null) {
                            i.putExtra("rUserName", sessionParticipantDetails.get(position).getPrimarySinchUser().getUsername());
                        }
                    }
                    AttendeesList.this.startActivity(i);
                }
            }
        });

        back_btn.setColorFilter(inactiveColor);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        attendee_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // load the next page once the end of the list is reached
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    // Example: first visible row 15 with 5 rows visible out of 20 gives 15 + 5 ==
                    // 20, so the end is showing. A total of zero is skipped, so an empty list
                    // never triggers a request from here.
                    if (totalItemCount != 0) {
                        if (loading) {

                        } else {
                            loading = true;
                            additems();
                        }

                    }
                }
            }
        });
    }

    int pageNumber = 0;
    /**
     * Index of the last attendee held, size - 1, so -1 when the list is empty; being static, it is
     * shared by every instance of this activity.
     */
    public static int idcount = 0;

    /**
     * Requests the next page of 10 attendees. Event mode goes through EventAttendeeDataManager;
     * session mode goes through DALDENIXAttendeeManager and rebuilds from eventData.
     */
    private void additems() {
        if (controlType != null && !controlType.equalsIgnoreCase("")) {
            // Asks for page pageNumber with 10 per page, where pageNumber was last set from the
            // count held when a result arrived.
            EventAttendeeDataManager.getUserProfileDataManager().getEventParticipants(eventData.getId(), String.valueOf(pageNumber), "10", "event");

            // From here on, event-mode results reach this activity's own attendeeDataRecieved and
            // attendeeDataError instead of the anonymous listener from onCreate.
            EventAttendeeDataManager.getUserProfileDataManager().setIeventAttendeeDataListener(this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            });
        } else {
            // Note the argument order here: size "10" comes before the page number, the reverse of
            // the event-mode call.
            DALDENIXAttendeeManager.getDALDENIXAttendeeManager().getSessionParticipants(sessionId, "10", String.valueOf(pageNumber), "session", eventData.getId());

            DALDENIXAttendeeManager.getDALDENIXAttendeeManager().setAttendeeDeleteListener(new AttendeeListener() {
                @Override
                public void onAttendeeDeleted(String response) {
                }

                @Override
                public void onAttendeeDeleteError(String errorMessage) {
                }

                @Override
                public void onAttendeeAddedToSession(String res) {
                }

                @Override
                public void onAttendeeAddedToSessionError(String res) {
                }

                // The response string is not used; the list is rebuilt from the EventData held by
                // DALDENIXDataManager, which is fetched again below.
                @Override
                public void dataRecieved(String res) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The size before the rebuild decides whether this page added
                            // anything.
                            int held = sessionParticipantDetails.size();
                            sessionParticipantDetails.clear();
                            if (controlType != null && !controlType.equalsIgnoreCase("")) {

                            } else {
                                eventData = DALDENIXDataManager.getDALDENIXManager().getEventData();
                                setSessionAttendeesList();
                                if (dialog.isShowing())
                                    dialog.dismiss();
                            }
                            // If the rebuild gave no new attendees, loading stays true and further
                            // scrolls stop requesting: 20 held and 20 rebuilt gives true; 20 held
                            // and 30 rebuilt gives false.
                            loading = sessionParticipantDetails.size() == held;
                            attendeeListViewAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void exception(String errorMessage) {
                    // A failed page lets the next scroll to the end ask again.
                    loading = false;
                }
            });
        }
    }

    public void setUpDynamicTexts() {

        TextUtils.SetTexts(EventConstants.DISCOVER_VIEW_ATTENDEE_SCREEN_HEADER_TITLE, EventConstants.DISCOVER_VIEW_ATTENDEE_SCREEN_HEADER_TITLE_VAL, app_bar_title);

        TextUtils.SetProgressDilogues(EventConstants.DISCOVER_VIEW_ATTENDEE_SCREEN_LOADING_TEXT, EventConstants.DISCOVER_VIEW_ATTENDEE_SCREEN_LOADING_TEXT_VAL, dialog);

        TextUtils.SetTexts(EventConstants.ATTENDEE_LIST_EMPTY_TEXT, EventConstants.ATTENDEE_LIST_EMPTY_TEXT_VAL, empty);
    }

    /**
     * Fills the bottom bar from the shared item list held by AppController, selects the remembered
     * tab, colours it and places the unread badge; navigation taps are handled by
     * TextUtils.genericNavigationClick.
     */
    protected void initUI(ArrayList<AHBottomNavigationItem> bottomNavigationItems) {

        ArrayList<EventevntConfigTabs> moreList = DALDENIXDataManager.getDALDENIXManager().getEventData().getEventConfiguration().getTabs();
        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.setForceTitlesDisplay(true);
        // Create items

        this.bottomNavigationItems = AppController.getBottmBarItems();

        // Add items
        bottomNavigation.addItems(this.bottomNavigationItems);
        // Index of the ALERTS tab among the configured tabs; the badge below is set only for
        // indexes 0 to 3 and a non-zero count.
        int postion = TextUtils.getIndexByTabname("ALERTS",moreList);



        myPosition = AppController.getTabPosition();

        bottomNavigation.setCurrentItem(myPosition);


        if (popColor != null && !popColor.equalsIgnoreCase("")) {

            bottomNavigation.setAccentColor(Color.parseColor(popColor));
            // The inactive colour is the same grey whichever accent colour is chosen.
            bottomNavigation.setInactiveColor(Color.parseColor("#9B9B9B"));

        } else {

            bottomNavigation.setAccentColor(Color.parseColor(AppTextUtils.DEFAULT_COLOR));
            bottomNavigation.setInactiveColor(Color.parseColor("#9B9B9B"));

        }

        if(unReadNotificationCount != 0 && postion >= 0 && postion < 4) {
            bottomNavigation.setNotification(""+unReadNotificationCount, postion);
        }

        TextUtils.genericNavigationClick(AttendeesList.this, bottomNavigation, myPosition, moreList);
    }

    private void setSessionAttendeesList() {
        // Takes attendees from the first session whose id matches sessionId, ignoring case. With
        // no match the list stays as it was, and idcount is size - 1. The next page asked for is
        // the one that holds the first attendee not yet shown.
        ArrayList<EventDataActivities> sessions = eventData.getActivities();
        for (EventDataActivities session : sessions) {
            if (session != null && session.getId() != null && session.getId().equalsIgnoreCase(sessionId)) {
                sessionParticipantDetails.addAll(session.getSessionAttendees().getData());
                break;
            }
        }
        idcount = sessionParticipantDetails.size() - 1;
        // With 20 attendees shown, 20 / 10 gives page 2, counting from zero, which starts at the
        // 21st attendee; 25 shown also gives page 2.
        pageNumber = sessionParticipantDetails.size() / 10;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bus is observed on the main thread, so onNext can update the bottom bar directly.
        // The subscription is replaced on every resume and must be paired with the unsubscribe in
        // onPause.
        mainBusSubscription = MainBus.getInstance().getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Subscribers.from(mainBusSubscriber));

        // Coming back to the screen lets the next scroll to the end request a page even if the
        // last result added nothing.
        loading = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainBusSubscription.unsubscribe();
    }

    private ArrayList<ParticipantDetail> sessionParticipantDetails;
    private AttendeeListViewAdapter attendeeListViewAdapter;
    private Subscription mainBusSubscription;

    @Override
    public void onTopicClickListener(GenericSectionObject object) {
        // Acts only in event mode; it builds the same detail intent as a row tap, from the
        // participant carried by the tapped object.
        if (controlType != null && !controlType.equalsIgnoreCase("")) {
            ParticipantDetail participantDetail = object.getSessionParticipantDetail();
            if (participantDetail != null) {
                String attendeeId = participantDetail.getId();
                    Intent i = new Intent(AttendeesList.this, AttendeeDetailV2.class);
                    if (isSessionAttendee.equalsIgnoreCase("true")) {
                        i.putExtra("id", attendeeId);
                        i.putExtra("isSessionAttendee", "true");
                        i.putExtra("sessionId", sessionId);
                    } else {
                        i.putExtra("id", attendeeId);
                    }
                    if (participantDetail.getPrimarySinchUser() != null && participantDetail.getPrimarySinchUser().getUsername() != null) {
                        i.putExtra("rUserName", participantDetail.getPrimarySinchUser().getUsername());
                    }
                    startActivity(i);
                }
        }
    }

    @Override
    public void attendeeDataRecieved(ParticipantData participantData) {
        // An empty or missing page leaves the list, pageNumber and loading untouched.
        if(participantData != null && participantData.getData() != null && !participantData.getData().isEmpty()) {

            if(sessionParticipantDetails == null) {
                sessionParticipantDetails.clear();
            } else {
                sessionParticipantDetails = new ArrayList<>();
            }
            sessionParticipantDetails.addAll(participantData.getData());
            idcount = sessionParticipantDetails.size() - 1;
            pageNumber = 0;
            for (int i = 0; i < sessionParticipantDetails.size(); i += 10) {
                pageNumber++;
            }
            // Compared against the adapter's count before the new list is handed to it; when they
            // match, loading stays true and scrolling stops asking for more until onResume or an
            // error resets it.
            loading = sessionParticipantDetails.size() == attendeeListViewAdapter.getCount();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    attendeeListViewAdapter.setSessionParticipantDetails(sessionParticipantDetails);
                    attendeeListViewAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void attendeeDataError(Exception e) {
        // A failed page lets the next scroll to the end ask again.
        loading = false;
    }

    @Override
    public void attendeeDataSucess(String status) {

    }

    /**
     * Notification
     **/

    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            // Only NotificationCountEvent is handled; the count and the ALERTS tab index are read
            // again from the current EventData each time.
            if (o instanceof NotificationCountEvent) {
                EventData eventData_ = DALDENIXDataManager.getDALDENIXManager().getEventData();
                unReadNotificationCount = NotificationsUtils.getUnreadNotificationCount(AttendeesList.this, eventData_);

                int postion = TextUtils.getIndexByTabname("ALERTS", eventData_.getEventConfiguration().getTabs());
                if(bottomNavigation != null && postion >= 0 && postion < 4) {
                    // The badge goes on the ALERTS tab, as in initUI. A count of zero clears the
                    // badge.
                    bottomNavigation.setNotification(unReadNotificationCount, postion);
                }
            }
        }
    };
}
