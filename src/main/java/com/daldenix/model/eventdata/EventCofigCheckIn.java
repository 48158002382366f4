/*
 * A serializable type with no fields beyond its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventCofigCheckIn implements Serializable{

	private static final long serialVersionUID = 2139119943687723724L;
}
