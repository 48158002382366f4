/*
 * A serializable type declaring only its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class AdBannerGroup implements Serializable{

	private static final long serialVersionUID = 1328320887535867595L;
}
