/*
 * Process-wide executor whose single shared instance wraps a fixed-size pool, forwarding every
 * ExecutorService method unchanged. The pool size comes from AckpineThreadPoolKt. The fixed pool
 * creates its worker threads on demand, each named with a running counter. The constructor is
 * private, so shutting down INSTANCE stops the pool for every caller, and no replacement can be
 * made.
 */
package ru.welsatia.ackpine;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A simple thread pool executor.
 * <p>
 * All methods delegate to a fixed thread pool.
 */
public final class AckpineThreadPool implements ExecutorService {

    /**
     * The instance of AckpineThreadPool.
     */
    public static final AckpineThreadPool INSTANCE = new AckpineThreadPool();
    /**
     * Reads the same constant as the pool size, so getThreadCount reports the configured size, not
     * how many threads have started so far.
     */
    private static final int threadCount = AckpineThreadPoolKt.ACKPINE_THREAD_POOL_SIZE;
    private final ExecutorService delegate = Executors.newFixedThreadPool(
            AckpineThreadPoolKt.ACKPINE_THREAD_POOL_SIZE,
            new ThreadFactory() {

                // Shared by every thread this factory makes. incrementAndGet starts at 1, so name
                // suffixes run 1, 2, 3 and are never reused, even when a thread that died is
                // replaced.
                private final AtomicInteger threadCounter = new AtomicInteger(0);

                @Override
                public Thread newThread(Runnable command) {
                    return new Thread(command, "ackpine.pool-" + threadCounter.incrementAndGet());
                }
            }
    );

    /**
     * Private, so INSTANCE is the only pool.
     */
    private AckpineThreadPool() {
    }

    /**
     * Returns a thread count in this thread pool.
     */
    public final int getThreadCount() {
        return threadCount;
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
            throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout,
                                         TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return delegate.submit(task);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        // Unlike submit, execute lets a task's exception reach the worker thread instead of
        // storing it in a Future.
        delegate.execute(command);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        // After this call, new tasks on INSTANCE are rejected for all callers, while queued tasks
        // still run.
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }
}
