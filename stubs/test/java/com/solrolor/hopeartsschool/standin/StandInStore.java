package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): its data, in memory.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Tables of JSON records, seeded from standin/seed.json on the class path: each top-level array of
 * the seed is a table (merchants, brands, campuses, members, employees, ...). Every server gets its
 * own copy, so one test's changes don't reach the next.
 */
public class StandInStore {

    private final JsonObject tables;

    StandInStore() {
        try (Reader reader = new InputStreamReader(
                StandInStore.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            tables = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin/seed.json can't be read", e);
        }
    }

    public JsonArray table(String name) {
        return tables.getAsJsonArray(name);
    }

    /** The first record of the table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The records of the table whose field has the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) found.add(e.getAsJsonObject());
        }
        return found;
    }
}
