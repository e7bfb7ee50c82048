/*
 * Merges requests that share a cache key. isDelivered registers the first request as in flight
 * with an empty waiting list and links itself to it; later requests join that list and get true
 * back, so the caller does not dispatch them. When the first request ends, onResponse hands a
 * fresh response to every waiter and drops the key, while onNoResponse moves the oldest waiter to
 * the network and keeps the rest queued behind it. All three methods lock this object.
 */
package com.beltemex.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds requests behind the one with the same cache key that is on its way to the network: they
 * get its response, or when it ends with none usable, the next of them goes to the network.
 */
public class ResponseDelivery {
    private final TaskDispatcher dispatcher;
    private final Map<String, List<AdRequest<?>>> waiting = new HashMap<>();

    public ResponseDelivery(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public synchronized boolean isDelivered(AdRequest<?> request) {
        String key = request.getCacheKey();
        List<AdRequest<?>> behind = waiting.get(key);
        if (behind != null) {
            request.addMarker("waiting-for-response-in-flight");
            behind.add(request);
            return true;
        }
        waiting.put(key, new ArrayList<AdRequest<?>>());
        request.setResponseDelivery(this);
        return false;
    }

    synchronized void onResponse(AdRequest<?> request, Response<?> response) {
        // A response with no entry, or one already past hardExpiry, counts as no usable response:
        // for example hardExpiry 1000 at now 1500 sends the next waiter to the network instead.
        if (response.cacheEntry == null || response.cacheEntry.isExpired(System.currentTimeMillis())) {
            onNoResponse(request);
            return;
        }
        List<AdRequest<?>> behind = waiting.remove(request.getCacheKey());
        if (behind != null) {
            for (AdRequest<?> next : behind) {
                dispatcher.getDeliverer().deliver(next, response);
            }
        }
    }

    synchronized void onNoResponse(AdRequest<?> request) {
        String key = request.getCacheKey();
        List<AdRequest<?>> behind = waiting.remove(key);
        // When nobody is waiting, the key is simply removed, so the next request with that key
        // goes to the network itself.
        if (behind != null && !behind.isEmpty()) {
            AdRequest<?> next = behind.remove(0);
            // The list goes back under the key, so later requests keep joining it while the
            // promoted request is in flight.
            waiting.put(key, behind);
            next.setResponseDelivery(this);
            dispatcher.dispatchNetwork(next);
        }
    }
}
