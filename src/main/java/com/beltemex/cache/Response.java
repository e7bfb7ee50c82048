/*
 * The two factories set either a result or an error. isSuccess checks only the error, so success
 * with a null result still counts as success. cacheEntry and fromCache stay mutable so they can be
 * set after parsing.
 */
package com.beltemex.cache;

/**
 * A parsed response: a result, with the entry to cache it under, or an error.
 */
public class Response<T> {
    public final T result;
    public final AdException error;
    public Cache.Entry cacheEntry;
    public boolean fromCache;

    private Response(T result, Cache.Entry cacheEntry, AdException error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(AdException error) {
        return new Response<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
