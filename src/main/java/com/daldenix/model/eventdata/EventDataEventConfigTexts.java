package com.daldenix.model.eventdata;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The event's texts, key to text.
 */
public class EventDataEventConfigTexts extends HashMap<String, String> implements Serializable{

	private static final long serialVersionUID = 5182513832886728665L;
}
