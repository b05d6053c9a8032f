/*
 * Static wrappers over kotlinx Job helpers: they create a completable job, cancel a job, its
 * children or the job of a context, cancel and then wait, attach handles and handlers to
 * completion, and check whether a context's job is active. Each WithDefaults form takes the same
 * bit mask, where a set bit picks that parameter's default.
 */
package coroutines.ext;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobNode;

/**
 * Every method forwards its arguments unchanged to JobKt and returns its result as is.
 */
public final class ScopeExtensionsKt {

    /**
     * A null parent gives a root job, and any other parent makes the new job its child, so
     * cancelling the parent cancels it too.
     */
    public static final CompletableJob coroutineJob(Job job) {
        return JobKt.Job(job);
    }

    public static CompletableJob coroutineJobWithDefaults(Job job, int mask, Object marker) {
        return JobKt.Job$default(job, mask, marker);
    }

    public static final void cancelWithMessage(Job job, String message, Throwable cause) {
        JobKt.cancel(job, message, cause);
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static void cancelWithMessageWithDefaults(Job job, String message, Throwable cause, int mask,
            Object marker) {
        JobKt.cancel$default(job, message, cause, mask, marker);
    }

    public static void cancelJobWithDefaults(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        JobKt.cancel$default(context, cause, mask, marker);
    }

    /**
     * The continuation is forwarded, and the Object that JobKt.cancelAndJoin returns is passed back
     * without a cast.
     */
    public static final Object awaitChildren(Job job, Continuation<? super Unit> continuation) {
        return JobKt.cancelAndJoin(job, continuation);
    }

    /**
     * The given handle is disposed when the job completes, whether it ends normally or by
     * cancellation.
     */
    public static final DisposableHandle attachJob(Job job, DisposableHandle handle) {
        return JobKt.disposeOnCompletion(job, handle);
    }

    /**
     * A null cause cancels each child with a default cancellation exception, while the job itself
     * stays active.
     */
    public static final void cancelChildren(Job job) {
        JobKt.cancelChildren(job, null);
    }

    /**
     * Throws CancellationException when the context's job is cancelled or done, and a context with
     * no job passes.
     */
    public static final void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /**
     * Returns the Job already held in the context, which means it creates nothing, and it throws
     * IllegalStateException when the context has no Job.
     */
    public static final Job newScope(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    public static final DisposableHandle createChildJob(Job job, boolean flag, JobNode handler) {
        return JobKt.invokeOnCompletion(job, flag, handler);
    }

    public static DisposableHandle createChildJobWithDefaults(Job job, boolean flag, JobNode handler, int mask, Object marker) {
        return JobKt.invokeOnCompletion$default(job, flag, handler, mask, marker);
    }

    /**
     * Is true for a context with no Job, and otherwise gives that job's isActive.
     */
    public static final boolean isActiveScope(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
