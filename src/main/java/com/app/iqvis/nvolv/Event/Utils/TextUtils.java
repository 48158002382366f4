/*
 * Reads the current event's configuration through DALDENIXDataManager to supply screen texts and
 * "#RRGGBB" colours, falling back to defaults. It also builds the bottom navigation bar and wires
 * its taps. genericNavigation fills the shared AppController item list from the event's tabs in
 * order, and genericNavigationClick turns a tapped position back into that tab's name and starts
 * the matching screen. Lookups give null or the default when the manager, event, configuration or
 * list is missing.
 */
package com.app.iqvis.nvolv.Event.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Activities.EventDetail.v2.EventDetailV2;
import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.App.Utils.v2.AppTextUtils;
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
import com.app.iqvis.nvolv.Event.Tabs.Program.Activity.V2.ScheduleActivity;
import com.app.iqvis.nvolv.Event.Tabs.Resources.Activity.ResourcesMainActivity;
import com.app.iqvis.nvolv.Event.Tabs.Settings.SettingsActivity;
import com.app.iqvis.nvolv.Event.Tabs.Topics.TopicsActivity;
import com.app.iqvis.nvolv.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.eventdata.EventColors;
import com.daldenix.model.eventdata.EventConfiguration;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventevntConfigTabs;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Texts, colours and bottom navigation of the current event's screens, from its configuration.
 */
public class TextUtils {

    /**
     * Any missing link gives null: no manager (no application context yet), no current event, or
     * an event without configuration.
     */
    private static EventConfiguration getEventConfiguration() {
        DALDENIXDataManager manager = DALDENIXDataManager.getDALDENIXManager();
        EventData eventData = manager == null ? null : manager.getEventData();
        return eventData == null ? null : eventData.getEventConfiguration();
    }

    /**
     * Returns the first entry whose key matches and whose value fits AppTextUtils.COLOR_PATTERN.
     * An entry with the right key but a malformed value is skipped, and later entries are still
     * tried; null when none fits. key must not be null, as key.equals is called on it.
     */
    private static String getConfiguredColor(String key) {
        EventConfiguration configuration = getEventConfiguration();
        if (configuration != null && configuration.getColours() != null) {
            for (EventColors colour : configuration.getColours()) {
                if (key.equals(colour.getKey()) && colour.getValue() != null && colour.getValue().matches(AppTextUtils.COLOR_PATTERN)) {
                    return colour.getValue();
                }
            }
        }
        return null;
    }

    /**
     * The configured "#RRGGBB" colour, else the default accent. Uses no Context: it runs in field
     * initialisers.
     */
    public static String getColor(Context context, String key) {
        String colour = getConfiguredColor(key);
        return colour != null ? colour : AppTextUtils.DEFAULT_COLOR;
    }

    /**
     * Gives a parsed colour int rather than a string. Without a configured colour the resource
     * colorRes is read through the context, so unlike getColor this one needs a non-null Context.
     */
    public static int getColorFrom(Context context, String key, int colorRes) {
        String colour = getConfiguredColor(key);
        return colour != null ? Color.parseColor(colour) : context.getResources().getColor(colorRes);
    }

    /**
     * The event's text for the key; null when it has none.
     */
    public static String getEventStringsFromKey(String key) {
        // A key absent from the texts map gives null from Map.get.
        EventConfiguration configuration = getEventConfiguration();
        return configuration == null || configuration.getTexts() == null ? null : configuration.getTexts().get(key);
    }

    /**
     * An empty configured text counts as missing: a key mapped to "" yields defaultText.
     */
    private static String getText(String key, String defaultText) {
        String text = getEventStringsFromKey(key);
        return text == null || text.isEmpty() ? defaultText : text;
    }

    /**
     * This and the next two setters differ only in where the resolved text goes: a TextView's
     * text, an EditText's hint, or a ProgressDialog's message.
     */
    public static void SetTexts(String key, String defaultText, TextView textView) {
        textView.setText(getText(key, defaultText));
    }

    public static void SetTextsEdit(String key, String defaultText, EditText editText) {
        editText.setHint(getText(key, defaultText));
    }

    public static void SetProgressDilogues(String key, String defaultText, ProgressDialog dialog) {
        dialog.setMessage(getText(key, defaultText));
    }

