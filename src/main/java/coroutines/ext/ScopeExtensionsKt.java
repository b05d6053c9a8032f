package coroutines.ext;

import java.util.concurrent.CancellationException;

import ko.g0_2;

/**
 * Every method forwards its arguments unchanged to d2_2 and returns its result as is.
 */
public final class ScopeExtensionsKt {

    public static final z_2 coroutineJob(a2_2 job) {
        return d2_2.a(job);
    }

    /**
     * The WithDefaults variants also forward mask and marker, which this class never reads or
     * changes.
     */
    public static z_2 coroutineJobWithDefaults(a2_2 job, int mask, Object marker) {
        return d2_2.b(job, mask, marker);
    }

    public static final void cancelWithMessage(a2_2 job, String message, Throwable cause) {
        d2_2.c(job, message, cause);
    }

    public static final void cancelJob(po.j_2 context, CancellationException cause) {
        d2_2.d(context, cause);
    }

    public static void cancelWithMessageWithDefaults(a2_2 job, String message, Throwable cause, int mask,
            Object marker) {
        d2_2.e(job, message, cause, mask, marker);
    }

    public static void cancelJobWithDefaults(po.j_2 context, CancellationException cause, int mask, Object marker) {
        d2_2.f(context, cause, mask, marker);
    }

    /**
     * The continuation is forwarded, and the Object that d2_2.g returns is passed back without a
     * cast.
     */
    public static final Object awaitChildren(a2_2 job, po.f<? super g0_2> continuation) {
        return d2_2.g(job, continuation);
    }

    public static final f1_2 attachJob(a2_2 job, f1_2 handle) {
        return d2_2.h(job, handle);
    }

    public static final void cancelChildren(a2_2 job) {
        d2_2.i(job);
    }

    public static final void ensureActive(po.j_2 context) {
        d2_2.j(context);
    }

    public static final a2_2 newScope(po.j_2 context) {
        return d2_2.k(context);
    }

    public static final f1_2 createChildJob(a2_2 job, boolean flag, e2_2 handler) {
        return d2_2.l(job, flag, handler);
    }

    public static f1_2 createChildJobWithDefaults(a2_2 job, boolean flag, e2_2 handler, int mask, Object marker) {
        return d2_2.m(job, flag, handler, mask, marker);
    }

    public static final boolean isActiveScope(po.j_2 context) {
        return d2_2.n(context);
    }
}
