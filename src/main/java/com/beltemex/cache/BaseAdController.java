/*
 * Asynchronous cache contract: load prepares the cache, fetch hands the entry for a key to
 * EntryCallback, and put stores an entry and then calls onReady.
 */
package com.beltemex.cache;

/**
 * The caller's asynchronous cache: each call answers through its callback.
 */
public interface BaseAdController {
    void load(Callback callback);

    void fetch(String key, EntryCallback callback);

    void put(String key, Cache.Entry entry, Callback callback);

    interface Callback {
        void onReady();
    }

    interface EntryCallback {
        void onEntry(Cache.Entry entry);
    }
}
