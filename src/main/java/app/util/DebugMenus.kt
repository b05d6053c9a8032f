/*
 * Shows and removes two draggable floating overlay views through a floating-window library that
 * keeps its windows by tag: an untagged debug menu and one tagged "adjust". Each show method first
 * destroys any window with the same tag, then builds a new window from the application context and
 * shows it by looking it up again.
 */
package app.util

import android.content.Context
import android.view.animation.BounceInterpolator
import com.privimex.beloved.ui.widget.AdjustDebugMenuView
import com.privimex.beloved.ui.widget.DebugMenuView
import com.yhao.floatwindow.FloatWindow

object DebugMenus {
    fun hideDebugMenu() {
        FloatWindow.destroy()
    }

    fun hideAdjustMenu() {
        FloatWindow.destroy("adjust")
    }

    fun showAdjustMenu() {
        runCatching {
            FloatWindow.get("adjust").hide()
        }
    }

    fun showDebugMenu(ctx: Context) {
        // Destroying first means repeated calls leave at most one untagged debug window instead of
        // stacking new views.
        FloatWindow.destroy()
        val debugBtn = DebugMenuView(
            ctx.applicationContext
        )

        FloatWindow.with(
            ctx.applicationContext
        ).setView(debugBtn)
            .setX(300)
            .setMoveType(3)
            .setMoveStyle(500L, BounceInterpolator())
            .setDesktopShow(false).build()
        FloatWindow.get().show()
    }

    fun showAdjustDebugMenu(ctx: Context) {
        FloatWindow.destroy("adjust")
        val debugBtn = AdjustDebugMenuView(
            ctx.applicationContext
        )
        FloatWindow.with(ctx.applicationContext)
            .setView(debugBtn)
            .setX(300)
            .setMoveType(3)
            .setMoveStyle(500L, BounceInterpolator())
            .setDesktopShow(false)
            .setTag("adjust")
            .build()
        FloatWindow.get("adjust").show()
    }
}
