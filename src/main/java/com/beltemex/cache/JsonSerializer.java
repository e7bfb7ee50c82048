/*
 * Turns any object into JSON with one shared Gson instance that is reused across calls.
 */
package com.beltemex.cache;

import com.google.gson.Gson;

public class JsonSerializer {
    private static final Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
