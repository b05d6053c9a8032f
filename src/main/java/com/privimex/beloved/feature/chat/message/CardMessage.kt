/*
 * Defines a chat message content type, tagged app:card and flagged as counted and persisted, that
 * carries five optional strings: title, desc, icon, link and custom. encode writes them as a UTF-8
 * JSON object, and the ByteArray constructor reads that object back. writeToParcel and the Parcel
 * constructor move the same fields in one fixed order, preceded by the inherited extra. The
 * companion builds typed cards whose custom field is a small JSON object naming the type, and
 * getCustomType reads that type back.
 */
package com.privimex.beloved.feature.chat.message

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.extensions.ResourceUtils
import com.privimex.beloved.R
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

@StabilityInferred(parameters = 0)
@MessageTag(
    flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED,
    value = "app:card"
)
class CardMessage() : MessageContent() {
    var title: String? = null
    var desc: String? = null
    var icon: String? = null
    var link: String? = null
    var custom: String? = null

    override fun encode(): ByteArray? {
        val json = JSONObject()
        // JSONObject.put with a null value removes the key, so null fields are left out of the
        // output. If a put throws, the rest of this block is skipped, but whatever was already
        // added is still encoded.
        json.runCatching {
            put("title", title)
            put("desc", desc)
            put("icon", icon)
            put("link", link)
            put("custom", custom)
        }
        return json.runCatching {
            toString().toByteArray(Charsets.UTF_8)
        }.getOrNull()
    }

    /**
     * Parses custom as JSON and returns its type; for example, {"type":"quiz"} gives quiz. Null,
     * empty or unparsable text, or a missing key, all give an empty string.
     */
    fun getCustomType(): String {
        return if (custom.isNullOrEmpty()) "" else runCatching {
            JSONObject(custom!!).optString("type", "")
        }.getOrDefault("")
    }

    override fun describeContents() = 0

    /**
     * The write order must match the Parcel constructor exactly, because parcel values are read
     * back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, extra)
        ParcelUtils.writeToParcel(dest, title)
        ParcelUtils.writeToParcel(dest, desc)
        ParcelUtils.writeToParcel(dest, icon)
        ParcelUtils.writeToParcel(dest, link)
        ParcelUtils.writeToParcel(dest, custom)
    }

    /**
     * Kotlin's String(ByteArray) decodes as UTF-8, which matches encode. If the bytes are not
     * valid JSON, every field stays null.
     */
    constructor(data: ByteArray?) : this() {
        if (data != null) {
            runCatching {
                String(data)
            }.mapCatching {
                JSONObject(it)
            }.onSuccess {
                // Keys are checked first so that fields absent from the JSON stay null instead of
                // becoming empty strings from optString.
                if (it.has("title")) title = it.optString("title")
                if (it.has("desc")) desc = it.optString("desc")
                if (it.has("icon")) icon = it.optString("icon")
                if (it.has("link")) link = it.optString("link")
                if (it.has("custom")) custom = it.optString("custom")
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        extra = ParcelUtils.readFromParcel(parcel)
        title = ParcelUtils.readFromParcel(parcel)
        desc = ParcelUtils.readFromParcel(parcel)
        icon = ParcelUtils.readFromParcel(parcel)
        link = ParcelUtils.readFromParcel(parcel)
        custom = ParcelUtils.readFromParcel(parcel)
    }

    // Parcel creator, also used to build the different card types.
    companion object CREATOR : Parcelable.Creator<CardMessage> {
        fun createCard(
            title: String?,
            desc: String?,
            icon: String?,
            link: String?,
            custom: String?
        ): CardMessage {
            return CardMessage().apply {
                this.title = title
                this.desc = desc
                this.icon = icon
                this.link = link
                this.custom = custom
            }
        }

        fun challengeCard(id: Int, desc: String?, icon: String?): CardMessage {
            return createCard(
                ResourceUtils.getString(R.string.challenge_card_title),
                desc,
                icon,
                "beloved://open.challenge?id=$id",
                """{"%s":"%s"}""".format("type", "challenge")
            )
        }

        fun conversationCard(id: Int, desc: String?, icon: String?): CardMessage {
            return createCard(
                ResourceUtils.getString(R.string.conversation_card_title),
                desc,
                icon,
                "beloved://open.conversation?id=$id",
                """{"%s":"%s"}""".format("type", "conversation")
            )
        }

        fun exerciseCard(id: Int, desc: String?, icon: String?): CardMessage {
            return createCard(
                ResourceUtils.getString(R.string.exercise_card_title),
                desc,
                icon,
                "beloved://open.exercise?id=$id",
                """{"%s":"%s"}""".format("type", "exercise")
            )
        }

        fun gameCard(id: Int, desc: String?, icon: String?): CardMessage {
            return createCard(
                ResourceUtils.getString(R.string.game_card_title),
                desc,
                icon,
                "beloved://open.game?id=$id",
                """{"%s":"%s"}""".format("type", "game")
            )
        }

        fun quizCard(id: Int, desc: String?, icon: String?): CardMessage {
            return createCard(
                ResourceUtils.getString(R.string.quiz_card_title),
                desc,
                icon,
                "beloved://open.quiz?id=$id",
                """{"%s":"%s"}""".format("type", "quiz")
            )
        }

        /**
         * Reads the fields in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): CardMessage {
            return CardMessage(parcel)
        }

        override fun newArray(size: Int): Array<CardMessage?> {
            return arrayOfNulls(size)
        }
    }
}
