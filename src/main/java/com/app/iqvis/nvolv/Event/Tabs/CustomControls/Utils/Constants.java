package com.app.iqvis.nvolv.Event.Tabs.CustomControls.Utils;

/**
 * Values of the "listingType" extra of the listing screens.
 */
public class Constants {
    public static final String LISTING_CONTROL_TYPE_EXIBITOR = "EXHIBITORS";
    public static final String LISTING_CONTROL_TYPE_SPONSOR = "SPONSORS";
}
