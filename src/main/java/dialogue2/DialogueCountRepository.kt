/*
 * Persists today's dialogue message count as JSON in UserDataStore. Reads fall back to
 * DialogueMessageCount.createDefault() in three cases: blank JSON, unparseable JSON, or a count
 * whose refreshTimeStamp is not today. A null timestamp is treated as 0.
 */
package dialogue2

import app.dialogue.DialogueMessageCount
import app.extensions.toJson
import app.preferences.UserDataStore
import app.util.GsonHolder
import app.util.TimeFormats

class DialogueCountRepository {

    fun getDialogueMessageCount(): DialogueMessageCount {
        val json = UserDataStore.dialogueTodayMessageCount
        var count: DialogueMessageCount? = null

        if (!json.isBlank()) {
            count = json.takeIf { !it.isNullOrBlank() }
                ?.let { runCatching { GsonHolder.gson.fromJson(it, DialogueMessageCount::class.java) }.getOrNull() }
        }

        // Reset if not from today
        if (count != null && !TimeFormats.isToday(count.refreshTimeStamp ?: 0L)) {
            count = null
        }
        return count ?: DialogueMessageCount.createDefault()
    }

    fun saveDialogueMessageCount(dialogueMessageCount: DialogueMessageCount) {
        // Any serialization or storage failure is swallowed, so callers get no signal that the
        // save did not happen.
        runCatching { UserDataStore.saveDialogueTodayMessageCount(dialogueMessageCount.toJson()) }
    }
}
