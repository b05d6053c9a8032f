package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Taps on Compose screens through their semantics (what a user reads and taps), without compose-ui-test. */
object Compose {
    /** The texts shown on the activity's Compose screens, the topmost screen first. */
    fun texts(activity: Activity): List<String> = nodes(activity.window.decorView)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Taps the clickable element that reads [text] on the topmost screen that shows it, waiting (with the main
     * looper's clock moving on) up to [millis] for it to be shown.
     */
    fun tap(activity: Activity, text: String, millis: Long = 10000) {
        val end = System.currentTimeMillis() + millis
        var node = find(activity, text)
        while (node == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
            node = find(activity, text)
        }
        checkNotNull(node) { "nothing to tap reads \"$text\": ${texts(activity)}" }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(activity: Activity, text: String): SemanticsNode? {
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    /** Later children are drawn on top, so they come first. */
    private fun nodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        view is ViewGroup -> (view.childCount - 1 downTo 0).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
