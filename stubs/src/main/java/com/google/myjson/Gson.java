/*
 * Bridge, not a library of its own: the Gson calls that the SDK makes under this package (com.google.myjson),
 * handed on to the served com.google.gson.
 */
package com.google.myjson;

public class Gson {

	private final com.google.gson.Gson gson;

	Gson(com.google.gson.Gson gson) {
		this.gson = gson;
	}

	public <T> T fromJson(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}

	public String toJson(Object src) {
		return gson.toJson(src);
	}
}
