/*
 * A serializable type declaring only its version id.
 */
package com.daldenix.model.eventdata;

import java.io.Serializable;

public class EventDataBannerConfig implements Serializable{

	private static final long serialVersionUID = 8838681121152269347L;
}
