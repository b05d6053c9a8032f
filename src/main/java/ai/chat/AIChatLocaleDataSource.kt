/*
 * Adapts the Rx-based AiChatMessageDao to suspend functions for AI chat messages between a sender
 * and a target user id. Writes await the DAO's Completable or Single inside executeOnIoNoResult or
 * executeOnIoResult. The two list reads await a Single composed with ObserveOnMainTransformer
 * inside runCatching.
 */
package ai.chat

import app.chat.dao.AiChatMessageDao
import app.coroutines.await.awaitCompletable
import app.coroutines.await.awaitSingle
import app.network.executeOnIoNoResult
import app.network.executeOnIoResult
import app.rx.ObserveOnMainTransformer
import chat.AIChatMessage
import io.reactivex.rxjava3.core.Single

class AIChatLocaleDataSource(
    private val localeDataSource: AiChatMessageDao,
) {


    suspend fun deleteAIChatMessage(aiChatMessage: AIChatMessage) {
        executeOnIoNoResult{
            localeDataSource.deleteMessage(aiChatMessage).awaitCompletable()
        }
    }

    /**
     * Removes every stored message for the sendUserId and targetUserId pair in one DAO call rather
     * than one message at a time.
     */
    suspend fun deleteAllAIChatMessage(sendUserId: Int, targetUserId: Int) {
        executeOnIoNoResult{
            localeDataSource.deleteAllMessages(
                sendUserId =sendUserId,
                targetUserId=targetUserId
            ).awaitCompletable()
        }
    }

    suspend fun getAIChatMessageList(sendUserId: Int, targetUserId: Int): Result<List<AIChatMessage>> {
        return runCatching {
            localeDataSource.getMessageList(
                sendUserId =sendUserId,
                targetUserId=targetUserId
            ).compose(ObserveOnMainTransformer())
            // Any read error yields an empty list
            .onErrorResumeNext { Single.just(emptyList()) }
            .awaitSingle()
        }
    }

    /**
     * Uses the same pipeline as getAIChatMessageList. rowId goes unchanged to getMoreMessageList,
     * so that DAO query decides which rows form the next page.
     */
    suspend fun getMoreAIChatMessageList(sendUserId: Int, targetUserId: Int,rowId:Long): Result<List<AIChatMessage>> {
        return runCatching {
            localeDataSource.getMoreMessageList(
                sendUserId =sendUserId,
                targetUserId=targetUserId,
                rowId=rowId
            ).compose(ObserveOnMainTransformer())
            // Any read error yields an empty list
            .onErrorResumeNext { Single.just(emptyList()) }
            .awaitSingle()
        }
    }

    /**
     * Yields the Long that insertMessage emits, wrapped in Result.success; how a failed insert
     * surfaces depends on executeOnIoResult.
     */
    suspend fun insertAIChatMessage(info: AIChatMessage): Result<Long> {
        return executeOnIoResult{
             Result.success(localeDataSource
            .insertMessage(info)
            .awaitSingle())
        }
    }

    suspend fun updateAIChatMessage(info: AIChatMessage) {
            executeOnIoNoResult {
                localeDataSource
                    .updateMessage(info)
                    .awaitCompletable()
            }

    }

}
