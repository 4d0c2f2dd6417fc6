package com.it;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uses the started program over HTTP as a browser does: keeps the session cookie, posts forms, reads pages.
 */
public class Browser {

	/**
	 * Base URL of the running program, taken from the app.url system property with a local
	 * default.
	 */
	public static final String APP = System.getProperty("app.url", "http://localhost:8080");

	// the session cookie (JSESSIONID=...)
	String cookie;

	// logs in as the seeded administrator
	public static Browser admin() throws IOException {
		// Logs in by posting the credentials; the response is not checked, and the browser keeps
		// whatever session cookie the server sets.
		Browser browser = new Browser();
		browser.post("/login.do", "username", "admin", "password", "admin");
		return browser;
	}

	public String get(String path) throws IOException {
		return send(path, null);
	}

	// name, value, name, value ...
	public String post(String path, String... params) throws IOException {
		StringBuilder body = new StringBuilder();
		// Parameters come in name-value pairs and only values are URL-encoded, so post(p, "title",
		// "rule 5") sends title=rule+5.
		for (int i = 0; i < params.length; i += 2) {
			body.append(i > 0 ? "&" : "").append(params[i]).append('=')
					.append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return send(path, body.toString());
	}

	private String send(String path, String body) throws IOException {
		HttpURLConnection http = (HttpURLConnection) new URL(APP + path).openConnection();
		// With redirects not followed, the Set-Cookie and body read below are those of this
		// request's own response.
		http.setInstanceFollowRedirects(false);
		if (cookie != null) {
			http.setRequestProperty("Cookie", cookie);
		}
		if (body != null) {
			http.setDoOutput(true);
			http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = http.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		String setCookie = http.getHeaderField("Set-Cookie");
		if (setCookie != null) {
			// Keeps only the name=value part before the first semicolon, replacing any earlier
			// cookie.
			cookie = setCookie.split(";")[0];
		}
		// Error statuses read the error stream, which may be null; that body is then thrown with
		// the status so a failing test shows the page.
		InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; in != null && (n = in.read(buffer)) > 0;) {
			page.write(buffer, 0, n);
		}
		if (http.getResponseCode() >= 400) {
			throw new IOException(http.getResponseCode() + " " + path + "\n" + page.toString("UTF-8"));
		}
		return page.toString("UTF-8");
	}
}
