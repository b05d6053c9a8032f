/*
 * Gets the UserDatabase from a Context, then hands out its content-message, draft-answer and
 * AI-chat-message DAOs; each DAO provider takes the database returned by provideUserDatabase.
 */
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

    fun provideContentMessageDao(userDatabase: UserDatabase): ContentMessageDao = userDatabase.getContentMessageDao()

    fun provideDraftAnswerDao(userDatabase: UserDatabase): DraftAnswerDao = userDatabase.getDraftAnswerDao()

    fun provideAiChatMessageDao(userDatabase: UserDatabase): AiChatMessageDao = userDatabase.getAiChatMessageDao()
}
