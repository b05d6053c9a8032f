package app.instance

import com.google.firebase.Firebase
import com.privimex.beloved.core.db.UserDatabase

/**
 * The receiver is not used; every call returns UserDatabase.getInstance().
 */
internal fun Firebase.appDatabase(): UserDatabase {

    return UserDatabase.getInstance()
}
