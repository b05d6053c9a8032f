package app.rx

import mn.b0_2
import mn.c0_2
import mn.x_2

class ObserveOnMainTransformer<T> : c0_2<T, T> {


    /**
     * Calls t with ho.a_2.d() first, then n with ln.b_2.d().
     */
    override fun a(upstream: x_2<T>): b0_2<T> {
        return upstream
            .t(ho.a_2.d())
            .n(ln.b_2.d())
    }
}
