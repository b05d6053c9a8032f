package repository

import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.ExploreContentListResponse

class ExploreRepository(private val service: ContentRemoteDataSource) : BaseRepository() {

    /**
     * One page of the given content type in the given stage (1 available, 2 waiting, 3
     * finished).
     */
    suspend fun fetchContent(type: Int, state: Int, page: Int): Result<ExploreContentListResponse> =
        runCatching { service.getExploreContentByPage(type, state, page, PAGE_SIZE).awaitSingle() }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
