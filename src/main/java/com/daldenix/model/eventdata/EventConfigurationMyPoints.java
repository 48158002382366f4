/*
 * A serializable type holding nothing but its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventConfigurationMyPoints implements Serializable{

	private static final long serialVersionUID = 557380681191578132L;
}
