/*
 * Serializable payload handed to IAttendiProfileListener.singleAttendiDetail.
 */
package com.daldenix.attendi.profile;

import java.io.Serializable;

public class SingleAttendiDetail implements Serializable{

	private static final long serialVersionUID = 7292658794469477524L;
}
