package start

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper with real time until [done] holds, at most [millis]. */
fun until(millis: Long = 8000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** Runs the main looper with real time until [done], laying [shown]'s screen out as a window would; whether it holds. */
fun runLaidOut(shown: () -> Activity?, millis: Long = 8000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        shown()?.window?.decorView?.let { v ->
            val m = v.resources.displayMetrics
            v.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, m.widthPixels, m.heightPixels)
        }
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** Runs the main looper with real time until [condition] holds; fails after 10 s, telling [what] it waited for. */
fun until(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}
