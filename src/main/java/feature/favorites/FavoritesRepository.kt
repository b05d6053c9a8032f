/*
 * Wraps the content service's favorite calls as suspend functions. Each awaits the service call's
 * single reply and wraps the outcome in a Result, so a thrown error comes back as a failure and
 * does not propagate.
 */
package feature.favorites

import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.favorites.FavoritesContentResponse
import com.privimex.beloved.feature.favorites.model.FavoriteRequest

class FavoritesRepository(private val service: ContentRemoteDataSource) : BaseRepository() {

    /**
     * Adds (state 1) or removes (state -1) a favorite, as the request says.
     */
    suspend fun postFavorite(request: FavoriteRequest): Result<EmptyResponse> =
        runCatching { service.updateFavorite(request).awaitSingle() }

    /**
     * showContent is passed unchanged to the service's favorites-content request.
     */
    suspend fun getFavoriteList(showContent: Boolean): Result<FavoritesContentResponse> =
        runCatching { service.getFavoritesContent(showContent).awaitSingle() }
}
