/*
 * Serializable attendee list payload passed to IAttendiProfileListener.attendList.
 */
package com.daldenix.attendi.profile;

import java.io.Serializable;

public class AttendiList implements Serializable{

	private static final long serialVersionUID = 2391330809929238445L;
}
