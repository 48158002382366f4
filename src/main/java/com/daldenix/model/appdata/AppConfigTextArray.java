/*
 * A serializable type with only a version id and no fields.
 */
package com.daldenix.model.appdata;

import java.io.Serializable;

public class AppConfigTextArray implements Serializable{

	private static final long serialVersionUID = 5809355792684156340L;
}
