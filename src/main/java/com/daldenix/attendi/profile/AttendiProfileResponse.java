/*
 * Serializable payload given to the attendProfile callbacks of IAttendiProfileListener.
 */
package com.daldenix.attendi.profile;

import java.io.Serializable;

public class AttendiProfileResponse implements Serializable{

	private static final long serialVersionUID = 1758055622473315367L;
}
