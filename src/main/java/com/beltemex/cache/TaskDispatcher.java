/*
 * Routes ad requests through a cache lookup and, on a miss, through the network, using three
 * executors created in start() and also handed to the Network. Requests dispatched before the
 * cache finishes loading are held in pendingTasks; flushPending() releases them and from then on
 * dispatch() sends each request straight to an executor. A cacheable request runs ExecuteTask,
 * which reads an entry and passes it to deliverResponse; that either parses the entry with
 * CacheTaskHolder or falls back to NetworkTask. A network result then goes through CacheTask and
 * CacheWriteTask, or through DeliverTask on error, before reaching the Deliverer. Cache access
 * uses the asynchronous BaseAdController when one was given, otherwise the synchronous Cache from
 * getCacheManager().
 */
package com.beltemex.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher extends BaseDispatcher {

    private static final int DEFAULT_POOL_SIZE = 4;

    /**
     * Wraps this dispatcher and is used only for isDelivered checks; responses themselves go out
     * through getDeliverer().
     */
    private final ResponseDelivery delivery;
    /**
     * Set from ExecutorProvider.newSinglePool in start(); runs cache loading, network tasks and
     * controller-backed cache work.
     */
    private ExecutorService poolExecutor;
    /**
     * Set from ExecutorProvider.newPool in start(); runs parsing, error delivery and work for the
     * synchronous Cache.
     */
    private ExecutorService singleExecutor;
    private ScheduledExecutorService scheduledExecutor;

    /**
     * May be null, in which case every cache operation in this class goes to getCacheManager()
     * instead.
     */
    private final BaseAdController cache;
    private final Network network;


    /**
     * Guarded by lock; holds requests dispatched while stopped is still false.
     */
    private final List<AdRequest<?>> pendingTasks = new ArrayList<>();
    /**
     * Starts false and is set to true only by flushPending(), so true means requests are
     * dispatched at once rather than held.
     */
    private volatile boolean stopped = false;
    private final Object lock = new Object[0];

    private ExecutorProvider executorProvider;

    /**
     * Supplies the executors created on each start(); the two pool methods get a priority queue
     * built by newPriorityQueue().
     */
    public static abstract class ExecutorProvider {
        public abstract ExecutorService newPool(BlockingQueue<Runnable> queue);

        public abstract ExecutorService newSinglePool(BlockingQueue<Runnable> queue);

        public abstract ScheduledExecutorService newScheduledPool();
    }

    public static class Builder {

        private final Network network;
        private BaseAdController cache;
        private Cache customCache;
        private Deliverer delivery;
        private ExecutorProvider executorProvider;

        /**
         * Throws IllegalArgumentException when network is null, so a built dispatcher always has a
         * Network.
         */
        public Builder(Network network) {
            this.cache = null;
            this.customCache = null;
            this.executorProvider = null;
            this.delivery = null;
            if (network == null) {
                throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }
            this.network = network;
        }

        public Builder withCache(BaseAdController cache) {
            this.cache = cache;
            return this;
        }

        public Builder withCustomCache(Cache cache) {
            customCache = cache;
            return this;
        }

        public Builder withExecutorProvider(ExecutorProvider executorProvider) {
            this.executorProvider = executorProvider;
            return this;
        }

        public Builder withDelivery(Deliverer delivery) {
            this.delivery = delivery;
            return this;
        }

        /**
         * Requires at least one of the two caches, otherwise throws IllegalArgumentException; a
         * missing Deliverer becomes a main-thread delivery through a Handler on the main Looper,
         * and a missing provider becomes the default one.
         */
        public TaskDispatcher build() {
            if (customCache == null && cache == null) {
                throw new IllegalArgumentException(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }

            // With only a BaseAdController, UnsupportedCache satisfies the base constructor; this
            // class checks cache before each call to getCacheManager(), so its throwing methods
            // are not reached from here.
            if (customCache == null) {
                customCache = new UnsupportedCache();
            }

            if (delivery == null) {
                delivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
            }

            if (executorProvider == null) {
                executorProvider = defaultExecutorProvider();
            }

            return new TaskDispatcher(customCache, network, cache, delivery, executorProvider);
        }

        private ExecutorProvider defaultExecutorProvider() {
            return new ExecutorProvider() {
                @Override
                public ExecutorService newPool(BlockingQueue<Runnable> queue) {
                    return createPool(DEFAULT_POOL_SIZE, StringDecoder2.decode(new byte[]{}, new byte[]{}), queue);
                }

                @Override
                public ExecutorService newSinglePool(BlockingQueue<Runnable> queue) {
                    return createPool(1, StringDecoder2.decode(new byte[]{}, new byte[]{}), queue);
                }

                @Override
                public ScheduledExecutorService newScheduledPool() {
                    return new ScheduledThreadPoolExecutor(0, createThreadFactory(StringDecoder2.decode(new byte[]{}, new byte[]{})));
                }

                // Core size 0 with a 60-second keep-alive lets idle threads end; poolSize is
                // passed as the maximum size.
                private ThreadPoolExecutor createPool(int poolSize, final String name, BlockingQueue<Runnable> queue) {
                    return new ThreadPoolExecutor(0, poolSize, 60, TimeUnit.SECONDS, queue, createThreadFactory(name));
                }

                private ThreadFactory createThreadFactory(final String name) {
                    return new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            // Uses the default factory's thread settings and only changes the name
                            // to a prefix plus the pool name.
                            Thread thread = Executors.defaultThreadFactory().newThread(r);
                            thread.setName(StringDecoder2.decode(new byte[]{}, new byte[]{}) + name);
                            return thread;
                        }
                    };
                }
            };
        }
    }

    private TaskDispatcher(Cache customCache, Network network, BaseAdController cache, Deliverer delivery, ExecutorProvider executorProvider) {
        super(customCache, network, 0, delivery);
        // The Deliverer is given to the base class, which getDeliverer() is used to reach; this
        // field is a separate ResponseDelivery used for delivery checks.
        this.delivery = new ResponseDelivery(this);
        this.cache = cache;
        this.network = network;
        this.executorProvider = executorProvider;
    }

    @Override
    public void start() {
        // Stops any executors from a previous start() so that restarting does not leave old
        // threads running.
        shutdown();
        poolExecutor = executorProvider.newSinglePool(newPriorityQueue());
        singleExecutor = executorProvider.newPool(newPriorityQueue());
        scheduledExecutor = executorProvider.newScheduledPool();
        // Passes the freshly created executors on, so the Network runs its work on the same
        // executors as this class.
        network.setSingleExecutor(singleExecutor);
        network.setPoolExecutor(poolExecutor);
        network.setScheduledExecutor(scheduledExecutor);
        Executor executor;
        Runnable task;
        // With a controller, loading is asynchronous and flushPending runs from its onReady
        // callback; otherwise initialize() runs synchronously on singleExecutor and flushPending
        // is then queued on poolExecutor.
        if (cache != null) {
            executor = poolExecutor;
            task = new Runnable() {
                @Override
                public void run() {
                    cache.load(new BaseAdController.Callback() {
                        @Override
                        public void onReady() {
                            flushPending();
                        }
                    });
                }
            };
        } else {
            executor = singleExecutor;
            task = new Runnable() {
                @Override
                public void run() {
                    getCacheManager().initialize();
                    poolExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            flushPending();
                        }
                    });
                }
            };
        }
        executor.execute(task);
    }

    /**
     * Uses shutdownNow, so queued tasks are dropped and running ones are interrupted; each field
     * is nulled so a second call does nothing.
     */
    @Override
    public void shutdown() {
        if (poolExecutor != null) {
            poolExecutor.shutdownNow();
            poolExecutor = null;
        }
        if (singleExecutor != null) {
            singleExecutor.shutdownNow();
            singleExecutor = null;
        }
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    /**
     * Double-checked on the volatile flag: the unlocked read avoids the lock once loading is done,
     * and the recheck under lock stops a request from being added after flushPending has copied
     * the list, where it would never be sent.
     */
    @Override
    public <T> void dispatch(AdRequest<T> request) {
        if (!stopped) {
            synchronized (lock) {
                if (!stopped) {
                    pendingTasks.add(request);
                    return;
                }
            }
        }
        // Cacheable requests look in the cache first; the rest skip straight to the network.
        if (request.isCacheable()) {
            Executor executor;
            RequestTask requestTask;
            if (cache != null) {
                executor = poolExecutor;
                requestTask = new ExecuteTask(request);
            } else {
                executor = singleExecutor;
                requestTask = new ExecuteTask(request);
            }
            executor.execute(requestTask);
        } else {
            dispatchNetwork(request);
        }
    }

    @Override
    public <T> void dispatchNetwork(AdRequest<T> request) {
        // Network tasks always run on poolExecutor, so this throws if start() has not created it
        // or shutdown() has cleared it.
        poolExecutor.execute(new NetworkTask(request));
    }


    private class ExecuteTask<T> extends RequestTask<T> {
        public ExecuteTask(AdRequest<T> request) {
            super(request);
        }

        @Override
        public void run() {
            // A request cancelled while queued is finished here with a marker and never reaches
            // the cache or network.
            if (request.isCanceled()) {
                request.finish(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                return;
            }
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            // Both branches end in deliverResponse; with a controller it is called later from the
            // fetch callback, possibly on another thread.
            if (cache != null) {
                cache.fetch(request.getCacheKey(), new BaseAdController.EntryCallback() {
                    @Override
                    public void onEntry(Cache.Entry entry) {
                        deliverResponse(entry, request);
                    }
                });
            } else {
                Cache.Entry entry = getCacheManager().get(request.getCacheKey());
                deliverResponse(entry, request);
            }
        }
    }

    /**
     * The response is delivered before setResponse stores it, and markFinished comes first; the
     * marker is added only when the cache was written.
     */
    private void finishRequest(AdRequest<?> request, Response<?> response, boolean cacheWritten) {
        if (cacheWritten) {
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        }
        request.markFinished();
        getDeliverer().deliver(request, response);
        request.setResponse(response);
    }

    private void deliverResponse(final Cache.Entry entry, final AdRequest<?> request) {
        // A miss goes to the network unless a response was already delivered for this request.
        if (entry == null) {
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            if (!delivery.isDelivered(request)) {
                dispatchNetwork(request);
            }
            return;
        }

        // Wall-clock time, since the entry's expiry and refresh checks take it as now;
        // CacheTaskHolder reuses the same value.
        long now = System.currentTimeMillis();

        // An expired entry is kept on the request before the network call, so the network step can
        // read it back.
        if (entry.isExpired(now)) {
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            request.setCacheEntry(entry);
            if (!delivery.isDelivered(request)) {
                dispatchNetwork(request);
            }
            return;
        }

        // A fresh entry is parsed on singleExecutor; whether it also needs a refresh is decided
        // there.
        singleExecutor.execute(new CacheTaskHolder(request, entry, now));
    }

    /**
     * Parses a still-valid cache entry as if it were a 200 response carrying the stored data and
     * headers, then delivers it.
     */
    private class CacheTaskHolder<T> extends RequestTask<T> {
        private Cache.Entry entry;
        private long startTime;

        public CacheTaskHolder(AdRequest<T> request, Cache.Entry entry, long startTime) {
            super(request);
            this.entry = entry;
            this.startTime = startTime;
        }

        @Override
        public void run() {
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            Response<?> response = request.parseNetworkResponse(new RawResponse(200, entry.data, false, 0L, entry.headers));
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            // For example, an entry that is not yet expired but needs a refresh at startTime is
            // delivered now with fromCache set, and the runnable given to the Deliverer dispatches
            // a network request for fresh data.
            if (entry.needsRefresh(startTime)) {
                request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                request.setCacheEntry(entry);
                response.fromCache = true;
                // If something was already delivered, no refresh is started and the parsed
                // response is delivered like a plain hit.
                if (!delivery.isDelivered(request)) {
                    getDeliverer().deliver(request, response, new Runnable() {
                        @Override
                        public void run() {
                            dispatchNetwork(request);
                        }
                    });
                    return;
                }
            }
            getDeliverer().deliver(request, response);
        }
    }

    /**
     * Copies and clears the list under the lock but dispatches outside it, so executor calls do
     * not run while the lock is held; since stopped is already true, each dispatch goes straight
     * to an executor.
     */
    private void flushPending() {
        List<AdRequest<?>> queued;
        synchronized (lock) {
            queued = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
            stopped = true;
        }
        for (AdRequest<?> request : queued) {
            dispatch(request);
        }
    }

    /**
     * Turns a network failure into the request's own error form, delivers it, and then calls
     * onCanceled on the request.
     */
    private class DeliverTask<T> extends RequestTask<T> {
        private AdException exception;

        public DeliverTask(AdRequest<T> request, AdException throwable) {
            super(request);
            this.exception = throwable;
        }

        @Override
        public void run() {
            AdException error = request.parseNetworkError(exception);
            getDeliverer().deliver(request, error);
            request.onCanceled();
        }
    }

    private class NetworkTask<T> extends RequestTask<T> {


        public NetworkTask(AdRequest<T> request) {
            super(request);
        }

        /**
         * startTime uses elapsedRealtime, which is not affected by clock changes, so the measured
         * network time on error stays correct.
         */
        @Override
        public void run() {
            if (request.isCanceled()) {
                request.finish(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                request.onCanceled();
                return;
            }
            final long startTime = SystemClock.elapsedRealtime();
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            network.perform(request, new Network.Callback() {
                @Override
                public void onSuccess(RawResponse response) {
                    request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                    // A cacheable response arriving after a response was already delivered is
                    // finished without parsing or a second delivery.
                    if (response.cacheable && request.isResponseDelivered()) {
                        request.finish(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                        request.onCanceled();
                        return;
                    }
                    // Parsing is moved off the network callback onto singleExecutor.
                    singleExecutor.execute(new CacheTask(request, response));
                }

                @Override
                public void onError(AdException throwable) {
                    // Records how long the failed call took before the error is handed on to
                    // DeliverTask.
                    throwable.setNetworkTime(SystemClock.elapsedRealtime() - startTime);
                    singleExecutor.execute(new DeliverTask<T>(request, throwable));
                }
            });
        }
    }

    /**
     * Parses a network response and either writes its cache entry first or finishes the request at
     * once.
     */
    private class CacheTask<T> extends RequestTask<T> {
        RawResponse response;

        CacheTask(AdRequest<T> request, RawResponse data) {
            super(request);
            this.response = data;
        }

        @Override
        public void run() {
            Response<?> parsed = request.parseNetworkResponse(response);
            request.addMarker(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            // Only a cacheable request whose parsed response has a cache entry is written;
            // otherwise delivery happens now without the written marker.
            if (request.isCacheable() && parsed.cacheEntry != null) {
                Executor executor;
                CacheWriteTask<T> requestTask;
                if (cache != null) {
                    executor = poolExecutor;
                    requestTask = new CacheWriteTask<>(request, parsed);
                } else {
                    executor = singleExecutor;
                    requestTask = new CacheWriteTask<>(request, parsed);
                }
                executor.execute(requestTask);
            } else {
                finishRequest(request, parsed, false);
            }
        }

    }

    /**
     * Delivery waits until the entry is stored: with a controller finishRequest runs from the put
     * callback, otherwise right after the synchronous put.
     */
    private class CacheWriteTask<T> extends RequestTask<T> {
        private Response<?> response;

        CacheWriteTask(AdRequest<T> request, Response<?> response) {
            super(request);
            this.response = response;
        }

        @Override
        public void run() {
            if (cache != null) {
                cache.put(request.getCacheKey(), response.cacheEntry, new BaseAdController.Callback() {
                    @Override
                    public void onReady() {
                        finishRequest(request, response, true);
                    }
                });
            } else {
                getCacheManager().put(request.getCacheKey(), response.cacheEntry);
                finishRequest(request, response, true);
            }
        }
    }

    /**
     * Orders tasks by RequestTask.compareTo; any other Runnable sorts ahead of every RequestTask,
     * and two plain Runnables count as equal, so the queue takes plain Runnables first.
     */
    private static PriorityBlockingQueue<Runnable> newPriorityQueue() {
        return new PriorityBlockingQueue<>(11, new Comparator<Runnable>() {
            @Override
            public int compare(Runnable left, Runnable right) {
                if (left instanceof RequestTask) {
                    if (right instanceof RequestTask) {
                        return ((RequestTask) left).compareTo((RequestTask) right);
                    } else
                        return 1;
                }
                if (right instanceof RequestTask) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * Every operation throws UnsupportedOperationException; it is only built when a
     * BaseAdController is supplied without a custom Cache.
     */
    private static class UnsupportedCache implements Cache {

        @Override
        public Entry get(String key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void put(String key, Entry entry) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void initialize() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void remove(String key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void invalidate(String key, boolean fullDelete) {
            throw new UnsupportedOperationException();
        }
    }
}
