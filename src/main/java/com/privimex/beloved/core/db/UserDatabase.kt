/*
 * Defines the Room database that stores draft answers, AI chat messages and content messages, with
 * one DAO for each. The companion keeps a single instance built on first use. init must run first
 * to store the application context, and after that initialize or getInstance build the database.
 */
package com.privimex.beloved.core.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import chat.AIChatMessage
import app.content.ContentMessageDao
import app.db.draft.DraftAnswer
import app.draft.dao.DraftAnswerDao
import data.message.ContentMessage
import app.chat.dao.AiChatMessageDao

/**
 * 本地用户数据库
 */
@Database(
    entities = [
        DraftAnswer::class,
        AIChatMessage::class,
        ContentMessage::class
    ],
    version = 3,
    exportSchema = false
)
abstract class UserDatabase : RoomDatabase() {

    abstract fun getAiChatMessageDao(): AiChatMessageDao

    abstract fun getContentMessageDao(): ContentMessageDao

    abstract fun getDraftAnswerDao(): DraftAnswerDao

    companion object {
        /**
         * Volatile 保证 instance 在更新时对其他线程可见。
         */
        @Volatile
        private var instance: UserDatabase? = null

        /**
         * If getInstance runs before init, reading this lateinit throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var appContext: Context

        /**
         * Keeps the application context that getInstance opens the database with.
         */
        fun init(context: Context) {
            appContext = context.applicationContext
        }

        /**
         * Builds the database ahead of its first use; init must already have run.
         */
        fun initialize() {
            getInstance()
        }

        fun getInstance(): UserDatabase = getDatabase(appContext)

        /**
         * Builds a new database named b_common_database on every call and does not keep it;
         * getDatabase is what stores it.
         */
        fun createDatabase(context: Context): UserDatabase {
            return Room.databaseBuilder(
                context,
                UserDatabase::class.java,
                "b_common_database"
            ).build()
        }

        /**
         * The context is used only for the first build; later calls return the stored instance
         * whatever context they pass.
         */
        fun getDatabase(context: Context): UserDatabase = instance ?: synchronized(this) {
            var database = instance
            // Checked again inside the lock, because another thread may have built the database
            // while this one waited.
            if (database == null) {
                database = createDatabase(context)
                instance = database
            }
            database
        }
    }
}
