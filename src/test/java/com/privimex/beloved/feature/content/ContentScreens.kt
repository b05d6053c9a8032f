package com.privimex.beloved.feature.content

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the content screens' tests share: waiting on the main looper, reading and clicking what is shown. */
object ContentScreens {
    /** Runs the main looper with real time until [done] holds. */
    fun until(millis: Long = 10000, shown: () -> Any? = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: ${shown()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The shown views under [view], itself first. */
    fun views(view: View?): List<View> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** The texts shown under [view]: its text views' and its Compose nodes'. */
    fun texts(view: View?): List<String> = views(view).flatMap { v ->
        if (v is RootForTest) v.semanticsOwner.getAllSemanticsNodes(false).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        } else listOfNotNull((v as? TextView)?.text?.toString())
    }

    /** A caller screen, as a card's activity that starts content. */
    fun caller(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The next activity that [caller] started, built and shown. */
    fun <T : Activity> next(caller: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(caller).nextStartedActivity).setup().get()

    inline fun <reified T> FragmentActivity.fragment(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** Clicks the Compose node under [view] whose text holds [text]; false when none is shown. */
    fun clickComposeText(view: View, text: String): Boolean {
        val node = views(view).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true &&
                    n.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }
}
