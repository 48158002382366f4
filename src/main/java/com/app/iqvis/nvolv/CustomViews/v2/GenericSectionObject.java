package com.app.iqvis.nvolv.CustomViews.v2;

import com.daldenix.model.eventdata.v2.ParticipantDetail;

/**
 * One item of a sectioned list; for attendee lists it carries the participant.
 */
public class GenericSectionObject {
    ParticipantDetail sessionParticipantDetail;

    public ParticipantDetail getSessionParticipantDetail() {
        return sessionParticipantDetail;
    }
}
