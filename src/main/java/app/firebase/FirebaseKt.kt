package app.firebase

import app.instance.AppDatabase

/**
 * Each read calls AppDatabase.getInstance() again; this property caches nothing itself.
 */
val AppContextHolder.database: AppDatabase
    get() = AppDatabase.getInstance()
