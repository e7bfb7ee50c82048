/*
 * Immutable holder for the transport's status, body, cacheability, network time and headers; the
 * array and map references are stored as given and not copied.
 */
package com.beltemex.cache;

import java.util.Map;

/**
 * A response as the network or the cache gives it, before the request parses it.
 */
public class RawResponse {
    public final int status;
    public final byte[] data;
    public final boolean cacheable;
    public final long networkTime;
    public final Map<String, String> headers;

    public RawResponse(int status, byte[] data, boolean cacheable, long networkTime, Map<String, String> headers) {
        this.status = status;
        this.data = data;
        this.cacheable = cacheable;
        this.networkTime = networkTime;
        this.headers = headers;
    }
}
