package scheduler.handler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import mn.w_2;

public final class AndroidSchedulers {
    /**
     * The holder class delays creating the main-looper scheduler until it is first used.
     */
    public static final w_2 MAIN_SCHEDULER = kn.a_2.d(new Callable<w_2>() {
        @Override
        public w_2 call() throws Exception {
            return MainSchedulerHolder.scheduler;
        }
    });

    public static final class MainSchedulerHolder {

        public static final w_2 scheduler = createScheduler(Looper.getMainLooper(), true);
    }

    public static w_2 createScheduler(Looper looper, boolean async) {
        return createHandlerScheduler(looper, async);
    }

    @SuppressLint("NewApi")
    public static w_2 createHandlerScheduler(Looper looper, boolean async) {
        // With async set, messages are posted asynchronous, so sync barriers on the looper do not
        // hold them back.
        return new HandlerScheduler(new Handler(looper), async);
    }


    public static w_2 mainThread() {
        return kn.a_2.e(MAIN_SCHEDULER);

    }
}
