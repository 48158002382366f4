/*
 * Shows a list of AppConfigEvent items in a RecyclerView, one row per event with its first title,
 * a formatted start-to-end date text and a banner image. The adapter is also the click listener
 * for every row. A click stores the selected event in AppController and then takes one of two
 * paths. If the event is downloaded, navigateToLandingTab reads the stored EventData, sets the
 * event id, organizer, theme, unread-alert count and, when the user is not checked in, the tab
 * position, then opens the activity named by the event's landing screen. Otherwise it opens
 * EventDetailV2. The three-argument constructor must be used for rows to appear and be clickable,
 * because binding and clicks read the events list and the RecyclerView it stores.
 */
package com.app.iqvis.nvolv.App.Activities.EventList.v2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.app.iqvis.nvolv.App.Activities.EventDetail.v2.EventDetailV2;
import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.App.Utils.UtilDataTime;
import com.app.iqvis.nvolv.App.Utils.UtilFunctions;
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
import com.app.iqvis.nvolv.Event.Tabs.Notification.Utils.NotificationsUtils;
import com.app.iqvis.nvolv.Event.Tabs.Program.Activity.V2.ScheduleActivity;
import com.app.iqvis.nvolv.Event.Tabs.Resources.Activity.ResourcesMainActivity;
import com.app.iqvis.nvolv.Event.Tabs.Settings.SettingsActivity;
import com.app.iqvis.nvolv.Event.Tabs.Topics.TopicsActivity;
import com.app.iqvis.nvolv.Event.Utils.TextUtils;
import com.app.iqvis.nvolv.R;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.managers.DaldeNixCheckinManager;
import com.daldenix.model.appdata.AppConfigEvent;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventDataAlerts;
import com.daldenix.model.eventdata.EventevntConfigTabs;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

