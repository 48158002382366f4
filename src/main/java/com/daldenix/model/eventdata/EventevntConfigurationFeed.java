/*
 * A serializable type declaring only its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventevntConfigurationFeed implements Serializable{

	private static final long serialVersionUID = 5916497446257569881L;
}
