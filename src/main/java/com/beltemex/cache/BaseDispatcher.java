/*
 * Base for dispatchers, keeping only the cache and the deliverer out of its four constructor
 * arguments; subclasses supply the threads and the routing.
 */
package com.beltemex.cache;

/**
 * What a dispatcher builds on: the cache it reads and writes, and the deliverer that hands results
 * back. Subclasses start and stop their threads and dispatch the requests.
 */
public abstract class BaseDispatcher {
    private final Cache cacheManager;
    private final Deliverer deliverer;

    public BaseDispatcher(Cache cache, Network network, int threadPoolSize, Deliverer deliverer) {
        this.cacheManager = cache;
        this.deliverer = deliverer;
    }

    public Cache getCacheManager() {
        return cacheManager;
    }

    public Deliverer getDeliverer() {
        return deliverer;
    }

    public abstract void start();

    public abstract void shutdown();

    /**
     * dispatch takes a new request, while dispatchNetwork sends one straight to the network, as
     * ResponseDelivery does when it moves up the next waiting request.
     */
    public abstract <T> void dispatch(AdRequest<T> request);

    public abstract <T> void dispatchNetwork(AdRequest<T> request);
}
