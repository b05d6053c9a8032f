/*
 * Backs WrappedRandom with ThreadLocalRandom, fetching the calling thread's generator on each call
 * rather than storing one.
 */
package jdkrandom

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.WrappedRandom

internal class ThreadLocalRandomSource : WrappedRandom() {
    public override fun javaRandom(): Random = ThreadLocalRandom.current()

    public override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
}
