/*
 * Declares a Retrofit GET endpoint that fetches one event's data by app, organizer and event id,
 * and sends language, device token and device type as query parameters.
 */
package com.app.iqvis.nvolv.App.Activities.EventDetail.v2.Networking;

import com.daldenix.model.eventdata.EventData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventDataAPIs {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("{appId}/organizer/{orgId}/events/{eventId}")
    Call<EventData> fetchEventDataFromServer(@Path("appId") String appId,
                                             @Path("orgId") String orgId,
                                             @Path("eventId") String eventId,
                                             @Query("langCode") String langCode,
                                             @Query("deviceToken") String deviceToken,
                                             @Query("deviceType") String deviceType);
}
