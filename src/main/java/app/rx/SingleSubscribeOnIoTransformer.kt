package app.rx

import mn.b0_2
import mn.c0_2
import mn.x_2

class SingleSubscribeOnIoTransformer<T> : c0_2<T, T> {

    /**
     * Same ho.a_2.d() value as the Completable variant, but given to t.
     */
    override fun a(upstream: x_2<T>): b0_2<T> {
        return upstream.t(ho.a_2.d())
    }
}
