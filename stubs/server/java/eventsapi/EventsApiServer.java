/*
 * Replacement for the events API hosts that the app names (apidev-v2.events-api.example, napi.events-api.example),
 * which can't be had here. A small HTTP server for runs and tests: clients reach it as their HTTP proxy
 * (http.proxyHost/http.proxyPort), requests are matched on the path whatever the host, and every answer is
 * computed from state held in memory, loaded from a JSON data file (see stubs/server/data/sample.json).
 */
package eventsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class EventsApiServer {
	private static final String API = "/v2/mobile/";
	private static final Pattern SESSION_ATTENDEE = Pattern.compile("events/([^/]+)/sessions/([^/]+)/attendees/([^/]+)/(add|remove)");
	private static final Pattern EVENT_ATTENDEE = Pattern.compile("events/([^/]+)/attendees/([^/]+)/add");
	private static final Pattern SYNC = Pattern.compile("events/([^/]+)/sync");
	private static final Pattern EVENTS = Pattern.compile("([^/]+)/organizer/([^/]+)/events(?:/([^/]+))?");
	private static final String[] EVENT_LIST_KEYS = {"id", "organizerId", "banner", "eventConfiguration", "eventDates",
			"eventTimeZone", "multiLingual", "selected_language", "tracks", "venue"};

	private final HttpServer server;
	private final JsonObject state;
	private final List<String[]> posts = new ArrayList<String[]>();

	private EventsApiServer(JsonObject state, int port) throws IOException {
		this.state = state;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static EventsApiServer start(File dataFile, int port) throws IOException {
		try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
			return new EventsApiServer(JsonParser.parseReader(reader).getAsJsonObject(), port);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Bodies of the POSTs received so far whose path ends with pathSuffix, oldest first. */
	public synchronized List<String> posted(String pathSuffix) {
		List<String> bodies = new ArrayList<String>();
		for (String[] post : posts) {
			if (post[0].endsWith(pathSuffix)) {
				bodies.add(post[1]);
			}
		}
		return bodies;
	}

	public static void main(String[] args) throws IOException {
		EventsApiServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println(server.getPort());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String body = read(exchange.getRequestBody());
		try {
			if ("POST".equals(method)) {
				posts.add(new String[] {path, body});
			}
			if ("GET".equals(method) && path.startsWith("/images/")) {
				send(exchange, 200, "image/png", png(path));
				return;
			}
			Object answer = path.startsWith(API) ? answer(method, path.substring(API.length()), query, body) : null;
			if (answer == null) {
				send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (NumberFormatException e) {
			send(exchange, 400, "text/plain", ("Bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The JSON answer for a path under /v2/mobile/, or null when nothing is there. */
	private Object answer(String method, String path, Map<String, String> q, String body) {
		Matcher m;
		if ((m = SESSION_ATTENDEE.matcher(path)).matches()
				&& method.equals("add".equals(m.group(4)) ? "POST" : "DELETE")) {
			return changeSession(m.group(1), m.group(2), m.group(3), "add".equals(m.group(4)));
		}
		if ((m = EVENT_ATTENDEE.matcher(path)).matches() && "POST".equals(method)) {
			return joinEvent(m.group(1), m.group(2));
		}
		if ("attendees/logout".equals(path) && "POST".equals(method)) {
			return logout(JsonParser.parseString(body).getAsJsonObject());
		}
		if ("analytics".equals(path) && "POST".equals(method)) {
			return new JsonObject();
		}
		if (!"GET".equals(method)) {
			return null;
		}
		if ("participants".equals(path) || "participants/search".equals(path)) {
			JsonArray people = people(q.get("eventId"), q.get("sessionId"), q.get("teamId"));
			if (people == null) {
				return null;
			}
			JsonObject result = new JsonObject();
			if ("participants".equals(path)) {
				result.add("data", page(people, q.get("pageNumber"), q.get("count")));
				result.addProperty("createdDate", (double) System.currentTimeMillis());
				return result;
			}
			JsonArray found = new JsonArray();
			for (JsonElement person : people) {
				if (contains(str(person, "name"), q.get("name"))) {
					JsonObject detail = new JsonObject();
					detail.add("id", person.getAsJsonObject().get("id"));
					detail.add("name", person.getAsJsonObject().get("name"));
					found.add(detail);
				}
			}
			result.add("data", page(found, q.get("pageNumber"), q.get("count")));
			return result;
		}
		if ((m = SYNC.matcher(path)).matches()) {
			return sync(m.group(1), q.get("organizerId"), q.get("syncTime"));
		}
		if ((m = EVENTS.matcher(path)).matches() && m.group(1).equals(str(state, "appId"))) {
			return m.group(3) == null ? search(m.group(2), q.get("keyword"), q.get("location")) : eventAsPublished(m.group(2), m.group(3));
		}
		return null;
	}

	/** Adds the event's participant to the session's attendees, or removes them; answers with the session's attendees. */
	private Object changeSession(String eventId, String sessionId, String attendeeId, boolean add) {
		JsonObject event = event(eventId);
		JsonObject session = event == null ? null : find(array(event, "activities"), sessionId);
		JsonObject person = find(participants(eventId), attendeeId);
		if (session == null || person == null) {
			return null;
		}
		JsonArray attendees = attendees(session, "sessionAttendees");
		JsonObject present = find(attendees, attendeeId);
		if (add && present == null) {
			attendees.add(person.deepCopy());
		} else if (!add && present != null) {
			attendees.remove(present);
		} else {
			return null;
		}
		return session.get("sessionAttendees");
	}

	/** Makes the attendee a participant of the event and a member of a team (the smallest); answers with the team profile. */
	private Object joinEvent(String eventId, String attendeeId) {
		JsonObject event = event(eventId);
		if (event == null) {
			return null;
		}
		JsonObject person = find(participants(eventId), attendeeId);
		if (person == null) {
			person = new JsonObject();
			person.addProperty("id", attendeeId);
			person.addProperty("name", attendeeId);
			SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			iso.setTimeZone(TimeZone.getTimeZone("UTC"));
			person.addProperty("createdDate", iso.format(new Date()));
			JsonObject user = new JsonObject();
			user.addProperty("username", attendeeId);
			person.add("primarySinchUser", user);
			participants(eventId).add(person);
		}
		JsonObject team = null;
		JsonObject leaderboard = event.has("leaderboard") ? event.getAsJsonObject("leaderboard") : new JsonObject();
		for (JsonElement each : array(leaderboard, "teams")) {
			JsonArray members = attendees(each.getAsJsonObject(), "teamAttendees");
			if (find(members, attendeeId) != null) {
				team = each.getAsJsonObject();
				break;
			}
			if (team == null || members.size() < attendees(team, "teamAttendees").size()) {
				team = each.getAsJsonObject();
			}
		}
		JsonObject profile = new JsonObject();
		profile.addProperty("eventId", eventId);
		if (team != null) {
			JsonArray members = attendees(team, "teamAttendees");
			if (find(members, attendeeId) == null) {
				members.add(person.deepCopy());
			}
			profile.add("teamId", team.get("id"));
		}
		JsonObject result = new JsonObject();
		result.add("attendeeTeamProfile", profile);
		return result;
	}

	/** Logs the event's participant out on the device the token names; answers with the participant. */
	private Object logout(JsonObject request) {
		String eventId = str(request, "eventId");
		JsonObject person = event(eventId) == null ? null : find(participants(eventId), str(request, "attendeeId"));
		if (person == null) {
			return null;
		}
		JsonPrimitive token = new JsonPrimitive(str(request, "deviceToken"));
		JsonArray devices = array(person, "loggedOutDevices");
		if (!devices.contains(token)) {
			devices.add(token);
		}
		return person;
	}

	/** The event's alerts newer than syncTime ("yyyy-MM-dd HH:mm:ss"; empty = all) and the newest time seen. */
	private Object sync(String eventId, String organizerId, String syncTime) {
		JsonObject event = event(eventId);
		if (event == null || !isEmpty(organizerId) && !organizerId.equals(str(event, "organizerId"))) {
			return null;
		}
		String since = syncTime == null ? "" : syncTime;
		String newest = since;
		JsonArray alerts = new JsonArray();
		for (JsonElement alert : array(event, "alerts")) {
			String date = str(alert, "startDate");
			if (date.compareTo(since) > 0) {
				alerts.add(alert);
				newest = date.compareTo(newest) > 0 ? date : newest;
			}
		}
		JsonObject result = new JsonObject();
		result.add("alerts", alerts);
		result.addProperty("syncTime", newest);
		return result;
	}

	/** The organizer's events whose title holds the keyword and whose venue holds the location, as listed in app data. */
	private Object search(String organizerId, String keyword, String location) {
		JsonArray content = new JsonArray();
		for (JsonElement each : array(state, "events")) {
			JsonObject event = each.getAsJsonObject();
			boolean titled = false;
			for (JsonElement title : array(event, "multiLingual")) {
				titled |= contains(str(title, "title"), keyword);
			}
			if (organizerId.equals(str(event, "organizerId")) && titled && contains(str(event, "venue"), location)) {
				JsonObject listed = new JsonObject();
				for (String key : EVENT_LIST_KEYS) {
					if (event.has(key)) {
						listed.add(key, event.get(key));
					}
				}
				content.add(listed);
			}
		}
		JsonObject result = new JsonObject();
		result.add("content", content);
		return result;
	}

	/** The event as downloaded: its data with the alerts up to its syncTime; newer ones come by sync. */
	private Object eventAsPublished(String organizerId, String eventId) {
		JsonObject event = event(eventId);
		if (event == null || !organizerId.equals(str(event, "organizerId"))) {
			return null;
		}
		JsonObject copy = event.deepCopy();
		JsonArray alerts = new JsonArray();
		String published = str(event, "syncTime");
		for (JsonElement alert : array(event, "alerts")) {
			if (published.isEmpty() || str(alert, "startDate").compareTo(published) <= 0) {
				alerts.add(alert);
			}
		}
		copy.add("alerts", alerts);
		return copy;
	}

	/** Team, else session, else event-wide participants; null when the team, session or event is unknown. */
	private JsonArray people(String eventId, String sessionId, String teamId) {
		if (!isEmpty(teamId)) {
			JsonObject event = event(eventId);
			JsonObject team = event == null || !event.has("leaderboard") ? null : find(array(event.getAsJsonObject("leaderboard"), "teams"), teamId);
			return team == null ? null : attendees(team, "teamAttendees");
		}
		if (!isEmpty(sessionId)) {
			for (JsonElement event : array(state, "events")) {
				JsonObject session = find(array(event.getAsJsonObject(), "activities"), sessionId);
				if (session != null) {
					return attendees(session, "sessionAttendees");
				}
			}
			return null;
		}
		return event(eventId) == null ? null : participants(eventId);
	}

	/** Items p*c .. p*c+c-1 (an empty pageNumber is the first page, an empty count all items). */
	private static JsonArray page(JsonArray items, String pageNumber, String count) {
		int c = isEmpty(count) ? items.size() : Integer.parseInt(count.trim());
		int from = isEmpty(pageNumber) ? 0 : Integer.parseInt(pageNumber.trim()) * c;
		JsonArray result = new JsonArray();
		for (int i = Math.max(from, 0); i < items.size() && i < from + c; i++) {
			result.add(items.get(i));
		}
		return result;
	}

	private JsonObject event(String eventId) {
		return find(array(state, "events"), eventId);
	}

	private JsonArray participants(String eventId) {
		if (!state.has("participants")) {
			state.add("participants", new JsonObject());
		}
		return array(state.getAsJsonObject("participants"), eventId);
	}

	/** The data list of the participant page (ParticipantData) under key, created when absent. */
	private static JsonArray attendees(JsonObject owner, String key) {
		if (!owner.has(key) || !owner.get(key).isJsonObject()) {
			owner.add(key, new JsonObject());
		}
		return array(owner.getAsJsonObject(key), "data");
	}

	/** The array under key, created empty when absent. */
	private static JsonArray array(JsonObject owner, String key) {
		if (!owner.has(key) || !owner.get(key).isJsonArray()) {
			owner.add(key, new JsonArray());
		}
		return owner.getAsJsonArray(key);
	}

	private static JsonObject find(JsonArray items, String id) {
		for (JsonElement item : items) {
			if (id != null && id.equals(str(item, "id"))) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	private static String str(JsonElement owner, String key) {
		JsonElement value = owner.getAsJsonObject().get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static boolean contains(String text, String part) {
		return isEmpty(part) || text.toLowerCase().contains(part.trim().toLowerCase());
	}

	private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
		Map<String, String> values = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				values.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return values;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** A small solid image whose colour follows its name, so different banners look different. */
	private static byte[] png(String name) throws IOException {
		BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
