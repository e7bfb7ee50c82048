/*
 * Three delivery paths: a parsed response, a response followed by a runnable, or an error alone.
 */
package com.beltemex.cache;

/**
 * Hands results and errors back to the requests.
 */
public interface Deliverer {
    void deliver(AdRequest<?> request, Response<?> response);

    void deliver(AdRequest<?> request, Response<?> response, Runnable runnable);

    void deliver(AdRequest<?> request, AdException error);
}
