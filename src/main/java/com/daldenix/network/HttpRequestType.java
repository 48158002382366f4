/*
 * The request kinds, each holding the HTTP method name that AndroidHTTP sends.
 */
package com.daldenix.network;

public enum HttpRequestType {
	HTTPGet("GET"), HTTPPost("POST"), HttpDelete("DELETE");

	final String method;

	HttpRequestType(String method) {
		this.method = method;
	}
}
