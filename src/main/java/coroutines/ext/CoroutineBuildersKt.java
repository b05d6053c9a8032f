package coroutines.ext;

import ko.g0_2;

/**
 * Every method forwards to j_2, or to i_2 for the blocking variants, without touching the
 * arguments.
 */
public final class CoroutineBuildersKt {

    public static final a2_2 launchInScope(n0_2 scope, po.j_2 context, p0_2 start, zo.p_2<? super n0_2, ? super po.f<? super g0_2>, ? extends Object> block) {
        return j_2.c(scope, context, start, block);
    }

    /**
     * Mask and marker pass straight through. The block is raw-typed here.
     */
    public static a2_2 launchInScopeWithDefaults(n0_2 scope, po.j_2 context, p0_2 start, zo.p_2 block, int mask, Object marker) {
        return j_2.d(scope, context, start, block, mask, marker);
    }

    public static final <T> u0_2<T> asyncInScope(n0_2 scope, po.j_2 context, p0_2 start, zo.p_2<? super n0_2, ? super po.f<? super T>, ? extends Object> block) {
        return j_2.a(scope, context, start, block);
    }

    public static u0_2 asyncInScopeWithDefaults(n0_2 scope, po.j_2 context, p0_2 start, zo.p_2 block, int mask, Object marker) {
        return j_2.b(scope, context, start, block, mask, marker);
    }

    /**
     * Declares InterruptedException, so callers must handle it.
     */
    public static final <T> T runBlockingScope(po.j_2 context, zo.p_2<? super n0_2, ? super po.f<? super T>, ? extends Object> block) throws InterruptedException {
        return i_2.a(context, block);
    }

    public static Object runBlockingScopeWithDefaults(po.j_2 context, zo.p_2 block, int mask, Object marker) throws InterruptedException {
        return i_2.b(context, block, mask, marker);
    }

    public static final <T> Object withScopeContext(po.j_2 context, zo.p_2<? super n0_2, ? super po.f<? super T>, ? extends Object> block, po.f<? super T> continuation) {
        return j_2.e(context, block, continuation);
    }
}
