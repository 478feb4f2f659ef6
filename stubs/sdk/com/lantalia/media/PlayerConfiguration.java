/*
 * Stand-in for the lantalia media player SDK's PlayerConfiguration (the SDK is not served here):
 * the named settings a prepareAsync call takes (the player reads the ones it acts on).
 */
package com.lantalia.media;

import java.util.HashMap;
import java.util.Map;

public class PlayerConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public void setBoolean(String key, boolean value) { values.put(key, value); }

    public void setInt(String key, int value) { values.put(key, value); }

    public void setString(String key, String value) { values.put(key, value); }

    boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }

    int getInt(String key, int fallback) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : fallback;
    }
}
