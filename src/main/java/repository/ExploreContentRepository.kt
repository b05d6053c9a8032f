/*
 * Each flow is cold: every collection calls ChallengeRepository once, waits for the single reply
 * and emits it inside a Result, so a failure reaches the collector as a value, not as a thrown
 * exception.
 */
package repository

import app.api.ChallengeRepository
import app.coroutines.await.awaitSingle
import app.explore.model.ExpertInformation
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.TagListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The Explore tab's tags and expert list, each as a flow of one result.
 */
class ExploreContentRepository : BaseRepository() {

    fun tagList(type: Int): Flow<Result<TagListResponse>> = flow {
        emit(runCatching { ChallengeRepository.getTagList(type, 1, PAGE_SIZE).awaitSingle() })
    }

    fun userInfo(): Flow<Result<ExpertInformation>> = flow {
        emit(runCatching { ChallengeRepository.getChallengeOverview().awaitSingle() })
    }

    private companion object {
        /**
         * tagList asks only for page 1 at this size, so any tags past the first 100 are never
         * loaded.
         */
        const val PAGE_SIZE = 100
    }
}
