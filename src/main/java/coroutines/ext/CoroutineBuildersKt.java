/*
 * Static Java entry points to the kotlinx coroutine builders: launch and async start a coroutine
 * in a scope and return its Job or Deferred, runBlocking holds the calling thread until its block
 * ends, and withContext runs a block in another context from inside a suspending call. In each
 * WithDefaults variant, every set bit in mask makes the matching parameter take its default
 * instead of the argument passed.
 */
package coroutines.ext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Every method forwards to BuildersKt, also for the blocking variants, without touching the
 * arguments.
 */
public final class CoroutineBuildersKt {

    public static final Job launchInScope(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job launchInScopeWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    public static final <T> Deferred<T> asyncInScope(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async(scope, context, start, block);
    }

    public static Deferred asyncInScopeWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.async$default(scope, context, start, block, mask, marker);
    }

    /**
     * Holds the calling thread until the block and all its children finish, and an interrupt of
     * that thread while waiting comes out as InterruptedException.
     */
    public static final <T> T runBlockingScope(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static Object runBlockingScopeWithDefaults(CoroutineContext context, Function2 block, int mask, Object marker) throws InterruptedException {
        return BuildersKt.runBlocking$default(context, block, mask, marker);
    }

    /**
     * The returned Object is either the block's result or the suspension marker when the call
     * suspends, so a caller must handle both cases.
     */
    public static final <T> Object withScopeContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
