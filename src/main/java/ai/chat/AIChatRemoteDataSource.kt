/*
 * Reaches the AI chat backend in two ways: a message count through AiChatApi as an Rx Single, and
 * streamed answers through a raw HttpURLConnection POST. analyzeQuiz and streamChat serialize
 * their request to JSON and hand it to httpConnection. That method runs on Dispatchers.IO, feeds
 * the response body to onChunk as successive UTF-8 text pieces, and calls onChunk(null) on
 * failure. completeUtf8Length keeps a multi-byte character from being split across two callbacks.
 */
package ai.chat

import app.api2.AiChatApi
import app.config2.ServerEnvironment
import app.extensions.toJson
import app.preferences.UserPreferencesStore
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.schedulers.ResultTransformer
import app.util.DeviceInfo
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.privimex.beloved.bean.quiz.QuizAIQuestionData
import com.privimex.beloved.bean.request.AIQuestionData
import com.privimex.beloved.bean.response.ai.AIChatMessageCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL

class AIChatRemoteDataSource(
    private val aiService: AiChatApi

) {

    /**
     * The Single passes through ResultTransformer, ObserveOnMainTransformer and
     * ErrorHandlerTransformer in that order.
     */
    fun getMessageCount() : Single<AIChatMessageCount>{
        return aiService.getAiChatMessageCount()
                .compose(ResultTransformer())
                .compose(ObserveOnMainTransformer())
                .compose(ErrorHandlerTransformer())
    }


     /**
      * Network failures do not throw: opening, status and read failures each end in onChunk(null).
      * That null can follow chunks already delivered if reading breaks mid-stream. Callbacks run
      * on the IO dispatcher thread, not the caller's.
      */
     suspend fun httpConnection(url: String, body: String,tag :String, onChunk: (String?) -> Unit): Unit {
        withContext(Dispatchers.IO) {
            var iStream: InputStream? = null
            var connection: HttpURLConnection? = null
            var newStream: ByteArrayOutputStream? = null

            try {
                try {
                    connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as? HttpURLConnection
                } catch (e2: Exception) {
                    onChunk(null)
                    return@withContext
                }
                if (connection == null) {
                     onChunk(null)
                    return@withContext
                }
                try {
                    connection.setDoOutput(true)
                    connection.useCaches = false
                    connection.requestMethod = "POST"
                    connection.connectTimeout = 40000
                    connection.readTimeout = 40000
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.setRequestProperty("Connection", "Keep-Alive")
                    connection.setRequestProperty("User-Agent", DeviceInfo.userAgent)
                    connection.setRequestProperty("x-token", UserPreferencesStore.getAccessToken())
                    connection.setRequestProperty("Charset", "UTF-8")
                    // The JSON body is written and closed before responseCode is read, since a
                    // status only exists once the request has been sent.
                    PrintWriter(connection.outputStream).apply {
                        print(body)
                        flush()
                        close()
                    }
                    connection.connect()
                    val responseCode = connection.responseCode
                    // A 400 response body is streamed to the callback as well
                    if (responseCode == 200 || responseCode == 400) {
                        // HttpURLConnection's inputStream throws for a 400 status, so that body
                        // has to be taken from errorStream instead.
                        iStream =
                            if (responseCode == 400) connection.errorStream else connection.inputStream
                    } else {
                        onChunk(null)
                        return@withContext
                    }
                } catch (e3: Exception) {
                    onChunk(null)
                    return@withContext
                }
                try {
                    if (iStream == null) {
                        onChunk(null)
                        return@withContext
                    }
                    // Each read of up to 1024 bytes is decoded and delivered on its own, so chunks
                    // end at arbitrary character boundaries, not at lines or messages.
                    val buffer = ByteArray(1024)
                    newStream =  ByteArrayOutputStream()
                    while (true) {
                        val bytesRead = iStream.read(buffer)
                        if (bytesRead == -1) break;
                        // Only an incomplete trailing UTF-8 sequence is kept for the next read, so
                        // each callback gets the new text, not the text accumulated so far.
                        newStream.write(buffer, 0, bytesRead)
                        val bytes = newStream.toByteArray()
                        val complete = completeUtf8Length(bytes)
                        newStream.reset()
                        // Example: if the bytes end with 41 E2 82, complete is 1, so "A" is
                        // delivered and E2 82 stay in newStream until the rest of that three-byte
                        // character arrives.
                        newStream.write(bytes, complete, bytes.size - complete)
                        if (complete > 0) onChunk(String(bytes, 0, complete, Charsets.UTF_8))
                    }
                    // Bytes still held at end of stream form a truncated character; they are
                    // decoded anyway, so they appear as replacement text rather than being
                    // dropped.
                    if (newStream.size() > 0) onChunk(newStream.toString( "utf-8"))
                } catch (e4: Exception) {
                    onChunk(null)
                }
            } finally {

                // Cleanup errors are swallowed so that closing never replaces the outcome already
                // reported through onChunk.
                try {
                    newStream?.close()
                    iStream?.close()
                    connection?.disconnect()
                } catch (th: Throwable) {
                }
            }
        }
    }

     suspend fun analyzeQuiz(data: QuizAIQuestionData, onChunk: (String?) -> Unit) {
         httpConnection(
            url = "${ServerEnvironment.toEnvUrl("https://api.service.example")}/client/content/streaming/ai_analyze",
            body = data.toJson(),
            tag = "AI",
            onChunk = onChunk
        )
    }


    /**
     * Differs from analyzeQuiz only in path and request type; the base URL comes from the same
     * ServerEnvironment.toEnvUrl mapping.
     */
    suspend fun streamChat(data: AIQuestionData,onChunk: (String?) -> Unit){
        httpConnection(
            url = "${ServerEnvironment.toEnvUrl("https://api.service.example")}/client/user/ai/streaming/chat",
            body = data.toJson(),
            tag = "AI",
            onChunk = onChunk
        )
    }

    /**
     * Returns how many leading bytes form whole UTF-8 characters. It steps back over at most three
     * trailing continuation bytes (10xxxxxx) to the lead byte and reads the sequence length from
     * that lead's high bits. When fewer bytes follow than that length needs, it returns the lead's
     * index.
     */
    private fun completeUtf8Length(bytes: ByteArray): Int {
        var i = bytes.size - 1
        while (i >= 0 && i >= bytes.size - 4 && (bytes[i].toInt() and 0xC0) == 0x80) i--
        if (i < 0 || i < bytes.size - 4) return bytes.size
        val lead = bytes[i].toInt() and 0xFF
        val needed = when {
            lead >= 0xF0 -> 4
            lead >= 0xE0 -> 3
            lead >= 0xC0 -> 2
            else -> 1
        }
        return if (bytes.size - i < needed) i else bytes.size
    }


}
