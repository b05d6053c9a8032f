/*
 * Wraps one fetch of all dialogue data into a one-shot flow and passes that data to an evaluator
 * that the caller supplies. The class holds only the repository, and each evaluateOnce call builds
 * a new flow.
 */
package app.dialogue.usecase

import com.privimex.beloved.bean.response.ai.DialogueChatInfo
import kotlinx.coroutines.CoroutineScope
import dialogue2.DialogueRepository
import oneshot.OneShotFlow
import oneshot.oneShotFlow

class EvaluatePlanUseCase(private val repository: DialogueRepository) {
    /**
     * 获取一次对话数据，并交给 [evaluator] 处理
     */
    fun <T> evaluateOnce(
        scope: CoroutineScope,
        maxRetryCount: Int = 0,
        timeoutMillis: Long? = null,
        cacheable: Boolean = false,
        onStart: (() -> Unit)? = null,
        onRetry: ((Int) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        evaluator: suspend (DialogueChatInfo?) -> T,
    ): OneShotFlow<T> {
        // Retry, timeout, cache and callback arguments are passed by position, so their order must
        // match the parameters of oneShotFlow.
        return oneShotFlow<T>(
            scope,
            maxRetryCount,
            timeoutMillis,
            cacheable,
            onStart,
            onRetry,
            onError,
            onSuccess,
            onComplete,
        ) {
            // The evaluator gets the fetched data, which may be null, and its return value of type
            // T is the result of the block.
            evaluator(repository.fetchAllData())
        }
    }
}
