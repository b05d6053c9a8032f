package app.instance

/**
 * The receiver is not used; every call returns AppDatabase.getInstance().
 */
internal fun AppContext.appDatabase(): AppDatabase {

    return AppDatabase.getInstance()
}
