package start

import android.os.Looper
import app.api.UserService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privimex.beloved.bean.response.LoginResponse
import io.reactivex.rxjava3.core.Single
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Test accounts. The app's user signs in through the app's own login call; the partner is another phone that
 * talks to the replacement server over plain HTTP.
 */
object Couple {
    const val PASSWORD = "secret123"

    /** Subscribes and runs the main looper (where the app's chains deliver) until the result comes. */
    fun <T : Any> await(single: Single<T>, millis: Long = 10000): T {
        var result: Result<T>? = null
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val end = System.currentTimeMillis() + millis
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    /** Signs the app in by email (a new address signs up) and names the user. */
    fun signIn(email: String, nickname: String? = "Alex"): LoginResponse {
        val login = await(UserService.loginWithEmail(email, PASSWORD, null))
        if (nickname != null) await(UserService.updateNickname(nickname, false))
        return login
    }

    /** Signs the app in as [email] and pairs it with a partner phone, which it returns. */
    fun paired(email: String, partnerEmail: String = "partner-$email"): Phone {
        signIn(email)
        val partner = Phone(partnerEmail)
        await(UserService.bindPartner(partner.call("GET", "/client/user/bind_code")["bind_code"].asString))
        return partner
    }

    /** The partner's phone: signs up or in by email and calls the server with its own token. */
    class Phone(val email: String, nickname: String = "Sam") {
        private val token: String

        init {
            val body = JsonObject().apply {
                addProperty("login_type", 1); addProperty("email", email); addProperty("password", PASSWORD)
            }
            token = call("POST", "/client/user/login", body, auth = false)["access_token"].asString
            call("PUT", "/client/user/single", JsonObject().apply { addProperty("nickname", nickname) })
        }

        fun call(method: String, path: String, body: JsonObject? = null, auth: Boolean = true): JsonObject {
            val url = System.getProperty("beloved.server.url") ?: AppStart.startServer()
            val c = URL(url.trimEnd('/') + path).openConnection() as HttpURLConnection
            c.requestMethod = method
            if (auth) c.setRequestProperty("x-token", token)
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
            val text = stream.bufferedReader().use { it.readText() }
            check(c.responseCode < 400) { "$method $path: ${c.responseCode} $text" }
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }
}
