/*
 * Shows an event-wide attendee search. Each edit or search-key press in the search box sends a
 * name query for AppController.eventId through the shared networking manager, and the reply
 * arrives at attendSearch, which shows the rows and a hit count. onCreate must run first: it loads
 * the event and the intent's session from the data manager, registers this screen as the manager's
 * listener and wires the views; onDestroy removes the listener. Both input listeners share the
 * name, eventId, type, count and pageNumber fields, which hold the last query sent.
 */
package com.app.iqvis.nvolv.Event.Tabs.Attendees.Activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Activities.SuperBase.v2.FanOutServiceForActivityTab;
import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.Event.Constants.EventConstants;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter.SearchAttendeeAdapter;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.Adapter.SearchEventAttendeeAdapter;
import com.app.iqvis.nvolv.Event.Tabs.Attendees.utils.AttendeesUtils;
import com.app.iqvis.nvolv.Event.Utils.TextUtils;
import com.app.iqvis.nvolv.R;
import com.daldenix.attendi.profile.AttendeeDetail;
import com.daldenix.attendi.profile.AttendiList;
import com.daldenix.attendi.profile.AttendiProfileResponse;
import com.daldenix.attendi.profile.IAttendiProfileListener;
import com.daldenix.attendi.profile.SingleAttendiDetail;
import com.daldenix.attendi.profile.v2.MyProfileResponse;
import com.daldenix.attendi.search.AttendiSearch;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.managers.DALDENIXNetworkingManager;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataActivities;
import com.daldenix.model.eventdata.v2.ParticipantDetail;

import java.util.ArrayList;
import java.util.List;

