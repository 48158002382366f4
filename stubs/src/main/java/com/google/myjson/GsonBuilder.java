/*
 * Bridge, not a library of its own: com.google.gson's GsonBuilder under the package that the SDK imports
 * (com.google.myjson); create() hands on to the served com.google.gson.
 */
package com.google.myjson;

public class GsonBuilder {

	public Gson create() {
		return new Gson(new com.google.gson.GsonBuilder().create());
	}
}
