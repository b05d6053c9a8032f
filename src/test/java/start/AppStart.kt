package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BelovedServer
import java.io.File
import java.time.Duration

/**
 * The host's part of the start: the replacement server on 127.0.0.1 (its URL is the app's server setting),
 * then the manifest's launcher activity under Robolectric, then each activity that the app starts, by name,
 * and a PNG of the last screen shown.
 */
object AppStart {
    private const val STEP_MILLIS = 20L
    const val LAUNCHER = "com.privimex.beloved.feature.splash.SplashActivity"

    fun startServer(): String = BelovedServer.start()

    /** Follows the started activities until none is started for [quietMillis]; returns their names in order. */
    fun follow(first: Intent = launcherIntent(), quietMillis: Long = 3000, png: File? = File("target/start.png")): List<Activity> {
        val shown = ArrayList<Activity>()
        var intent: Intent? = first
        while (intent != null && shown.size < 20) {
            val name = intent.component!!.className
            val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent)
                .create().start().postCreate(null).resume()
            // The launcher keeps its splash on screen by refusing every draw, so its window is not made visible
            // (the looper would redraw it for ever); the screens after it are.
            if (name != LAUNCHER) controller.visible()
            val activity = controller.get()
            shown += activity
            println("start: ${activity.javaClass.name}")
            intent = nextStarted(quietMillis)
        }
        png?.let { screenshot(shown.last { !it.isFinishing }, it) }
        return shown
    }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER)

    /**
     * Runs the main looper while background work finishes, moving the looper's clock on with real time, until an
     * activity is started or [quietMillis] have passed.
     */
    fun nextStarted(quietMillis: Long): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat((quietMillis / STEP_MILLIS).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            app.nextStartedActivity?.let { if (it.component != null) return it }
            Thread.sleep(STEP_MILLIS)
        }
        return null
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        if (!view.isAttachedToWindow) view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        if (!view.isAttachedToWindow) view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen saved to ${file.path}")
    }
}
