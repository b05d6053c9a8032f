/*
 * Defines a chat message content type tagged W:SysNtf with flag NONE, holding three optional
 * strings: content, action and ext. It uses the same JSON encode and decode scheme as the card
 * message: null fields are dropped on encode, and missing keys are left null on decode.
 */
package com.privimex.beloved.feature.chat.message

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

@StabilityInferred(parameters = 0)
@MessageTag(
    flag = MessageTag.NONE,
    value = "W:SysNtf"
)
class SystemMessage() : MessageContent() {
    var content: String? = null
    var action: String? = null
    var ext: String? = null

    override fun encode(): ByteArray? {
        val json = JSONObject()
        json.runCatching {
            put("content", content)
            put("action", action)
            put("ext", ext)
        }
        return json.runCatching {
            toString().toByteArray(Charsets.UTF_8)
        }.getOrNull()
    }

    override fun describeContents() = 0

    /**
     * The parcel order is content, action, ext, and it must match the Parcel constructor. Unlike
     * CardMessage, the inherited extra is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeToParcel(dest, content)
        ParcelUtils.writeToParcel(dest, action)
        ParcelUtils.writeToParcel(dest, ext)
    }

    constructor(data: ByteArray?) : this() {
        if (data != null) {
            runCatching {
                String(data)
            }.mapCatching {
                JSONObject(it)
            }.onSuccess {
                // Only keys present in the JSON are assigned, so absent ones stay null. Invalid
                // bytes leave all three fields null.
                if (it.has("content")) content = it.optString("content")
                if (it.has("action")) action = it.optString("action")
                if (it.has("ext")) ext = it.optString("ext")
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        content = ParcelUtils.readFromParcel(parcel)
        action = ParcelUtils.readFromParcel(parcel)
        ext = ParcelUtils.readFromParcel(parcel)
    }

    companion object CREATOR : Parcelable.Creator<SystemMessage> {
        /**
         * Rebuilds the message through the Parcel constructor.
         */
        override fun createFromParcel(parcel: Parcel): SystemMessage {
            return SystemMessage(parcel)
        }

        override fun newArray(size: Int): Array<SystemMessage?> {
            return arrayOfNulls(size)
        }
    }
}
