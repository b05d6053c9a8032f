package app.util

import android.content.Context
import android.view.animation.BounceInterpolator
import com.privimex.beloved.ui.widget.AdjustDebugMenuView
import com.privimex.beloved.ui.widget.DebugMenuView

object DebugMenus {
    fun hideDebugMenu() {
        wl.f.c()
    }

    /**
     * The "adjust" tag must match the one used in showAdjustDebugMenu.
     */
    fun hideAdjustMenu() {
        wl.f.d("adjust")
    }

    fun showAdjustMenu() {
        runCatching {
            wl.f.f("adjust").b()
        }
    }

    /**
     * The existing menu is cleared before a new one is built. The application context keeps the
     * view from holding an activity.
     */
    fun showDebugMenu(ctx: Context) {
        wl.f.c()
        val debugBtn = DebugMenuView(
            ctx.applicationContext
        )

        wl.f.g(
            ctx.applicationContext
        ).g(debugBtn)
            .h(300)
            .d(3)
            .c(500L, BounceInterpolator())
            .b(false).a()
        wl.f.e().d()
    }

    fun showAdjustDebugMenu(ctx: Context) {
        // Any previous "adjust" menu is removed first so a second show does not stack copies.
        wl.f.d("adjust")
        val debugBtn = AdjustDebugMenuView(
            ctx.applicationContext
        )
        wl.f.g(ctx.applicationContext)
            .g(debugBtn)
            .h(300)
            .d(3)
            .c(500L, BounceInterpolator())
            .b(false)
            .f("adjust")
            .a()
        wl.f.f("adjust").d()
    }
}
