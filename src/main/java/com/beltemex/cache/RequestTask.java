/*
 * Runnable wrapper that orders tasks by request sequence, so a priority queue hands out older
 * requests first.
 */
package com.beltemex.cache;

/**
 * A dispatcher's work on one request; the priority queues take them in request order.
 */
public abstract class RequestTask<T> implements Runnable, Comparable<RequestTask<?>> {
    protected final AdRequest<T> request;

    public RequestTask(AdRequest<T> request) {
        this.request = request;
    }

    @Override
    public int compareTo(RequestTask<?> other) {
        // Integer.compare avoids overflow from subtraction: sequence 3 against 7 gives a negative
        // result, so 3 comes first.
        return Integer.compare(request.getSequence(), other.request.getSequence());
    }
}
