package app.instance

import com.privimex.beloved.core.db.UserDatabase

/**
 * The receiver is not used; every call returns UserDatabase.getInstance().
 */
internal fun AppContext.appDatabase(): UserDatabase {

    return UserDatabase.getInstance()
}
