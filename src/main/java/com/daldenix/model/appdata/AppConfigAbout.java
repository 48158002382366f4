/*
 * A serializable type with no fields besides its version id.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;

public class AppConfigAbout implements Serializable{

	private static final long serialVersionUID = 4678615535636952543L;
}
