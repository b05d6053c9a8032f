/*
 * Wraps remote conversation and feedback calls, plus local draft and content-message DAOs, behind
 * methods that turn RxJava streams into Kotlin Result values or fire-and-forget work. Most suspend
 * methods await a Single inside runCatching, so an error becomes a failed Result instead of a
 * thrown exception. The two local reads instead swallow errors and return an empty list or a
 * default message as a success. The draft writes and the feedback call subscribe and return at
 * once, so callers get no signal of completion or failure.
 */
package app.conversation2

import app.coroutines.await.awaitCompletable
import app.coroutines.await.awaitSingle
import app.repository.BaseRepository
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.request.AnswerConversationRequest
import com.privimex.beloved.bean.response.ConversationInfoResponse
import com.privimex.beloved.bean.response.ConversationWrittenPublicListResponse
import com.privimex.beloved.bean.response.EmptyResponse
import app.db.draft.DraftAnswer
import app.draft.dao.DraftAnswerDao
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import data.message.ContentMessage
import app.content.ContentMessageDao
import app.network.executeOnIoNoResult
import app.network.executeOnIoResult
import app.preferences.UserPreferencesStore
import app.remote.ContentRemoteDataSource
import app.rx.IgnoreErrorCompletableObserver
import app.rx.IgnoreErrorSingleObserver
import app.rx.ObserveOnMainTransformer

class ConversationRepository(
    private val draftAnswerDao: DraftAnswerDao,
    private val service: ContentRemoteDataSource,
    private val contentMessageDao: ContentMessageDao,
) : BaseRepository() {
    suspend fun getConversationInfo(conversationId: Int, userId: Int): Result<ConversationInfoResponse> =
        runCatching { service.getConversationInfo(conversationId, userId).awaitSingle() }

    suspend fun getDraftAnswer(conversationId: Int, questionId: Int): Result<List<DraftAnswer>> =
        runCatching {
            // Any read error becomes an empty list inside a successful Result, so callers cannot
            // tell a failed query from a conversation with no drafts.
            draftAnswerDao.getDrafts(conversationId, questionId)
                .compose(ObserveOnMainTransformer())
                .onErrorResumeNext { error ->
                    error.printStackTrace()
                    Single.just(emptyList())
                }
                .awaitSingle()
        }

    suspend fun postConversationPublic(askQuestionId: Int): Result<EmptyResponse> {
        return runCatching {
            service.endConversation(askQuestionId).awaitSingle()
        }
    }

    suspend fun postFeedbackInfo(contentFeedback: ContentFeedbackInfo): Result<EmptyResponse> {
        return runCatching {
            service.submitContentFeedback(contentFeedback).awaitSingle()
        }
    }

    suspend fun getAnswerQuestionSurvey(courseId: Int): Result<ContentFeedbackInfo> {
        return runCatching {
            // courseId goes in as the second argument; the first is fixed at 1 on every call.
            service.getContentFeedbackInfo(1, courseId)
                .awaitSingle()
        }
    }

    /**
     * Only calls markConversationViewed and subscribes without waiting. The try/catch covers
     * errors thrown while building or subscribing; errors from the request itself go to
     * IgnoreErrorSingleObserver.
     */
    fun deleteFeedback(questionId: Int) {
        try {
            service.markConversationViewed(questionId)
                .subscribe(IgnoreErrorSingleObserver())
        } catch (e: Throwable) {
        }
    }

    suspend fun getConversationPublicList(courseId: Int?): Result<ConversationWrittenPublicListResponse> {
        return runCatching {
            // courseId may be null and is passed through unchanged; the two trailing arguments are
            // fixed at 1 and 200 whatever the course.
            service.getConversationWrittenPublicList(courseId, 1, 200).awaitSingle()
        }
    }

    /**
     * The update runs on the io scheduler and this returns before it finishes; later reads in the
     * same flow may not see the change yet.
     */
    fun updateDraftAnswer(draftAnswer: DraftAnswer) {
        try {
            draftAnswerDao.updateDraft(draftAnswer)
                .subscribeOn(Schedulers.io())
                .subscribe(IgnoreErrorCompletableObserver())
        } catch (e: Throwable) {
        }
    }

    /**
     * Same non-blocking pattern as updateDraftAnswer, so an insert failure is never reported to
     * the caller.
     */
    fun insertDraftAnswer(draftAnswer: DraftAnswer) {
        try {
            draftAnswerDao.insertDraft(draftAnswer)
                .subscribeOn(Schedulers.io())
                .subscribe(IgnoreErrorCompletableObserver())
        } catch (e: Throwable) {
        }
    }

    suspend fun insertContentMessage(contentMessage: ContentMessage): Result<Long> {
        // The Long from the DAO insert is wrapped in success here; any failure handling is left to
        // executeOnIoResult.
        return executeOnIoResult {
            Result.success(
                contentMessageDao.insert(contentMessage)
                    .awaitSingle()
            )
        }
    }

    suspend fun getContentMessage(questionId: Int): Result<ContentMessage> {
        return runCatching {
            // The user id is read from UserPreferencesStore at call time, so the query follows
            // whichever user is stored when this runs.
            contentMessageDao.getContentMessage(UserPreferencesStore.getUserId(), questionId, 1)
                .compose(ObserveOnMainTransformer())
                .onErrorResumeNext { error ->
                    error.printStackTrace()
                    // As with drafts, a read error yields ContentMessage.createDefault() inside a
                    // successful Result, so callers must check for the empty message rather than
                    // for failure.
                    Single.just(ContentMessage.createDefault())
                }
                .awaitSingle()
        }
    }

    suspend fun answerConversation(request: AnswerConversationRequest): Result<EmptyResponse> {
        return runCatching {
            service.answerConversation(request).awaitSingle()
        }
    }

    /**
     * Returns Unit, so callers cannot learn whether the update succeeded.
     */
    suspend fun updateContentMessage(it: ContentMessage) {
        executeOnIoNoResult {
            contentMessageDao.update(it).awaitCompletable()
        }
    }

}
