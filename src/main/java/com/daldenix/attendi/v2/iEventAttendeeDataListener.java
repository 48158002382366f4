/*
 * Callbacks for event attendee data: parsed participants, a failure, or a status string.
 */
package com.daldenix.attendi.v2;

import com.daldenix.model.eventdata.v2.ParticipantData;

public interface iEventAttendeeDataListener {

	void attendeeDataRecieved(ParticipantData participantData);

	void attendeeDataError(Exception e);

	void attendeeDataSucess(String status);
}
