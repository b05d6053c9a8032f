/*
 * Builds a quiz AI analysis into a chat-style message, either fetched whole or assembled from
 * streamed JSON chunks. The streaming path adds an empty StateHolder first. Each chunk from the
 * repository callback is then handled under resultMutex: it is appended to the shared sentence
 * buffer, cut into brace-balanced objects and parsed with Gson, and its delta content is appended
 * to the last message. Every update republishes messages.clone() through messageState.
 * finishedState becomes true once a chunk ends the stream with a stop finish_reason.
 */
package com.privimex.beloved.feature.quiz.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.GsonHolder
import com.privimex.beloved.bean.quiz.QuizAIQuestionData
import com.privimex.beloved.feature.base.BaseViewModel
import ai.model.AiErrorData
import ai.model.AiModelData
import chat.message2.BoundedMessageList
import ai.chat.AIChatRemoteDataSource
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule
import ij.AiRepository
import state.StateHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Stack

/**
 * AI 分析结果：拼接流式返回的 JSON 片段，按闭合 `}` 拆句，
 * 用 `Gson` 解析 `AiModelData` 后把内容追加到最后一条消息。
 */
class AiAnalysisResultViewModel(
    private val repository: AiRepository = AiRepository(
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
        AIChatRemoteDataSource(ServiceModule.provideAiChatApi(ServiceModule.provideRetrofit())),
    )
) : BaseViewModel() {

    /**
     * Each emission carries a clone of messages plus two flags. The streaming start sets both
     * flags to true, and every later update sets both to false.
     */
    val messageState =
        MutableLiveData<Triple<BoundedMessageList<StateHolder>, Boolean, Boolean>>()
    /**
     * Streamed text is always appended to the last entry here, so a placeholder must exist before
     * chunks arrive.
     */
    private val messages = BoundedMessageList<StateHolder>(10)

    /**
     * Holds unparsed characters between chunks: text after the last complete object stays here
     * until a later chunk closes it.
     */
    private var sentence = ""

    /**
     * Cleared at the start of each executeAIResultLogic call and refilled with the objects cut
     * from sentence in that call.
     */
    private val sentenceList = mutableListOf<String>()

    /**
     * Serialises chunk handling so two callbacks never read or rewrite sentence and sentenceList
     * at the same time.
     */
    private val resultMutex = Mutex()

    private val finishedState = MutableLiveData<Boolean>()

    /** 供外层订阅 finishedState 时使用 */
    val loadingState = finishedState

    /** 查找下一个完整句尾 } */
    private fun findClosingBrace(str: String): Int {
        // Only '{' is ever pushed, so the stack depth equals the current nesting depth.
        val stack = Stack<Char>()
        var result = -1
        for (i in str.indices) {
            when (str[i]) {
                '{' -> stack.push('{')
                '}' -> {
                    // 没有未闭合的 { 时，当前 } 直接作为句尾
                    if (stack.isEmpty()) return i
                    val top = stack.peek()
                    if (top == '{') {
                        stack.pop()
                        result = i
                    } else break
                }
            }
            // Returns right after the outermost object closes, so "{\"a\":{}}x" gives 8. If the
            // first character is neither brace, the stack is already empty here and -1 comes back
            // at once.
            if (stack.isEmpty())
                return result
        }
        // Reached when the string ends mid-object, so an unbalanced prefix yields -1.
        return if (stack.isEmpty()) result else -1
    }

    private suspend fun executeAIResultLogic(data: String?) {
        var isStopped = false
        var errorData: AiErrorData? = null
        sentenceList.clear()
        if (data != null) {
            if (!data.isBlank()) {
                sentence += data
                // The stream counts as finished only when the buffer ends with '}' and a stop
                // finish_reason appears anywhere in it.
                val isEnd =
                    sentence.last() == '}' && sentence.contains("\"finish_reason\":\"stop\"")
                if (isEnd) {
                    // At the end, every complete object is drained; trailing text that is not a
                    // balanced object stays in sentence.
                    while (!sentence.isBlank()) {
                        val lastIndex = findClosingBrace(sentence)
                        if (lastIndex < 0) break
                        val part = sentence.substring(0, lastIndex + 1)
                        sentence = sentence.substring(lastIndex + 1)
                        sentenceList.add(part)
                    }
                    finishedState.value = true
                } else {
                    val lastIndex = findClosingBrace(sentence)
                    // Mid-stream, at most one object is cut per chunk; if none is complete, the
                    // call returns before any message update.
                    if (lastIndex < 0) {
                        return
                    } else {
                        val part = sentence.substring(0, lastIndex + 1)
                        sentence = sentence.substring(lastIndex + 1)
                        sentenceList.add(part)
                    }
                }
            }
        }

        for (element in sentenceList) {
            var text: String? = null
            // Spaces appends 50 ms apart, so a batch drained at the end reaches observers one
            // object at a time.
            delay(50)

            val modelData = if (!element.isBlank()) {
                val gson = GsonHolder.gson
                runCatching {
                    gson.fromJson(element, AiModelData::class.java)
                }.getOrNull()
            } else null

            // Objects without an id go down the error branch, which parses the raw chunk data
            // rather than the cut element as AiErrorData.
            if (modelData?.hasId() == true) {
                val choices = modelData.choices
                if (!choices.isNullOrEmpty()) {
                    val choice = choices[0]
                    if (!choice.isStopReason()) {
                        text = choice.delta?.content
                        isStopped = false
                    } else {
                        isStopped = true
                    }
                }
            } else {
                errorData = if (!data.isNullOrBlank()) {
                    val gson = GsonHolder.gson
                    runCatching {
                        gson.fromJson(data, AiErrorData::class.java)
                    }.getOrNull()
                } else null
            }

            // Called even when text is null, which still republishes the list.
            appendToLastMessage(text)
        }
    }

    private fun appendToLastMessage(text: String?) {
        // With no messages, nothing is published.
        val lastMessage = messages.lastOrNull()
        if (lastMessage != null) {
            text?.let { value ->
                if (!value.isBlank()) {
                    lastMessage.text = (lastMessage.text ?: "") + value
                }
            }
            val clone = messages.clone()
            messageState.value = Triple(clone, false, false)
        }
    }


    fun getAIMessage(id: Int) {
        viewModelScope.launch {
            // A failed fetch gives null, and the new message then starts with "".
            val resp = repository.fetchAiMessage(id, 4).getOrNull()
            val text = resp?.analyzeContent ?: ""
            messages.add(StateHolder(text, false))
            val clone = messages.clone()
            messageState.value = Triple(clone, false, false)
        }
    }

    private fun getAIMessage(data: QuizAIQuestionData) {
        viewModelScope.launch {
            repository.streamAiMessage(data) { aiData ->
                viewModelScope.launch {
                    // Each chunk gets its own coroutine, and the lock makes them run
                    // executeAIResultLogic one after another.
                    resultMutex.withLock { executeAIResultLogic(aiData) }
                }
            }
        }
    }

    fun getAIMessageStreamData(id: Int) {
        val aiQuestionData = QuizAIQuestionData.newInstance(id, 4)
        // Added before streaming starts so appendToLastMessage has a last message to extend.
        val stateHolder = StateHolder("", false)
        viewModelScope.launch {
            messages.add(stateHolder)
            val clone = messages.clone()
            messageState.value = Triple(clone, true, true)
            getAIMessage(aiQuestionData)
        }
    }
}
