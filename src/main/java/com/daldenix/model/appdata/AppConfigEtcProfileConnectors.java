/*
 * A serializable type holding nothing but its version id.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;

public class AppConfigEtcProfileConnectors implements Serializable{

	private static final long serialVersionUID = 5004253631570555220L;
}
