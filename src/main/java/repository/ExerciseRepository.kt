/*
 * Wraps remote exercise calls: two suspend functions await the remote Single and return a Result,
 * and one sends a viewed mark without waiting.
 */
package repository

import app.repository.BaseRepository
import app.coroutines.await.awaitSingle
import app.remote.ContentRemoteDataSource
import app.rx.IgnoreErrorSingleObserver
import com.privimex.beloved.bean.exercise.ExerciseFinishRequest
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.exercise.ExerciseInfoResponse

class ExerciseRepository(private val service: ContentRemoteDataSource): BaseRepository() {
    suspend fun finishExercise(
        request: ExerciseFinishRequest
    ): Result<EmptyResponse> {
        // Any Throwable from starting or awaiting the call becomes Result.failure, so callers
        // inspect the Result rather than catch.
        return try {
            val response = service.finishExercise(request).awaitSingle()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun getExerciseInfo(exerciseId: Int): Result<ExerciseInfoResponse> {
        return try {
            val response = service.getExerciseInfo(exerciseId).awaitSingle()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Returns at once; the call's outcome goes only to an IgnoreErrorSingleObserver and never
     * reaches the caller.
     */
    fun logExercise(id: Int) {
        service.markExerciseViewed(id).subscribe(IgnoreErrorSingleObserver())
    }
}
