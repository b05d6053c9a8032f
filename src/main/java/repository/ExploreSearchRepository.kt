/*
 * Sends a keyword search for Explore content to the content data source and returns the single
 * reply, or the exception it raised, as a Result.
 */
package repository

import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.ExploreSearchContentListResponse

class ExploreSearchRepository(private val service: ContentRemoteDataSource) : BaseRepository() {

    suspend fun searchContent(keyword: String): Result<ExploreSearchContentListResponse> =
        runCatching { service.getExploreSearchContentByKeyword(keyword).awaitSingle() }
}
