package app.dispatch

import com.privimex.beloved.BelovedApplication
import org.greenrobot.eventbus.EventBus

/**
 * Holds the timed premium prompt while the user is in an interactive screen (conversation, game,
 * quiz, exercise, chat) and shows it once that screen is left; also posts the app's events.
 */
object AppCleaner {

    @Volatile
    private var pending: CleanRequest? = null

    /** Defers [request] until the interactive screen is left; a newer request replaces it. */
    fun clean(request: CleanRequest) {
        pending = request
    }

    /** Runs the deferred request, if any, once. */
    fun clean() {
        val request = pending ?: return
        pending = null
        request.run(BelovedApplication.requireInstance().currentResumedActivity)
    }

    fun onActivityFinished() = clean()

    fun onChatExit() = clean()

    fun send(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
