package di.module

import android.content.Context

import com.privimex.beloved.core.db.UserDatabase

import app.chat.dao.AiChatMessageDao
import app.content.ContentMessageDao
import app.draft.dao.DraftAnswerDao

object DatabaseModule {

    fun provideUserDatabase(
        context: Context
    ): UserDatabase = UserDatabase.getDatabase(context)

    /**
     * ContentMessageDao comes from getProfileDao() and DraftAnswerDao from getSpecialDayDao(); accessor
     * names differ from the returned types.
     */
    fun provideContentMessageDao(userDatabase: UserDatabase): ContentMessageDao = userDatabase.getProfileDao()

    fun provideDraftAnswerDao(userDatabase: UserDatabase): DraftAnswerDao = userDatabase.getSpecialDayDao()

    fun provideDao(userDatabase: UserDatabase): AiChatMessageDao = userDatabase.getPhotoDao()
}
