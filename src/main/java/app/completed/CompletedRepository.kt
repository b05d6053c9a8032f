/*
 * Fetches a page of explore content for an optional tag by suspending on the returned Single, and
 * turns success or any thrown error into a Result.
 */
package app.completed

import app.repository.BaseRepository
import com.privimex.beloved.bean.response.ExploreContentListResponse
import app.remote.ContentRemoteDataSource
import app.coroutines.await.awaitSingle

class CompletedRepository(private val dataSource: ContentRemoteDataSource) :
    BaseRepository() {
    suspend fun getFinishedContents(
        tagId: Int?,
        page: Int
    ): Result<ExploreContentListResponse> {
        try {
            // Page size is fixed at 20 items.
            val single = dataSource.getExploreContentByTag(tagId, page, 20)
            val res = single.awaitSingle()

            return Result.success(res)
        } catch (throwable: Throwable) {
            return Result.failure(throwable)
        }
    }
}
