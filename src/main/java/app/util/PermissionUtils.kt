/*
 * Checks whether one runtime permission is currently granted to the app, using the application
 * instance as context so callers need none.
 */
package app.util

import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.privimex.beloved.BelovedApplication

object PermissionUtils {

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            /* context = */ BelovedApplication.requireInstance(),
            /* permission = */ permission
        ) == PackageManager.PERMISSION_GRANTED
    }

}
