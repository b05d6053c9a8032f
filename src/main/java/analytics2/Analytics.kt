/*
 * Supplies one shared FirebaseAnalytics instance, built from the application context with
 * double-checked locking.
 */
package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.app

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

// Created once on first access, then shared.
val Firebase.analytics: FirebaseAnalytics
    get() {
        return instance ?:
        synchronized(lock) {
            // The second check stops a thread that waited on the lock from building another
            // instance.
            instance ?: FirebaseAnalytics.getInstance(
                    Firebase.app.applicationContext
                ).also { instance = it }
        }
    }
