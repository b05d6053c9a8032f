/*
 * Fetches pages of explore content, 10 items per page, from three remote endpoints that take the
 * same tag id and page. Each method awaits the single emission inside runCatching, so errors come
 * back as Result.failure instead of being thrown.
 */
package app.explore.repository

import app.repository.BaseRepository
import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import com.privimex.beloved.bean.response.ExploreContentListResponse

class TaggedListRepository(private val dataSource: ContentRemoteDataSource) : BaseRepository() {

    suspend fun getAvailableContents(tagId: Int?, page: Int): Result<ExploreContentListResponse> {
        return runCatching { dataSource.getExploreContentList(tagId, page, 10).awaitSingle() }
    }

    suspend fun getFinishedContents(tagId: Int?, page: Int): Result<ExploreContentListResponse> {
        return runCatching { dataSource.getExploreContentByTag(tagId, page, 10).awaitSingle() }
    }

    suspend fun getOnePersonFinishedContents(tagId: Int?, page: Int): Result<ExploreContentListResponse> {
        // tagId is passed here as the category argument.
        return runCatching { dataSource.getExploreContentByCategory(tagId, page, 10).awaitSingle() }
    }
}
