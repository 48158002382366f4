/*
 * A serializable type with no fields besides its version id.
 */
package com.daldenix.model.sync;

import java.io.Serializable;

public class SupperParserClass implements Serializable{

	private static final long serialVersionUID = 8842514861359412280L;
}
