/*
 * Callbacks reporting attendee deletion, adding an attendee to a session, and generic responses,
 * each with a success string or an error message.
 */
package com.daldenix.listeners;

public interface AttendeeListener {

	void onAttendeeDeleted(String response);

	void onAttendeeDeleteError(String errorMessage);

	void onAttendeeAddedToSession(String response);

	void onAttendeeAddedToSessionError(String errorMessage);

	void dataRecieved(String response);

	void exception(String errorMessage);
}
