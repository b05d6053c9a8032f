/*
 * Signs in, opens Settings as a visible activity, taps the fifth item, and reads the
 * ContactUsDialog's Compose tree through its semantics nodes. The user id from
 * UserPreferencesStore must be shown exactly once. The copy button is found as the first clickable
 * node that has no text. Clicking it must put that id on the clipboard and show the alert_copy
 * toast.
 */
package com.privimex.beloved.feature.contact

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.feature.password.composeNodes
import com.privimex.beloved.feature.setting.SettingActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple

/** Contact us from Settings: the copy button puts the shown id on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once before all tests in the class.
            AppStart.startServer()
        }
    }

    /**
     * Joins a node's text pieces with the default ", " separator. A node with no Text property
     * gives "", which is how the icon-only copy button is told apart.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""

    @Test
    fun copyPutsTheShownIdOnTheClipboard() {
        Couple.signIn("set-contact@example.com")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        setting.binding.settingItem5.performClick()
        // Running the main looper commits the dialog fragment, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = setting.supportFragmentManager.findFragmentByTag("ContactUsDialog") as ContactUsDialog
        val nodes = composeNodes(dialog.binding.composeView)
        val shown = UserPreferencesStore.getUserId().toString()
        // Exactly one node must show the id, so a duplicate or missing id fails here.
        assertEquals(1, nodes.count { it.text() == shown })
        // Invokes the click action directly on the semantics node instead of dispatching a touch
        // event.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.text().isEmpty() }.config[SemanticsActions.OnClick].action!!()
        val clipboard = setting.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item's text must equal the id shown in the dialog.
        assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(setting.getString(R.string.alert_copy), ShadowToast.getTextOfLatestToast())
    }
}
