/*
 * Keeps two in-memory log lists, each entry numbered by its own counter and also posted on the
 * default EventBus so listeners see it as it is added. Whether each list records is read from
 * UserDataStore once, when the object is first initialized, so later switch changes are not seen.
 */
package app.state

import app.filter.ExploreSearchFilter
import app.filter.ExploreSearchQuery
import app.preferences.UserDataStore

object DebugLogger {

    var eventSeq = 0L
    @JvmStatic
    val primaryLogs = mutableListOf<ExploreSearchQuery>()

    var logSeq = 0L
    @JvmStatic
    val secondaryLogs = mutableListOf<ExploreSearchFilter>()

    val isPrimaryLogEnabled = UserDataStore.instance.isLogSwitch
    val isSecondaryLogEnabled = UserDataStore.instance.isLogAdjustSwitch

    fun logPrimary(title: String, content: String) {
        if (isPrimaryLogEnabled) {
            eventSeq += 1
            ExploreSearchQuery(eventSeq, title, content).also { event ->
                primaryLogs.add(event)
                org.greenrobot.eventbus.EventBus.getDefault().post(event)
            }
        }
    }

    fun logSecondary(title: String, content: String) {
        if (isSecondaryLogEnabled) {
            logSeq += 1
            ExploreSearchFilter(logSeq, title, content).also { entry ->
                secondaryLogs.add(entry)
                org.greenrobot.eventbus.EventBus.getDefault().post(entry)
            }
        }
    }

    @JvmStatic
    fun clearLogs() {
        // Resets only the primary counter and list, so primary numbering restarts at 1 while
        // secondary entries and their counter stay.
        eventSeq = 0L
        primaryLogs.clear()
    }
}
