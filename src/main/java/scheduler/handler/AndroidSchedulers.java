/*
 * Gives RxJava a Scheduler that runs work on the Android main thread through a Handler. The main
 * scheduler sits in a holder class that is only loaded when the RxAndroidPlugins init hook calls
 * the Callable, and mainThread passes it through the plugin hook on every call so that a
 * registered override can replace it.
 */
package scheduler.handler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

public final class AndroidSchedulers {
    public static final Scheduler MAIN_SCHEDULER = io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainSchedulerHolder.scheduler;
        }
    });

    public static final class MainSchedulerHolder {

        /**
         * With async true each posted message is marked asynchronous, so sync barriers on the main
         * looper do not hold it back.
         */
        public static final Scheduler scheduler = createScheduler(Looper.getMainLooper(), true);
    }

    public static Scheduler createScheduler(Looper looper, boolean async) {
        return createHandlerScheduler(looper, async);
    }

    @SuppressLint("NewApi")
    public static Scheduler createHandlerScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }


    public static Scheduler mainThread() {
        return io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.onMainThreadScheduler(MAIN_SCHEDULER);

    }
}
