package com.dordafen.utils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads the object found under the given key of the response, e.g. "user" for a Customer.
 */
public class Deserializer<T> implements JsonDeserializer<T> {

    private final String key;

    public Deserializer(String key) {
        this.key = key;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonElement content = json.getAsJsonObject().get(key);
        // A plain Gson, since the context would call this deserializer again.
        return new Gson().fromJson(content, typeOfT);
    }
}
