/*
 * A serializable type declaring only its version id.
 */
package com.daldenix.model.eventdata.v2;

import java.io.Serializable;

public class PromotionalMessage implements Serializable{

	private static final long serialVersionUID = 6390364617955584047L;
}
