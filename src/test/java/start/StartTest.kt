package start

import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The README's start command runs this: the app from its launcher activity, with no user signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun noUserGoesFromSplashToLogin() {
        val names = AppStart.follow().map { it.javaClass.simpleName }
        assertEquals(listOf("SplashActivity", "LoginActivity"), names)
    }
}
