/*
 * Callback through which a tapped topic's section object is passed on.
 */
package com.app.iqvis.nvolv.Event.Tabs.Topics;

import com.app.iqvis.nvolv.CustomViews.v2.GenericSectionObject;

public interface TopicSelectionCallback {
    void onTopicClickListener(GenericSectionObject object);
}
