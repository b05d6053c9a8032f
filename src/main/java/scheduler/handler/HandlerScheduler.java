/*
 * Adapts an Android Handler to RxJava's Scheduler: each task is wrapped in a ScheduledRunnable and
 * posted as a delayed Message, marked asynchronous when async is set. scheduleDirect posts with no
 * token, but a HandlerWorker tags each message with itself so that dispose can remove all of its
 * pending tasks in one call. Disposing a single ScheduledRunnable removes only that runnable.
 */
package scheduler.handler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public io.reactivex.rxjava3.disposables.Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // The hook may wrap or replace the task, so the wrapper holds the runnable the hook
        // returns.
        run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);


        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // The pooled message carries the runnable as its callback, so the handler runs it
        // directly.
        Message message = Message.obtain(handler, scheduled);

        if (async) {
            message.setAsynchronous(true);
        }

        // Converting to milliseconds truncates, so a delay of 500 microseconds becomes 0 and the
        // task is queued to run at once, and the handler treats a negative delay as 0.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * volatile, so a dispose on one thread is seen by schedule on another without a lock.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public io.reactivex.rxjava3.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // Returns early so that a disposed worker posts no more work.
            if (disposed) {
                return io.reactivex.rxjava3.disposables.Disposable.disposed();
            }

            run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return io.reactivex.rxjava3.disposables.Disposable.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Drops every queued message whose obj is this worker, which covers all tasks it
            // posted, but a task that is already running still finishes.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Both the task the handler runs and the handle the caller keeps to cancel it.
     */
    public static final class ScheduledRunnable implements Runnable, io.reactivex.rxjava3.disposables.Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removing the callback stops a task that is still queued, but a task that has already
            // started runs to its end.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Errors go to RxJavaPlugins.onError instead of being thrown out of the handler dispatch.
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            }
        }
    }
}
