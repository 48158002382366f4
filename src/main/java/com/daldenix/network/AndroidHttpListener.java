package com.daldenix.network;

/**
 * Receives the result of an AndroidHTTP request, on the request's background thread.
 */
public interface AndroidHttpListener {

	void dataRecieved(byte[] data) throws Exception;

	void dataRecieved(byte[] data, int requestTag) throws Exception;

	void exception(Exception exp, int requestTag) throws Exception;
}
