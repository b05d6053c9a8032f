/*
 * Shows short user messages, either as a styled Snackbar attached to a view or as a centered Toast
 * on the application context. Null or empty text is ignored by both paths. showToastResId resolves
 * a string resource and then reuses showToast.
 */
package app.util

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.snackbar.Snackbar
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R

import app.extensions.ResourceUtils

object UiMessages {

    fun showSnackbar(
        view: View?,
        text: String?,
        duration: Int = Snackbar.LENGTH_SHORT
    ) {
        // A Snackbar needs a view to find its parent, so a missing view or empty text does
        // nothing.
        if (view == null || text.isNullOrEmpty()) return

        runCatching {
            val snackbar = Snackbar.make(view, text, duration)
            snackbar.view.setBackgroundResource(R.drawable.snackbar_bg)

            // If findViewById returns null, the styling below throws. runCatching absorbs that,
            // and show is then never reached.
            snackbar.view.findViewById<TextView>(androidx.navigation.ui.R.id.snackbar_text).apply {
                typeface = ResourcesCompat.getFont(
                    BelovedApplication.requireInstance(), R.font.roboto_regular
                )
                // DIP units ignore the user's font scale, so this text stays 15 units tall
                // whatever the system text size setting.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setTextColor(ColorUtils2.getColor(R.color.white))
            }

            snackbar.show()
        }
    }

    fun showToastResId(messageResId: Int) {
        showToast(
            text = ResourceUtils.getString(messageResId)
        )
    }

    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return

        Toast.makeText(
            BelovedApplication.requireInstance(), text, Toast.LENGTH_SHORT
        ).apply {
            // On API 30 and later the platform ignores setGravity for text toasts, so this
            // centering only applies on older versions.
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

}
