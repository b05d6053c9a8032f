/*
 * Fetches the articles for one expert article id from the content data source, waits for the
 * single reply and wraps it, or any exception thrown, in a Result.
 */
package repository

import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.feature.explore.bean.ExpertArticles
import javax.inject.Inject

class ExpertRepository @Inject constructor(private val service: ContentRemoteDataSource) : BaseRepository() {

    suspend fun getExpertArticle(articleId: String): Result<ExpertArticles> =
        runCatching { service.getExpertArticles(articleId).awaitSingle() }
}
