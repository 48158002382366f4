/*
 * A serializable type with only a version id and no fields.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EvntDtSpnsersContactinfo implements Serializable{

	private static final long serialVersionUID = 5315389816265151663L;
}
