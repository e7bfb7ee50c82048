/*
 * Posts each delivery to the handler's thread, where the request's deliverResponse or deliverError
 * runs. The request is marked finished on the calling thread before the post, so
 * isResponseDelivered is already true while the post waits. Cancellation is checked only when the
 * posted code runs.
 */
package com.beltemex.cache;

import android.os.Handler;

/**
 * Delivers on the handler's thread. A cancelled request is finished without delivery; a response
 * from the cache leaves the request open for the refresh that follows, any other finishes it.
 */
public class MainThreadDelivery implements Deliverer {
    private final Handler handler;

    public MainThreadDelivery(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void deliver(AdRequest<?> request, Response<?> response) {
        deliver(request, response, null);
    }

    @Override
    public void deliver(final AdRequest<?> request, final Response<?> response, final Runnable runnable) {
        request.markFinished();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                deliverTo(request, response);
                // A response from the cache leaves the request open with a marker; any other
                // response logs the full marker list through finish.
                if (response.fromCache) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                // The runnable runs after delivery and only when the request was not cancelled.
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void deliver(AdRequest<?> request, AdException error) {
        // Errors are wrapped with Response.error, where fromCache stays false, so an error always
        // finishes the request.
        deliver(request, Response.error(error), null);
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliverTo(AdRequest<T> request, Response<?> response) {
        if (response.isSuccess()) {
            request.deliverResponse((T) response.result);
        } else {
            request.deliverError(response.error);
        }
    }
}
