package di.module

import android.content.Context

import com.privimex.beloved.core.db.UserDatabase

import app.chat.dao.PhotoDao
import app.content.ContentMessageDao
import app.draft.dao.DraftAnswerDao

object DatabaseModule {

    fun provideUserDatabase(
        context: Context
    ): UserDatabase = UserDatabase.getDatabase(context)

    /**
     * ContentMessageDao comes from profileDao() and DraftAnswerDao from specialDayDao(); accessor
     * names differ from the returned types.
     */
    fun provideContentMessageDao(userDatabase: UserDatabase): ContentMessageDao = userDatabase.profileDao()

    fun provideDraftAnswerDao(userDatabase: UserDatabase): DraftAnswerDao = userDatabase.specialDayDao()

    fun provideDao(userDatabase: UserDatabase): PhotoDao = userDatabase.photoDao()
}
