/*
 * Picks one upsell step after each completed action, with GlobalState holding the counter. It sets
 * resultPending while the one-time premium screen is unshown, refreshes for a same-day content
 * match by non-subscribers, or posts a ProgressEvent at milestone counts. The first matching
 * branch returns.
 */
package app.state

import app.dispatch.AppCleaner
import app.event.ProgressEvent
import app.event.RefreshEvent
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.util.TimeFormats

object AdPromptManager {

    fun onActionCompleted(action: Int, completedId: Int) {
        val state = GlobalState

        state.sessionCount += 1
        val sessionCount = state.sessionCount

        val userDataStore = UserDataStore.instance
        val hasShownPremiumOnce = userDataStore.isUserOneTimePremiumShowed

        // From the second call on, this branch wins until isUserOneTimePremiumShowed turns true.
        if (sessionCount >= 2 && !hasShownPremiumOnce) {
            state.resultPending = true
            return
        }

        // Once the stored date counts as today under TimeFormats.isToday, later matches that day
        // fall through to the checks below.
        if (state.isTodayContentMatch(action, completedId) &&
            !state.isSubscribed() &&
            !UserPreferencesStore.hasSubscriptionHistory() &&
            !TimeFormats.isToday(userDataStore.todayContentCompletedDate)
        ) {
            userDataStore.saveTodayContentCompletedDate(System.currentTimeMillis())
            AppCleaner.send(RefreshEvent())
            return
        }

        if (state.isSubscribed() || UserPreferencesStore.hasSubscriptionHistory()) {
            return
        }

        // Only prompt on selected session milestones
        if (sessionCount == 5 || sessionCount == 7 || sessionCount == 10 || sessionCount == 15 || sessionCount == 20 || sessionCount == 25 || sessionCount == 30) {
            // For example, counts 5 and 7 post an event, while 6 and 31 do not; subscribers
            // already returned above.
            AppCleaner.post(ProgressEvent())
        }
    }

    fun markFirstPrompt() {
        val userDataStore = UserDataStore.instance
        val completedContent = userDataStore.userFirstCompletedContent
        if (completedContent.isBlank()) {
            userDataStore.saveUserFirstCompletedContent("true")
        }
    }
}
