/*
 * A serializable type with no fields besides its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventevntConfigAcvityList implements Serializable{

	private static final long serialVersionUID = 670576685538020777L;
}