    /**
     * The soft keyboard is closed through the focused view's window token; with nothing focused
     * the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The index of the tab with that name; -1 when there is none or no list.
     */
    public static int getIndexByTabname(String tabName, ArrayList<EventevntConfigTabs> tabs) {
        // Names are compared exactly and case-sensitively, and on duplicate names the first index
        // wins; tabName must not be null.
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabName.equals(tabs.get(i).getName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds the bottom-bar items of the event's tabs into AppController.getBottmBarItems().
     */
    public static void genericNavigation(EventData eventData) {
        // Cleared before the checks, so items from a previous event never remain, even when the
        // new event has no tabs.
        AppController.getBottmBarItems().clear();
        if (eventData == null || eventData.getEventConfiguration() == null || eventData.getEventConfiguration().getTabs() == null) {
            return;
        }
        Context context = AppController.getInstance();
        for (EventevntConfigTabs tab : eventData.getEventConfiguration().getTabs()) {
            // The icon is found by name: tab "FEEDS" looks for drawable ic_tab_feeds.
            // getIdentifier returns 0 when no such drawable exists, and the program icon is used
            // instead. String.valueOf turns a null name into "null" instead of throwing.
            int icon = context.getResources().getIdentifier("ic_tab_" + String.valueOf(tab.getName()).toLowerCase(Locale.US), "drawable", context.getPackageName());
            // Items are added in tab order, so a bar position is the same index in the tabs list,
            // which the click listener relies on when it calls tabs.get(position).
            AppController.getBottmBarItems().add(new AHBottomNavigationItem(tab.getTitle(), icon != 0 ? icon : R.drawable.ic_tab_program));
        }
    }

    /**
     * A tap on another tab opens that tab's screen; this screen's bar keeps its own tab.
     */
    public static void genericNavigationClick(final Activity activity, AHBottomNavigation bottomNavigation, final int currentPosition, final ArrayList<EventevntConfigTabs> tabs) {
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Tapping this screen's own tab, or a position past the end of the list, starts
                // nothing.
                if (position == currentPosition || tabs == null || position >= tabs.size()) {
                    return false;
                }
                AppController.setTabPosition(position);
                Intent i = getTabIntent(activity, tabs.get(position).getName());
                // The no-animation flag together with the zero transitions makes the switch look
                // like a tab change rather than a new screen sliding in.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(i);
                activity.overridePendingTransition(0, 0);
                // False tells AHBottomNavigation not to mark the tapped tab selected, so the bar
                // of the screen being left still shows its own tab.
                return false;
            }
        });
    }

    /**
     * The screen of a tab, as the event list opens it for a landing screen of that name.
     */
    private static Intent getTabIntent(Context context, String tabName) {
        Intent i;
        // A switch on a null String would throw; String.valueOf maps null to "null", which falls
        // to the default case.
        switch (String.valueOf(tabName)) {
            case "ALERTS":
                return new Intent(context, NotificationActivity.class);
            case "EXPO":
            case "DISCOVER":
            case "PERSONNEL":
            case "COMMUNITY":
                return new Intent(context, DiscoverActivity.class);
            case "FEEDS":
                return new Intent(context, FeedListActivity.class);
            case "INFO":
                return new Intent(context, EventDetailV2.class);
            case "PROFILE":
                return new Intent(context, MoreActivity.class);
            case "MESSAGES":
                return new Intent(context, MessagesInboxActivity.class);
            case "RESOURCES":
                return new Intent(context, ResourcesMainActivity.class);
            case "TOPICS":
                return new Intent(context, TopicsActivity.class);
            case "SETTINGS":
                return new Intent(context, SettingsActivity.class);
            case "MAPS":
                return new Intent(context, MapActivity.class);
            case "EXHIBITORS":
                // Both listing tabs pass the listing type, a configurable title with its default,
                // and mainTab set to true.
                i = new Intent(context, SpeakerSponserExibitorListingActivity.class);
                i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_EXIBITOR);
                i.putExtra("listingTitle", getText(EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE, EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE_VAL));
                return i.putExtra("mainTab", true);
            case "SPONSORS":
                i = new Intent(context, SponsorListingActivity.class);
                i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_SPONSOR);
                i.putExtra("listingTitle", getText(EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE, EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE_VAL));
                return i.putExtra("mainTab", true);
            // PROGRAM adds an empty "activity" extra; any unknown name opens the schedule with no
            // extra.
            case "PROGRAM":
                return new Intent(context, ScheduleActivity.class).putExtra("activity", "");
            default:
                return new Intent(context, ScheduleActivity.class);
        }
    }
}
