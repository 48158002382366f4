/*
 * Callbacks for attendee profile requests: each success delivers its parsed payload, and failures
 * arrive as a message through myProfileError or attendProfileError. DALDENIXNetworkingManager
 * calls attendSearch with the newest search result and attendProfileError when a request fails.
 */
package com.daldenix.attendi.profile;

import com.daldenix.attendi.profile.v2.MyProfileResponse;
import com.daldenix.attendi.search.AttendiSearch;
import com.daldenix.model.eventdata.v2.ParticipantDetail;

public interface IAttendiProfileListener {

	void myProfileCreated(MyProfileResponse myProfileResponse);

	void myProfileError(String errorMessage);

	void myProfileUpdated(MyProfileResponse myProfileResponse);

	void attendProfileUpdated(AttendiProfileResponse attendiProfileResponse);

	void attendProfileCreated(AttendiProfileResponse attendiProfileResponse);

	void attendProfileJoined(AttendiProfileResponse attendiProfileResponse);

	void attendList(AttendiList attendiList);

	void attendSearch(AttendiSearch attendiSearch);

	void attendeeById(ParticipantDetail participantDetail);

	void singleAttendiDetail(SingleAttendiDetail singleAttendiDetail);

	void attendProfileError(String errorMessage);
}
