/*
 * Routes chat actions to local message storage, a chat remote source for message counts and
 * streamed answers, and a dispatch remote source for roles and the welcome message. Local queries
 * pass the current user id from UserPreferencesStore for both id arguments. Remote calls are
 * awaited inside runCatching, so failures become a failed Result or null.
 */
package ai.chat

import app.coroutines.await.awaitSingle
import app.preferences.UserPreferencesStore
import app.remote.DispatchRemoteDataSource
import app.repository.BaseRepository
import chat.AIChatMessage
import com.privimex.beloved.bean.request.AIQuestionData
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.ai.AIChatMessageCount

class AIChatRepository(
	private val dispatchRemoteDataSource: DispatchRemoteDataSource,
	private val dataSource: AIChatRemoteDataSource,
	private val localeDataSource: AIChatLocaleDataSource,
) : BaseRepository() {

	suspend fun saveLocalMessage(message: AIChatMessage) = localeDataSource.updateAIChatMessage(message)

	suspend fun deleteAIChatMessageList() = localeDataSource.deleteAllAIChatMessage(
		UserPreferencesStore.getUserId(), UserPreferencesStore.getUserId()
	)

	suspend fun getAIChatMessageCount(): Result<AIChatMessageCount> = kotlin.runCatching {
		dataSource.getMessageCount().awaitSingle()
	}

	/**
	 * A negative createdAt, such as -1, loads the initial list; any other value, including 0 or a
	 * message timestamp, loads further messages relative to it.
	 */
	suspend fun getAIChatMessageList(createdAt: Long): Result<List<AIChatMessage>> {
		val userId = UserPreferencesStore.getUserId()
		val otherUserId = UserPreferencesStore.getUserId()
		return if (createdAt < 0) {
			localeDataSource.getAIChatMessageList(userId, otherUserId)
		} else {
			localeDataSource.getMoreAIChatMessageList(userId, otherUserId, createdAt)
		}
	}

	suspend fun getAIChatRole(): List<DispatchContent>? = kotlin.runCatching {
		dispatchRemoteDataSource.getAiChatRoleList().awaitSingle()
	}.getOrNull()

	/**
	 * The question data and callback go straight to streamChat, and its return value is passed
	 * back unchanged.
	 */
	suspend fun sendAIQuestion(
		data: AIQuestionData,
		callback: (String?) -> Unit,
	) = dataSource.streamChat(data, callback)

	/**
	 * Returns the first entry, or null when the list is null, empty or the call fails.
	 */
	suspend fun getAIChatWelcomeMessage(): DispatchContent? = kotlin.runCatching {
		dispatchRemoteDataSource.getAiChatWelcomeMessage().awaitSingle()
			.let { if (it.isNullOrEmpty()) null else it[0] }
	}.getOrNull()

	suspend fun insertAIChatMessage(message: AIChatMessage) = localeDataSource.insertAIChatMessage(message)
	suspend fun deleteAIChatMessage(message: AIChatMessage) = localeDataSource.deleteAIChatMessage(message)
}
