package com.daldenix.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request, sent on its own background thread by start(). The listener gets the response body, or the
 * failure (an error status included), with the request tag.
 */
public class AndroidHTTP extends Thread {

	private String url;
	private HttpRequestType requestType;
	private AndroidHttpListener listener;
	private int requestTag;
	private boolean isJson;
	private String body;

	public AndroidHTTP(String url, HttpRequestType requestType, AndroidHttpListener listener, int requestTag) {
		this.url = url;
		this.requestType = requestType;
		this.listener = listener;
		this.requestTag = requestTag;
	}

	// Sends body with the request, typed as JSON when isJson is true
	public void setContentTypeJson(boolean isJson, String body) {
		this.isJson = isJson;
		this.body = body;
	}

	@Override
	public void run() {
		try {
			listener.dataRecieved(send(), requestTag);
		} catch (Exception e) {
			try {
				listener.exception(e, requestTag);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	private byte[] send() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(requestType.method);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", isJson ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() >= 400) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				data.write(buffer, 0, n);
			}
			in.close();
			return data.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
