/*
 * Loads pages of discussion content from the remote source and submits new entries. Remote errors
 * come back as an empty list or a failed Result rather than being thrown.
 */
package feature.content.repository

import app.coroutines.await.awaitSingle
import app.message.ContentDiscussMessage
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.bean.request.content.ContentDiscussQuestionData
import com.privimex.beloved.bean.response.EmptyResponse

class ContentDiscussRepository(
    private val contentRemoteDataSource: ContentRemoteDataSource,
) : BaseRepository() {
    /**
     * Uses a fixed page size of 20. An exception, null results and an empty page all end in an
     * empty ArrayList, so that value stands for both failure and no more data.
     */
    suspend fun getContentList(couple: Int?, targetUserId: Int?, page: Int): List<ContentDiscussMessage> {
        return runCatching {
            contentRemoteDataSource.getContentDiscuss(couple, targetUserId, page, 20).awaitSingle()
        }.getOrNull()?.results
            ?.takeIf { it.isNotEmpty() }
            ?.let { list -> list.map { item -> ContentDiscussMessage.fromDiscussItem(item) } }
            ?: ArrayList()
    }

    /**
     * Any error from the submit is kept in the returned Result, not thrown.
     */
    suspend fun uploadDiscussContent(uploadBean: ContentDiscussQuestionData): Result<EmptyResponse> =
        runCatching { contentRemoteDataSource.submitContentDiscuss(uploadBean).awaitSingle() }
}
