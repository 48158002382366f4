/*
 * A serializable type holding nothing but its version id.
 */
package com.daldenix.model.eventdata.v2;

import java.io.Serializable;

public class ExibitorSponsorBrandAmbassador implements Serializable{

	private static final long serialVersionUID = 5267461299025127992L;
}
