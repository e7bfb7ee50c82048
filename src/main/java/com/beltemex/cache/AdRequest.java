/*
 * Holds one request's identity and state while it moves between cache, network and delivery. A
 * global counter gives each instance a rising sequence number, which RequestTask compares so that
 * earlier requests sort first. The ResponseDelivery link is set when this request is the first for
 * its cache key. Whichever of setResponse or onCanceled runs first after that takes the link away,
 * so only that one call wakes the requests waiting behind it.
 */
package com.beltemex.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One request: the caller's subclass parses the network's answer and takes the result or the
 * error. Requests are served in the order they were made.
 */
public abstract class AdRequest<T> {
    /**
     * Shared by all requests of every type, and incrementAndGet never gives two requests the same
     * number, even across threads: the first request gets 1 and the next gets 2. After
     * Integer.MAX_VALUE requests the counter wraps to negative values, and those then sort first.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final int sequence = SEQUENCE.incrementAndGet();
    private final String cacheKey;
    private final boolean cacheable;
    private final List<String> markers = new ArrayList<>();
    /**
     * Both flags are volatile, so a cancel or markFinished on one thread is seen by the delivery
     * thread that checks it.
     */
    private volatile boolean canceled;
    private volatile boolean responseDelivered;
    private volatile Cache.Entry cacheEntry;
    private ResponseDelivery responseDelivery;

    public AdRequest(String cacheKey, boolean cacheable) {
        this.cacheKey = cacheKey;
        this.cacheable = cacheable;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    int getSequence() {
        return sequence;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void addMarker(String marker) {
        // markers is a plain ArrayList, so both the adds and the read in finish take its lock.
        synchronized (markers) {
            markers.add(marker);
        }
    }

    /** Ends the request with its last marker and logs the way it went. */
    public void finish(String marker) {
        addMarker(marker);
        synchronized (markers) {
            Logger.debug(cacheKey + " " + markers);
        }
    }

    public void markFinished() {
        responseDelivered = true;
    }

    public boolean isResponseDelivered() {
        return responseDelivered;
    }

    public Cache.Entry getCacheEntry() {
        return cacheEntry;
    }

    public void setCacheEntry(Cache.Entry cacheEntry) {
        this.cacheEntry = cacheEntry;
    }

    public abstract Response<T> parseNetworkResponse(RawResponse response);

    /**
     * By default the error passes through unchanged; a subclass can override this to replace it.
     */
    public AdException parseNetworkError(AdException error) {
        return error;
    }

    public abstract void deliverResponse(T result);

    public abstract void deliverError(AdException error);

    synchronized void setResponseDelivery(ResponseDelivery responseDelivery) {
        this.responseDelivery = responseDelivery;
    }

    /**
     * The read and the clear happen under one lock, so two threads ending the request cannot both
     * get the deliverer.
     */
    private synchronized ResponseDelivery takeResponseDelivery() {
        ResponseDelivery delivery = responseDelivery;
        responseDelivery = null;
        return delivery;
    }

    /** Gives the response to the requests waiting behind this one. */
    void setResponse(Response<?> response) {
        ResponseDelivery delivery = takeResponseDelivery();
        if (delivery != null) {
            delivery.onResponse(this, response);
        }
    }

    /** Tells the requests waiting behind this one that it ends with no usable response. */
    void onCanceled() {
        ResponseDelivery delivery = takeResponseDelivery();
        if (delivery != null) {
            delivery.onNoResponse(this);
        }
    }
}
