package com.privimex.beloved.feature.home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.billing.ConfigRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.privimex.beloved.feature.login.model.BindViewModelOld
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.Couple
import java.time.Duration

/**
 * The Home tests' user and screens: a paired user with Home open, and reading and tapping what a screen shows
 * (TextViews and composed texts).
 */
object HomeScreen {
    class Session(val home: HomeActivity, val partner: Couple.Phone, private val controller: ActivityController<HomeActivity>) {
        /** The user leaves the app and comes back to Home. */
        fun resume() {
            controller.pause().stop().restart().start().resume()
            run(1000)
        }

        /** Closes Home, so that no later test finds it resumed. */
        fun close() {
            controller.pause().stop().destroy()
        }
    }

    /**
     * Signs [email] in and pairs it (then [before] lets the partner act); the app then holds what its pairing
     * screen and splash fetch (both profiles, the remote config), and Home opens as NavigationHelper.openHome
     * starts it. The paywall that the first Home visit of a non-VIP user opens is let by.
     */
    fun open(email: String, before: (Couple.Phone) -> Unit = {}): Session {
        val partner = Couple.paired(email)
        before(partner)
        val bind = BindViewModelOld()
        bind.loadLoverAndVip(true)
        until { bind.loverLoaded.value != null }
        val fetch = Firebase.remoteConfig.fetchAndActivate()
        until { fetch.isComplete }
        // The welcome ids are read once a process; each test's app process starts without them.
        ConfigRepository::class.java.getDeclaredField("todayWelcomeId").apply { isAccessible = true }.set(ConfigRepository, null)
        return start(partner)
    }

    /** Opens Home as HomeActivity.start does, with a deep-link [route] to follow, as the splash hands on a push's. */
    fun start(partner: Couple.Phone, route: String? = null): Session {
        HomeActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), route)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, AppStart.nextStarted(1000)).setup().visible()
        run(3000)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        return Session(controller.get(), partner, controller)
    }

    /** Taps one of Home's tabs ([tab] is the id of its view) and lets the tab change. */
    fun tab(home: HomeActivity, tab: Int) {
        home.findViewById<View>(tab).performClick()
        run(300)
    }

    /** Runs the main looper until [condition] holds, at most 10 s; whether it holds. */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) run(20)
        return condition()
    }

    /** Runs the main looper with real time for [millis], so that background calls deliver. */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Runs the looper until [text] shows on [activity], at most 15 s; whether it shows. */
    fun await(activity: Activity, text: String): Boolean {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            if (texts(activity).any { it.contains(text) }) return true
            run(50)
        }
        return false
    }

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>().flatMap {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { c -> all(c) }
        all(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    private fun activityOf(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    /** The shown dialogs (topmost first), then the activity's window. */
    private fun roots(activity: Activity): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing && activityOf(it.context) == activity }.reversed()
            .mapNotNull { it.window?.decorView } + activity.window.decorView

    /** Every text shown on [activity] and its dialogs: TextViews and composed texts. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { texts(it) }

    fun texts(root: View): List<String> =
        views(root).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() } +
            nodes(root).map { it.text() }.filter { it.isNotEmpty() }

    /** Taps the shown text (a TextView's nearest clickable view, or a composed text's nearest clickable node). */
    fun click(activity: Activity, text: String) {
        val root = roots(activity).firstOrNull { texts(it).contains(text) } ?: activity.window.decorView
        val view = views(root).firstOrNull { (it as? TextView)?.text?.toString() == text }
        if (view != null) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            checkNotNull(v) { "\"$text\" is not clickable" }.performClick()
        } else {
            var node: SemanticsNode? = checkNotNull(nodes(root).firstOrNull { it.text() == text }) { "no \"$text\" in ${texts(root)}" }
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            checkNotNull(node) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
