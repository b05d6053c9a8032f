/*
 * Holds one explore item as parsed from JSON, with Gson's serialized names mapping snake_case
 * keys, and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because the parcel holds bare values
 * with no keys. Each nullable field is written as a presence flag (1 or 0) followed by its value
 * only when present. Booleans are stored as ints, and the nested challenge uses
 * ChallengeTemplate's own parcel code.
 */
package com.privimex.beloved.bean.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ExploreContent(
    val id: Int?,
    val uid: Int?,
    val type: Int?,
    val title: String?,
    @SerializedName("tag_id")
    val tagId: Int?,
    @SerializedName("tag_name")
    val tagName: String?,
    val image: String?,
    val desc: String?,
    @SerializedName("finish_time")
    val finishTime: Int?,
    @SerializedName("create_time")
    val createTime: Int?,
    @SerializedName("update_time")
    val updateTime: Int?,
    val rank: Int?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    val difficulty: Int?,
    @SerializedName("finishing_rate")
    val finishingRate: Int?,
    val challenge: ChallengeTemplate?,
    @SerializedName("waiting_state")
    val waitingState: Int?,
    var status: Int,
    @SerializedName("state")
    var state: Int,
    var isVip: Boolean?,
    @SerializedName("content_type")
    var contentType: Int?,
    @SerializedName("unread_discuss_count")
    var unreadDiscussCount: Int?,
    var isHideLine: Boolean? = false,
) : Bean, Parcelable {

    /** Falls back to [contentType] when [type] is absent. */
    val realContentType: Int? get() = type ?: contentType

    /**
     * Reads fields in exactly the order writeToParcel writes them. For a nullable field, takeIf
     * turns a 0 flag into null so let skips the value read, which keeps the read position aligned.
     * For example, a null id writes 0 and reads back as null after one int, while id 5 writes 1, 5
     * and reads back as 5. A null isHideLine is passed here as an explicit null, so it stays null
     * instead of taking the false default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { ChallengeTemplate.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
    )

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            uid?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            type?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(title)
            tagId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(tagName)
            writeString(image)
            writeString(desc)
            finishTime?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            createTime?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            updateTime?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            rank?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // A Boolean takes two ints when present, so true writes 1, 1 and false writes 1, 0.
            // The constructor maps the second int back through != 0, and a null writes only 0.
            isFree?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            difficulty?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            finishingRate?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // The nested object writes itself right after its flag, and the constructor reads it
            // back at the same position through ChallengeTemplate.CREATOR.
            challenge?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            waitingState?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // status and state are non-nullable, so they are written with no flag, and the
            // constructor reads each with a single readInt.
            writeInt(status)
            writeInt(state)
            isVip?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            contentType?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            unreadDiscussCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            isHideLine?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor needing special marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<ExploreContent> {

        override fun createFromParcel(parcel: Parcel): ExploreContent {
            return ExploreContent(parcel)
        }

        /**
         * Returns an array of nulls sized for the framework to fill with created items.
         */
        override fun newArray(size: Int): Array<ExploreContent?> {
            return arrayOfNulls(size)
        }
    }
}
