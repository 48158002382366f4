/*
 * A serializable type with only a version id and no fields.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventDataEventConfiTheme implements Serializable{

	private static final long serialVersionUID = 5500666402170143951L;
}
