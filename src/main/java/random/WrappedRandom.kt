package random

import java.util.Random

/**
 * A kotlin.random.Random that draws its bits from the java.util.Random that javaRandom gives.
 */
abstract class WrappedRandom : kotlin.random.Random() {
    abstract fun javaRandom(): Random

    override fun nextBits(bitCount: Int): Int =
        (javaRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
