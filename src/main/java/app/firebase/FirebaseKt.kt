package app.firebase

import com.privimex.beloved.core.db.UserDatabase

/**
 * Each read calls UserDatabase.getInstance() again; this property caches nothing itself.
 */
val AppContextHolder.database: UserDatabase
    get() = UserDatabase.getInstance()
