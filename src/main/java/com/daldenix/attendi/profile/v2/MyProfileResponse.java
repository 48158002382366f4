/*
 * Serializable payload of the myProfileCreated and myProfileUpdated callbacks.
 */
package com.daldenix.attendi.profile.v2;

import java.io.Serializable;

public class MyProfileResponse implements Serializable{

	private static final long serialVersionUID = 854979243648949243L;
}
