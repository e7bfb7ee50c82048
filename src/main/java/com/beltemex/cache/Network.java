/*
 * Base class for the transport: a subclass implements perform and answers once through Callback,
 * with either a RawResponse or an AdException. The three executors are plain fields that are null
 * until their setters are called, so perform cannot rely on them before then. Nothing here decides
 * which executor a subclass uses.
 */
package com.beltemex.cache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Performs requests; the caller's subclass does the transport, on the executors the dispatcher
 * hands over when it starts.
 */
public abstract class Network {
    private ExecutorService singleExecutor;
    private ExecutorService poolExecutor;
    private ScheduledExecutorService scheduledExecutor;

    public abstract void perform(AdRequest<?> request, Callback callback);

    public ExecutorService getSingleExecutor() {
        return singleExecutor;
    }

    public void setSingleExecutor(ExecutorService singleExecutor) {
        this.singleExecutor = singleExecutor;
    }

    public ExecutorService getPoolExecutor() {
        return poolExecutor;
    }

    public void setPoolExecutor(ExecutorService poolExecutor) {
        this.poolExecutor = poolExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    public void setScheduledExecutor(ScheduledExecutorService scheduledExecutor) {
        this.scheduledExecutor = scheduledExecutor;
    }

    /**
     * onSuccess receives the response before the request parses it; onError receives the failure,
     * whose networkTime the subclass may set.
     */
    public interface Callback {
        void onSuccess(RawResponse response);

        void onError(AdException error);
    }
}
