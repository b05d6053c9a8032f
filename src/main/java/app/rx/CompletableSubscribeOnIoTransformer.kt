package app.rx

import mn.b_2
import mn.f
import mn.g_2

class CompletableSubscribeOnIoTransformer : g_2 {

    /**
     * Passes ho.a_2.d() to h; the Single variant passes the same value to t.
     */
    override fun a(upstream: b_2): f {
        return upstream.h(ho.a_2.d())
    }
}
