/*
 * Wraps the preference and dispatch reads and the preference submission as suspend functions. Each
 * one awaits an RxJava Single and returns a Result instead of throwing. runCatching turns any
 * error, whether from the Single or thrown while awaiting, into Result.failure. Callers therefore
 * check isSuccess or fold rather than catch.
 */
package today.repository

import app.repository.BaseRepository
import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import com.privimex.beloved.bean.request.PreferenceInfoRequest
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.EmptyResponse

class TodayRecommendRepository(
    private val dispatchRemoteDataSource: DispatchRemoteDataSource,
    private val contentRemoteDataSource: ContentRemoteDataSource,
) : BaseRepository() {

    suspend fun getContentPreference(): Result<List<DispatchContent>> {
        return runCatching {
            dispatchRemoteDataSource.getContentPreference().awaitSingle()
        }
    }

    suspend fun getPreferenceInfo(): Result<PreferenceInfoRequest> {
        return runCatching {
            contentRemoteDataSource.getPreferenceInfo().awaitSingle()
        }
    }

    /**
     * The request is sent as given. The reply is an EmptyResponse, so success or failure is the
     * signal callers act on.
     */
    suspend fun postPreferenceInfo(request: PreferenceInfoRequest): Result<EmptyResponse> {
        return runCatching {
            contentRemoteDataSource.submitPreference(request).awaitSingle()
        }
    }
}
