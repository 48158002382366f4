/*
 * Prints the launcher screen rather than asserting anything. It starts EventsApiServer from a data
 * file (the "data" system property overrides the sample path) and routes HTTP through it via the
 * proxy properties. It then launches EventListActivity_v2 and prints the action-bar title, each
 * tab's label, and the name and date of every row in that tab's list.
 */
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Activities.EventList.v2.Activities.EventListActivity_v2;
import com.app.iqvis.nvolv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import eventsapi.EventsApiServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start example (not a test): starts the events API replacement server with its sample data, launches the
 * launcher activity under Robolectric (the host here) and prints what the screen shows.
 * Run: mvn -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		EventsApiServer server = EventsApiServer.start(new File(System.getProperty("data", "stubs/server/data/sample.json")), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		EventListActivity_v2 activity = Robolectric.buildActivity(EventListActivity_v2.class).setup().get();
		// Runs tasks queued on the main looper, so the activity's first data load has been applied
		// before the screen is read.
		shadowOf(getMainLooper()).idle();
		StringBuilder screen = new StringBuilder("\n==== " + ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_bar_title)).getText() + " ====\n");
		TabLayout tabs = activity.findViewById(R.id.tabs);
		ViewPager pager = activity.findViewById(R.id.viewpager);
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// Selecting the page and idling the main looper lets its fragment be created before it
			// is looked up.
			pager.setCurrentItem(i);
			shadowOf(getMainLooper()).idle();
			screen.append("[").append(tabs.getTabAt(i).getText()).append("]\n");
			// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
			// fragments. The fragment's root view must be a RecyclerView, or the cast throws.
			RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + pager.getId() + ":" + i).getView();
			for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
				RecyclerView.Adapter adapter = list.getAdapter();
				// Creates and binds a fresh view holder for each row instead of reading laid-out
				// children, so rows beyond the visible area are printed too.
				RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
				adapter.bindViewHolder(holder, row);
				View item = holder.itemView;
				screen.append("  ").append(((TextView) item.findViewById(R.id.event_name)).getText())
						.append(" | ").append(((TextView) item.findViewById(R.id.event_date)).getText()).append("\n");
			}
		}
		System.out.println(screen);
		// The server stops only after printing. An exception earlier leaves it running until the
		// JVM exits.
		server.stop();
	}
}
