/*
 * Opens Settings, taps the privacy or terms row, builds the web screen from the intent that tap
 * started and reads the URL its WebView last loaded. A web screen started with no address must
 * finish at once.
 */
package com.privimex.beloved.feature.web

import app.constants.WebUrls
import com.privimex.beloved.feature.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart

/** Privacy policy and terms from Settings load their pages in the web screen; no address closes it. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * Returns null when nothing was started within 2000 ms or the WebView never loaded a URL.
     */
    private fun loaded(row: (SettingActivity) -> Unit): String? {
        row(Robolectric.buildActivity(SettingActivity::class.java).setup().get())
        val web = Robolectric.buildActivity(WebViewActivity::class.java, AppStart.nextStarted(2000)).setup().get()
        return shadowOf(web.binding.webView).lastLoadedUrl
    }

    @Test
    fun privacyAndTermsLoadTheirPages() {
        assertEquals(WebUrls.privacyPolicyUrl(), loaded { it.binding.settingItem3.performClick() })
        assertEquals(WebUrls.termsUrl(), loaded { it.binding.settingItem4.performClick() })
    }

    @Test
    fun noAddressClosesTheScreen() {
        // Built without an intent, the screen has no address, so it finishes during `setup`.
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java).setup().get().isFinishing)
    }
}