public class EventsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * runEnterAnimation returns when position >= 2 - 1, so at most position 0 can animate.
     */
    private static final int ANIMATED_ITEMS_COUNT = 2;
    private static int screenWidth = 0;
    /**
     * Cached in a static field, so it is shared by every instance. A value of 0 means
     * getScreenHeight has not measured the display yet.
     */
    private static int screenHeight = 0;

    /**
     * The only view type; getItemViewType returns it for every position and onCreateViewHolder
     * inflates a row only for it.
     */
    private final int EVENT_LIST_ITEM = 0;
    /**
     * Highest position animated so far. It starts at -1 so position 0 qualifies on the first bind,
     * and it is never lowered, so rows bound again after scrolling do not replay the animation.
     */
    private int lastAnimatedPosition = -1;
    private int itemsCount = 0;
    /**
     * runEnterAnimation does nothing while this is false, and it starts false.
     */
    private boolean animateItems = false;

    private Context context;
    private ArrayList<AppConfigEvent> events;
    private RecyclerView recyclerView;

    /**
     * Leaves events and recyclerView null, so getItemCount returns 0 and no rows are bound.
     */
    public EventsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * after the usual notify calls. The RecyclerView is needed by onClick to turn a clicked view
     * into a position.
     */
    public EventsListAdapter(Context context, ArrayList<AppConfigEvent> events, RecyclerView view) {
        this.context = context;
        this.events = events;
        this.recyclerView = view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case EVENT_LIST_ITEM:
                View v1 = inflater.inflate(R.layout.events_list_row_item, parent, false);
                // Registers this one adapter on every row, so a single onClick serves the whole
                // list and works out the row from the view.
                v1.setOnClickListener(this);
                viewHolder = new EventsListItemsHolder(v1);
                break;
            default:
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case EVENT_LIST_ITEM:
                // Starts the enter animation before the row's data is bound. The slide happens on
                // the view itself, so the order does not change what text ends up shown.
                runEnterAnimation(holder.itemView, position);
                EventsListItemsHolder vh1 = (EventsListItemsHolder) holder;
                setEventListItem(vh1, position);
                break;

            default:
                break;
        }
    }

    /**
     * Any exception thrown while binding is caught and printed. The row then keeps whatever was
     * bound before the failure. Each field shows its data when present and is cleared otherwise.
     */
    private void setEventListItem(EventsListItemsHolder holder, int position) {
        try {
            if (holder != null) {
                // Holders are recycled, so both texts are cleared first. Without this, an event
                // with no title or no dates would show the previous event's text.
                holder.event_name.setText("");
                holder.event_date.setText("");
                // Throws if events is null. The outer catch prints the exception and the row stays
                // blank.
                AppConfigEvent rowItem = getItemAt(position);
                if (rowItem != null) {
                    // Only the first multilingual entry is used for the title. Each level is
                    // null-checked so a missing entry or title leaves the cleared text.
                    if (rowItem.getMultiLingual() != null && !rowItem.getMultiLingual().isEmpty()) {
                        if (rowItem.getMultiLingual().get(0) != null) {
                            if (rowItem.getMultiLingual().get(0).getTitle() != null) {
                                holder.event_name.setText(rowItem.getMultiLingual().get(0).getTitle());
                            }
                        }
                    }

                    // The first and last entries of the dates list are taken as start and end, so
                    // a one-entry list gives the same start and end. Only the text before the
                    // first space of each entry is passed to UtilDataTime.
                    if (rowItem.getEventDates() != null && !rowItem.getEventDates().isEmpty()) {
                        String st_date = rowItem.getEventDates().get(0);
                        String en_date = rowItem.getEventDates().get(rowItem.getEventDates().size() - 1);
                        String[] s_date = st_date.split(" ");
                        String[] e_date = en_date.split(" ");
                        String start_date = null;
                        String end_date = null;
                        // An entry that starts with a space gives an empty first part, and then
                        // start_date stays null.
                        if (s_date[0] != null && !s_date[0].equals("")) {
                            String month = UtilDataTime.monthComplete(s_date[0]);
                            int year = UtilDataTime.year(s_date[0]);
                            int day = UtilDataTime.date(s_date[0]);
                            // start_date and end_date are built here for days up to 31. They are
                            // used only in the different-year branch below.
                            if (day <= 31) {
                                String day_ord = getOrdinalFor(day);
                                start_date = month + " " + day + day_ord + " " + year;
                            }
                        }
                        if (e_date[0] != null && !e_date[0].equals("")) {
                            String month = UtilDataTime.monthComplete(e_date[0]);
                            int year = UtilDataTime.year(e_date[0]);
                            int day = UtilDataTime.date(e_date[0]);
                            if (day <= 31) {
                                String day_ord = getOrdinalFor(day);
                                end_date = month + " " + day + day_ord + " " + year;
                            }
                        }

                        // Three layouts are chosen. In the same month and year with days 5 and 7,
                        // the text is the month, "5th - 7th", then the year. When both days match,
                        // the text is the month, one day such as "5th", and the year.
                        if (UtilDataTime.monthComplete(s_date[0]) == UtilDataTime.monthComplete(e_date[0])
                                && UtilDataTime.year(s_date[0]) == UtilDataTime.year(e_date[0])) {
                            int sD = UtilDataTime.date(s_date[0]);
                            int eD = UtilDataTime.date(e_date[0]);
                            String s_d0 = sD + getOrdinalFor(sD);
                            String e_d0 = eD + getOrdinalFor(eD);
                            if (UtilDataTime.date(s_date[0]) == UtilDataTime.date(e_date[0])) {
                                holder.event_date.setText(UtilDataTime.monthComplete(s_date[0]) + " " + s_d0 + " " + UtilDataTime.year(e_date[0]));
                            } else {
                                holder.event_date.setText(UtilDataTime.monthComplete(s_date[0]) + " " + s_d0 + " - " + e_d0 + " " + UtilDataTime.year(e_date[0]));
                            }
                        } else if (UtilDataTime.monthComplete(s_date[0]) != UtilDataTime.monthComplete(e_date[0])
                                && UtilDataTime.year(s_date[0]) == UtilDataTime.year(e_date[0])) {
                            int sD = UtilDataTime.date(s_date[0]);
                            int eD = UtilDataTime.date(e_date[0]);
                            String s_d0 = sD + getOrdinalFor(sD);
                            String e_d0 = eD + getOrdinalFor(eD);
                            holder.event_date.setText(UtilDataTime.monthComplete(s_date[0]) + " " + s_d0 + " - " + UtilDataTime.monthComplete(e_date[0]) + " " + e_d0 + " " + UtilDataTime.year(e_date[0]));
                        } else {
                            holder.event_date.setText(start_date+" - "+end_date);
                        }
                    }

                    // The image height is set to the display width in pixels, for example 1080
                    // tall on a 1080-pixel-wide display. The large banner URL is then loaded
                    // through the shared image loader.
                    if (rowItem.getBanner() != null && rowItem.getBanner().getUrlLarge() != null && !rowItem.getBanner().getUrlLarge().isEmpty()) {
                        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                        int width = metrics.widthPixels;
                        holder.event_image.setMinimumHeight(width);
                        holder.event_image.getLayoutParams().height = width;
                        holder.event_image.setImageUrl(rowItem.getBanner().getUrlLarge(), AppController.getInstance().getImageLoader());
                    } else {
                        // Passing a null URL clears the image, so a recycled row does not keep the
                        // previous event's banner.
                        holder.event_image.setImageUrl(null, AppController.getInstance().getImageLoader());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only the suffix of a day of the month, chosen from its last digit past 13. For
     * example, 1 and 31 give "st", 22 gives "nd", 23 gives "rd", and 11, 12 and 13 give "th".
     */
    public static String getOrdinalFor(int value) {
        // Values up to 13 are used whole, so 11, 12 and 13 fall to the default "th". Larger values
        // use only their last digit, for example 112 gives 2 and so "nd". Zero and negative values
        // give "th".
        int tenRemainder = value > 13 ? value % 10 : value;
        String s = "";
        switch (tenRemainder) {
            case 1:
                s = "st";
                break;
            case 2:
                s = "nd";
                break;
            case 3:
                s = "rd";
                break;
            default:
                s = "th";
                break;
        }
        return s;
    }

    @Override
    public void onClick(View view) {
        try {
            // Maps the clicked row view to its layout position, which is then used as the index
            // into events.
            final int itemPosition = recyclerView.getChildLayoutPosition(view);
            AppConfigEvent item = events.get(itemPosition);
            // The selection is stored before the branch, even when the item is null.
            AppController.setSelected_event(item);
            // A downloaded event goes straight to its landing tab. Any other non-null event opens
            // the detail screen instead.
            if (item != null && DALDENIXDataManager.getDALDENIXManager().isEventDownloaded(item.getId())) {
                navigateToLandingTab(item);
            } else if (item != null) {
                AppController.setEventDetailFragmentCall("Event_DETAIL");
                Intent i = new Intent(context, EventDetailV2.class);
                // The no-animation flag together with overridePendingTransition(0, 0) removes the
                // transition in both directions. The casts require that the context is an
                // Activity; otherwise the exception is caught and printed and nothing opens.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                ((Activity) context).startActivity(i);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToLandingTab(AppConfigEvent item) {
        // When no stored data exists for the event id, nothing is set and no screen opens.
        EventData eventData = DALDENIXDataManager.getDALDENIXManager().getEventData(item.getId());
        if (eventData != null) {
            TextUtils.genericNavigation(eventData);
            AppController.setEventId(eventData.getId());
            AppController.setOrganizerId(eventData.getOrganizerId());
            Intent i = null;
            String landingTab = "";
            // Loads the same event again by id. ed supplies the badge count, theme, landing screen
            // and alerts, while eventData supplies the check-in lookup and the tab list.
            EventData ed = DALDENIXDataManager.getDALDENIXManager().getEventData(eventData.getId());

            AppController.setEventId(ed.getId());
            // The launcher badge is updated only for a positive count, so a count of 0 leaves any
            // existing badge as it is.
            int badgecount = NotificationsUtils.getUnreadNotificationCount(context, ed);
            if (badgecount > 0) {
                Log.d("Badge Count", "" + badgecount);
                ShortcutBadger.with(context).count(badgecount);
            }

            // The event id is saved as a preference only when it is non-null and non-empty.
            if (eventData.getId() != null && !eventData.getId().equalsIgnoreCase("")) {
                // save in preference with eventid
                UtilFunctions.setPreference(context, eventData.getId());
            }

            // The theme is changed only when the event has a non-empty theme id; otherwise the
            // previously set theme stays.
            if (ed != null && ed.getEventConfiguration() != null && ed.getEventConfiguration().getThemeId() != null && !ed.getEventConfiguration().getThemeId().equals("")) {
                AppController.setEventTheme(ed.getEventConfiguration().getThemeId());
            }

            // landingTab stays "" when the event has no configuration or landing screen. It then
            // matches no case below and takes the fallback branch.
            if (ed.getEventConfiguration() != null && ed.getEventConfiguration().getLanding_screen() != null && !ed.getEventConfiguration().getLanding_screen().equals("")) {
                landingTab = ed.getEventConfiguration().getLanding_screen();
            }

            // Count unread alerts
            if (ed.getAlerts() != null && ed.getAlerts().size() > 0) {
                int count = 0;
                for (EventDataAlerts eda : ed.getAlerts()) {
                    // Each alert must carry a non-null items object. A null one throws, and that
                    // exception propagates out to the catch in onClick.
                    if (!eda.getEverntUIAlertItems().isRead()) {
                        count++;
                    }
                }
                AppController.setUnReadAlerts(count);
            }

            // Not checked in: store the tab position and open the landing tab
            if (!DaldeNixCheckinManager.getDaldeNixCheckInManager().isCheckidIn(eventData.getId())) {

                // Stays null when the event has no configuration. It is passed as is to every
                // getIndexByTabname lookup in this branch.
                ArrayList<EventevntConfigTabs> moreList = null;

                if (eventData != null && eventData.getEventConfiguration() != null)
                    moreList = eventData.getEventConfiguration().getTabs();
                // This placeholder is replaced in every branch below, so the intent that is
                // started always names an activity.
                i = new Intent();
                // Each branch looks up the index of its own tab name and stores it with
                // setTabPosition before choosing the activity. For example, EXPO, DISCOVER,
                // PERSONNEL and COMMUNITY all open DiscoverActivity but store different positions.
                if (landingTab.equals("ALERTS")) {
                    int pos = TextUtils.getIndexByTabname("ALERTS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, NotificationActivity.class);

                } else if (landingTab.equals("PROGRAM")) {
                    int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, ScheduleActivity.class);
                    // The empty "activity" extra is added only for a PROGRAM landing screen, here
                    // and in the checked-in branch. The fallback ScheduleActivity launch below
                    // omits it.
                    i.putExtra("activity", "");
                } else if (landingTab.equals("EXPO")) {
                    int pos = TextUtils.getIndexByTabname("EXPO", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("DISCOVER")) {
                    int pos = TextUtils.getIndexByTabname("DISCOVER", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("FEEDS")) {
                    int pos = TextUtils.getIndexByTabname("FEEDS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, FeedListActivity.class);
                } else if (landingTab.equals("PERSONNEL")) {
                    int pos = TextUtils.getIndexByTabname("PERSONNEL", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("INFO")) {
                    int pos = TextUtils.getIndexByTabname("INFO", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, EventDetailV2.class);
                } else if (landingTab.equals("PROFILE")) {
                    int pos = TextUtils.getIndexByTabname("PROFILE", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, MoreActivity.class);
                } else if (landingTab.equals("COMMUNITY")) {
                    int pos = TextUtils.getIndexByTabname("COMMUNITY", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("MESSAGES")) {
                    int pos = TextUtils.getIndexByTabname("MESSAGES", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, MessagesInboxActivity.class);
                } else if (landingTab.equals("RESOURCES")) {
                    int pos = TextUtils.getIndexByTabname("RESOURCES", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, ResourcesMainActivity.class);
                } else if (landingTab.equals("TOPICS")) {
                    int pos = TextUtils.getIndexByTabname("TOPICS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, TopicsActivity.class);
                } else if (landingTab.equals("SETTINGS")) {
                    int pos = TextUtils.getIndexByTabname("SETTINGS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, SettingsActivity.class);
                } else if (landingTab.equals("EXHIBITORS")) {
                    int pos = TextUtils.getIndexByTabname("EXHIBITORS", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, SpeakerSponserExibitorListingActivity.class);
                    // An exhibitor listing gets its listing type, mainTab set to true and a title
                    // from the event strings. The title falls back to the constant default when
                    // the lookup is null or empty.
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
                    i = new Intent(context, SponsorListingActivity.class);
                    // Same extras as the exhibitor case, but with the sponsor listing type and
                    // sponsor title keys.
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
                    i = new Intent(context, MapActivity.class);
                } else {
                    int pos = TextUtils.getIndexByTabname("PROGRAM", moreList);
                    AppController.setTabPosition(pos);
                    i = new Intent(context, ScheduleActivity.class);
                }
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                ((Activity) context).startActivity(i);
                ((Activity) context).overridePendingTransition(0, 0);
            }
            // Checked in: open the landing tab, falling back to the feed
            else {

                // Unlike the other branch, this one never calls setTabPosition, so whatever tab
                // position was stored before stays in AppController.
                i = new Intent();
                if (landingTab.equals("ALERTS")) {
                    i = new Intent(context, NotificationActivity.class);

                } else if (landingTab.equals("PROGRAM")) {
                    i = new Intent(context, ScheduleActivity.class);
                    i.putExtra("activity", "");
                } else if (landingTab.equals("EXPO")) {
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("DISCOVER")) {
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("FEEDS")) {
                    i = new Intent(context, FeedListActivity.class);
                } else if (landingTab.equals("PERSONNEL")) {
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("INFO")) {
                    i = new Intent(context, EventDetailV2.class);
                } else if (landingTab.equals("PROFILE")) {
                    i = new Intent(context, MoreActivity.class);
                } else if (landingTab.equals("COMMUNITY")) {
                    i = new Intent(context, DiscoverActivity.class);
                } else if (landingTab.equals("EXHIBITORS")) {
                    i = new Intent(context, SpeakerSponserExibitorListingActivity.class);
                    i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_EXIBITOR);
                    i.putExtra("mainTab", true);
                    String titleTemp = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE);
                    if (titleTemp == null || titleTemp.equalsIgnoreCase("")) {
                        titleTemp = EventConstants.DISCOVER_VIEW_EXHIBITORS_SECTION_TITLE_VAL;
                    }
                    i.putExtra("listingTitle", titleTemp);
                } else if (landingTab.equals("SPONSORS")) {
                    i = new Intent(context, SponsorListingActivity.class);
                    i.putExtra("listingType", Constants.LISTING_CONTROL_TYPE_SPONSOR);
                    i.putExtra("mainTab", true);
                    String title = TextUtils.getEventStringsFromKey(EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE);
                    if (title == null || title.equalsIgnoreCase("")) {
                        title = EventConstants.DISCOVER_VIEW_SPONSORS_SECTION_TITLE_VAL;
                    }
                    i.putExtra("listingTitle", title);
                } else if (landingTab.equals("MESSAGES")) {
                    i = new Intent(context, MessagesInboxActivity.class);
                } else if (landingTab.equals("RESOURCES")) {
                    i = new Intent(context, ResourcesMainActivity.class);
                } else if (landingTab.equals("TOPICS")) {
                    i = new Intent(context, TopicsActivity.class);
                } else if (landingTab.equals("SETTINGS")) {
                    i = new Intent(context, SettingsActivity.class);
                } else if (landingTab.equals("MAPS")) {
                    i = new Intent(context, MapActivity.class);
                } else {
                    // Checked-in users with an unmatched or empty landing screen land on the feed
                    // list rather than the schedule.
                    i = new Intent(context, FeedListActivity.class);
                }

                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                ((Activity) context).startActivity(i);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the single row type.
        return EVENT_LIST_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (events != null) ? events.size() : 0;
    }

    private AppConfigEvent getItemAt(int position) {
        // Does no bounds or null check. Binding passes only positions below getItemCount, which is
        // 0 when the list is null.
        return events.get(position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. The four views are
     * looked up once per inflated row and reused on every rebind.
     */
    public class EventsListItemsHolder extends RecyclerView.ViewHolder {

        NetworkImageView event_image;
        TextView event_name, event_date, event_location;

        public EventsListItemsHolder(View view) {
            super(view);
            event_image = (NetworkImageView) view.findViewById(R.id.event_image);
            event_name = (TextView) view.findViewById(R.id.event_name);
            event_date = (TextView) view.findViewById(R.id.event_date);
            event_location = (TextView) view.findViewById(R.id.event_location);
        }
    }

    private void runEnterAnimation(View view, int position) {
        // Exits unless animation is enabled and the position is below 1. With the count of 2 this
        // leaves only the first row.
        if (!animateItems || position >= ANIMATED_ITEMS_COUNT - 1) {
            return;
        }

        // Each position animates at most once, the first time it is bound above the previous high
        // mark.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // The row starts one full screen height below its place and slides up to 0 over 700
            // ms. It slows toward the end because the decelerate factor is 3.
            view.setTranslationY(getScreenHeight(context));
            view.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(700)
                    .start();
        }
    }

    /**
     * The display is measured only on the first call. Later calls return the cached value for
     * every context, even if the display size has changed since.
     */
    public static int getScreenHeight(Context c) {
        if (screenHeight == 0) {
            WindowManager wm = (WindowManager) c
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
        }
        return screenHeight;
    }
}
