package app.firebase

import com.google.firebase.Firebase
import com.privimex.beloved.core.db.UserDatabase

/**
 * Each read calls UserDatabase.getInstance() again; this property caches nothing itself.
 */
val Firebase.database: UserDatabase
    get() = UserDatabase.getInstance()
