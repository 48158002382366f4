/*
 * A serializable type with no fields beyond its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class SessionConfigCheckIn implements Serializable{

	private static final long serialVersionUID = 5234327459162675120L;
}
