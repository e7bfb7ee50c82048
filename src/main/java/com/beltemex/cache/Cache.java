/*
 * Synchronous cache of entries by cache key. Each entry stores the body, the headers and two
 * deadlines, which set when it may be served and when it should be refreshed.
 */
package com.beltemex.cache;

import java.util.Collections;
import java.util.Map;

/**
 * The caller's cache of responses, by cache key.
 */
public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    void clear();

    void initialize();

    void remove(String key);

    void invalidate(String key, boolean fullDelete);

    class Entry {
        public byte[] data;
        /**
         * Defaults to an empty immutable map, so headers is non-null unless it is assigned null.
         */
        public Map<String, String> headers = Collections.emptyMap();
        /** From this time (ms) on the entry is too old to serve. */
        public long hardExpiry;
        /** From this time (ms) on the entry is served, then refreshed from the network. */
        public long softExpiry;

        /**
         * The comparison is strict, so an entry is still usable at exactly hardExpiry: with
         * hardExpiry 1000, isExpired(1000) is false and isExpired(1001) is true.
         */
        public boolean isExpired(long now) {
            return hardExpiry < now;
        }

        public boolean needsRefresh(long now) {
            return softExpiry < now;
        }
    }
}
