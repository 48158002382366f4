/*
 * Two round-trip checks for the model classes. In the first, each JSON source is parsed into a
 * model with Gson and written back, and every input key and value must still be present. In the
 * second, the model goes through Java serialization, and the copy must produce the same Gson JSON
 * as the original. A second test pins the serialVersionUID of five model classes.
 */
package com.daldenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.daldenix.model.appdata.AppConfigetc;
import com.daldenix.model.appdata.AppData;
import com.daldenix.model.eventdata.AppEventVendors;
import com.daldenix.model.eventdata.EventConfiguration;
import com.daldenix.model.eventdata.EventData;
import com.daldenix.model.eventdata.EventScreenConfigFeeds;
import com.daldenix.model.eventdata.EventSponsers;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;

/** The models read every key of the server's and the bundled JSON, and survive Java serialization unchanged. */
public class ModelRoundTripTest {
	/**
	 * One Gson with default settings serves both reading and writing, so both sides use the same
	 * naming and null handling.
	 */
	private final Gson gson = new Gson();

	@Test
	public void modelsRoundTripThroughGsonAndSerialization() throws Exception {
		// The path is relative to the working directory, so the test expects to run from the
		// project root. Every element of the events array is checked as EventData.
		JsonObject sample = parse("stubs/server/data/sample.json");
		for (JsonElement event : sample.getAsJsonArray("events")) {
			roundTrip(event, EventData.class);
		}
		roundTrip(parse("src/main/assets/app_data.json"), AppData.class);
		// One hand-written object is checked against both the vendor and the sponsor class. It
		// covers a string array, an array of objects and a nested object.
		String partner = "{\"name\":\"Acme\",\"topics\":[\"AI\"],\"multiLingual\":[{\"title\":\"Acme\"}],\"logo\":{\"urlLarge\":\"u\"}}";
		roundTrip(JsonParser.parseString(partner), AppEventVendors.class);
		roundTrip(JsonParser.parseString(partner), EventSponsers.class);
		roundTrip(JsonParser.parseString("{\"showTopicFilter\":true}"), EventScreenConfigFeeds.class);
	}

	@Test
	public void presentModelsKeepTheirSerialVersionUIDs() {
		// ObjectStreamClass.lookup gives the declared serialVersionUID, or one computed from the
		// class's shape when none is declared. Any change that alters the value fails here, and
		// would stop copies serialized earlier from being read back.
		assertEquals(8025378887948855166L, ObjectStreamClass.lookup(AppConfigetc.class).getSerialVersionUID());
		assertEquals(1304006140369918807L, ObjectStreamClass.lookup(AppEventVendors.class).getSerialVersionUID());
		assertEquals(-4490202682392932910L, ObjectStreamClass.lookup(EventConfiguration.class).getSerialVersionUID());
		assertEquals(1611323562647598442L, ObjectStreamClass.lookup(EventScreenConfigFeeds.class).getSerialVersionUID());
		assertEquals(-2533929035160175450L, ObjectStreamClass.lookup(EventSponsers.class).getSerialVersionUID());
	}

	private static JsonObject parse(String path) throws Exception {
		// Reads the whole file as UTF-8. getAsJsonObject throws if the top level is not a JSON
		// object.
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), "UTF-8")).getAsJsonObject();
	}

	private void roundTrip(JsonElement json, Class<?> type) throws Exception {
		Object model = gson.fromJson(json, type);
		// Only keys present in the input are required. Extra keys the model writes, such as
		// default values, do not fail the check.
		assertHolds("", json, gson.toJsonTree(model));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(model);
		}
		Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Compares the Gson output of the original and the copy, so every field Gson writes must
		// survive Java serialization.
		assertEquals(gson.toJson(model), gson.toJson(copy));
	}

	/** Every key and value of expected is in actual. */
	private static void assertHolds(String path, JsonElement expected, JsonElement actual) {
		// Path grows like ".events[0].title" so failures name the exact key. An expected key
		// absent from actual fails here, which includes a JSON null input, since Gson by default
		// omits null fields when writing.
		assertNotNull("missing " + path, actual);
		if (expected.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : expected.getAsJsonObject().entrySet()) {
				assertHolds(path + "." + entry.getKey(), entry.getValue(), actual.getAsJsonObject().get(entry.getKey()));
			}
		} else if (expected.isJsonArray()) {
			// Arrays must match in length and in order, element by element.
			assertEquals(path, expected.getAsJsonArray().size(), actual.getAsJsonArray().size());
			for (int i = 0; i < expected.getAsJsonArray().size(); i++) {
				assertHolds(path + "[" + i + "]", expected.getAsJsonArray().get(i), actual.getAsJsonArray().get(i));
			}
		} else {
			// Primitives are compared with JsonElement equality.
			assertEquals(path, expected, actual);
		}
	}
}
