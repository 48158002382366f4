/*
 * A serializable type holding nothing but its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventevntConfigMoreTab implements Serializable{

	private static final long serialVersionUID = 5477197318101497525L;
}