public class AttendeeEventLevelSearch extends AppCompatActivity implements IAttendiProfileListener {
    private SearchAttendeeAdapter adapter;
    private SearchEventAttendeeAdapter adapter2;
    private EventData eventData;
    private ArrayList<String> results;
    private EditText searchKeyword;
    private TextView cancel, count_tv;
    private ListView search_results;
    private List<ParticipantDetail> sessionParticipantDetails;
    private String sessionId = "";
    private EventDataActivities session;
    private ArrayList<ParticipantDetail> sessionParticipantDetailArrayList;
    private int attendeeCount = 0;
    private ArrayList<AttendeeDetail> eventAttendees, eventAttendees2;
    String name = "";
    String eventId = "";
    int count = 0;
    String type = "";
    String pageNumber = "";
    private AttendiSearch searchedArrayList;
    String searchedText;
    /**
     * Evaluated when the activity object is built, before onCreate runs; onCreate reads it to
     * colour the status bar on Lollipop and later.
     */
    String popColor = TextUtils.getColor(this, EventConstants.THEME_POPUP_COLOR);
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(popColor));
        }
        // A window feature must be requested before setContentView adds content, so this call has
        // to stay ahead of the next line.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_attendee_search);

        // getStringExtra gives null when the intent has no sessionId extra, and that null replaces
        // the empty default.
        if (getIntent() != null)
            sessionId = getIntent().getStringExtra("sessionId");

        if (DALDENIXDataManager.getDALDENIXManager() != null && DALDENIXDataManager.getDALDENIXManager().getEventData() != null) {
            if (DALDENIXDataManager.getDALDENIXManager().getEventData() != null && DALDENIXDataManager.getDALDENIXManager().getEventData().getActivities() != null && !DALDENIXDataManager.getDALDENIXManager().getEventData().getActivities().isEmpty()) {
                eventData = DALDENIXDataManager.getDALDENIXManager().getEventData();
                session = AttendeesUtils.getSessionObjectById(AttendeeEventLevelSearch.this, sessionId, eventData);
                // sessionParticipantDetailArrayList is set only when the session is found and has
                // at least one attendee; otherwise it stays null, and searchAttendee loops over
                // it.
                if (session != null && session.getSessionAttendees() != null && session.getSessionAttendees().getData() != null && !session.getSessionAttendees().getData().isEmpty())
                    sessionParticipantDetailArrayList = session.getSessionAttendees().getData();
                if (FanOutServiceForActivityTab.getSuperBaseActivity() != null && eventData != null)
                    FanOutServiceForActivityTab.getSuperBaseActivity().initiateWebViewForFeed(eventData.getId());
            }
        }
        // Replies to the queries below reach attendSearch only while this registration holds.
        DALDENIXNetworkingManager.getDALDENIXNetworkingManager().setiAttendiProfileListener(AttendeeEventLevelSearch.this);
        dialog = new ProgressDialog(AttendeeEventLevelSearch.this);
        dialog.setMessage("Loading !");
        dialog.setCancelable(false);
        count_tv = (TextView) findViewById(R.id.count_tv);
        searchKeyword = (EditText) findViewById(R.id.search);
        search_results = (ListView) findViewById(R.id.search_results);
        sessionParticipantDetails = new ArrayList<>();
        searchedArrayList = new AttendiSearch();
        cancel = (TextView) findViewById(R.id.cancel);
        results = new ArrayList<>();
        cancel.setTextColor(TextUtils.getColorFrom(AttendeeEventLevelSearch.this, EventConstants.THEME_POPUP_COLOR, R.color.pop_color));

        searchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed with true; any other action
                // returns false so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchedText = searchKeyword.getText().toString();
                    try {
                                name = searchKeyword.getText().toString();
                                eventId = AppController.eventId;
                                type = "event";
                                count = 1000;
                                // Unlike the text watcher, this path leaves pageNumber alone, so
                                // it sends "" before the first edit and "0" after it. No request
                                // goes out when the event id or the text is empty.
                                if (eventId != null && !eventId.equalsIgnoreCase("") && name != null && !name.equalsIgnoreCase("")) {
                                    // The rows on screen come from the attendSearch callback, not
                                    // from this return value, which is only stored in
                                    // eventAttendees.
                                    eventAttendees = DALDENIXNetworkingManager.getDALDENIXNetworkingManager().getAttendiSearch(name, eventId, type, count, pageNumber).getData();
                                }

                    } catch (Exception e) {
                        // Any exception, for instance from calling getData on a null result, is
                        // only printed, and the list keeps its current rows.
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        searchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new search starting at page "0". Only the newest search's
                // answer replaces the list in attendSearch, so the rows match the text typed.
                try {
                            name = s.toString();

                            eventId = AppController.eventId;
                            type = "event";
                            count = 1000;
                            pageNumber = "0";
                            // Typing "Jo" one letter at a time sends "J" and then "Jo". Clearing
                            // the box sends nothing, so the last rows stay on screen.
                            if (eventId != null && !eventId.equalsIgnoreCase("") && name != null && !name.equalsIgnoreCase("")) {
                                eventAttendees = DALDENIXNetworkingManager.getDALDENIXNetworkingManager().getAttendiSearch(name, eventId, type, count, pageNumber).getData();
                            }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // finishAfterTransition runs the window's exit transition before closing. It
                    // exists only from Lollipop, so older devices fall back to finish.
                    finishAfterTransition();
                } else {
                    finish();
                }

            }
        });
        search_results.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void setSessionParticipantDetails() {

    }

    /**
     * Keeps session attendees whose name contains the query, ignoring case: "an" keeps both "Anna"
     * and "Brian". Null entries and null or empty names are skipped, and an empty query keeps
     * every named attendee. The loop needs sessionParticipantDetailArrayList to have been set in
     * onCreate.
     */
    private ArrayList<ParticipantDetail> searchAttendee(String name) {
        ArrayList<ParticipantDetail> searchedArrayList = new ArrayList<>();
        for (ParticipantDetail attendeeDetail : sessionParticipantDetailArrayList) {
            if (attendeeDetail != null && attendeeDetail.getName() != null && !attendeeDetail.getName().equalsIgnoreCase("") && attendeeDetail.getName().toLowerCase().contains(name.toLowerCase())) {
                searchedArrayList.add(attendeeDetail);
            }
        }
        return searchedArrayList;
    }

    @Override
    public void myProfileCreated(MyProfileResponse myProfileResponse) {

    }

    @Override
    public void myProfileError(String s) {

    }

    @Override
    public void myProfileUpdated(MyProfileResponse myProfileResponse) {

    }

    @Override
    public void attendProfileUpdated(AttendiProfileResponse attendiProfileResponse) {

    }

    @Override
    public void attendProfileCreated(AttendiProfileResponse attendiProfileResponse) {

    }

    @Override
    public void attendProfileJoined(AttendiProfileResponse attendiProfileResponse) {

    }

    @Override
    public void attendList(AttendiList attendiList) {

    }

    @Override
    public void attendSearch(final AttendiSearch attendiSearch) {
        // The callback can arrive off the main thread, and views may only be changed on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (attendiSearch != null) {
                    // Each reply gets a fresh adapter, so its rows replace the old list rather
                    // than joining it; a reply with 3 attendees shows 3 rows and "(3)".
                    adapter2 = new SearchEventAttendeeAdapter(AttendeeEventLevelSearch.this, attendiSearch.getData());
                    search_results.setAdapter(adapter2);
                    attendeeCount = attendiSearch.getData().size();
                    count_tv.setText("(" + attendeeCount + ")");
                }
            }
        });

    }


    @Override
    public void attendeeById(ParticipantDetail participantDetail) {

    }

    @Override
    public void singleAttendiDetail(SingleAttendiDetail singleAttendiDetail) {

    }

    @Override
    public void attendProfileError(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager outlives this screen, so a closed screen stops taking its search results.
        DALDENIXNetworkingManager.getDALDENIXNetworkingManager().removeiAttendiProfileListener(this);
    }
}
