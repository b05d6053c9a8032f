/*
 * Holds one expert's profile strings, rank, colors and article list, which Gson reads from JSON by
 * the given field names, and lets Android components pass it as a Parcelable. writeToParcel lays
 * the fields out in a fixed sequence and CREATOR reads them back in that same sequence. Any added
 * or reordered field must therefore change both.
 */
package com.privimex.beloved.feature.explore.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpertItem(
    @SerializedName("id")
    val id: String? = "0",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("thumbnail_avatar")
    val thumbnailAvatar: String? = "",
    @SerializedName("background_image")
    val backgroundImage: String? = "",
    @SerializedName("position")
    val position: String? = "",
    @SerializedName("introduce")
    val introduce: String? = "",
    @SerializedName("rank")
    val rank: Int? = null,
    @SerializedName("colors")
    val colors: String? = null,
    @SerializedName("articles")
    val articles: List<ExpertArticles>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(thumbnailAvatar)
        dest.writeString(backgroundImage)
        dest.writeString(position)
        dest.writeString(introduce)
        // A nullable Int has no direct Parcel form, so a flag comes first. A null rank writes only
        // 0, and rank 5 writes 1 and then 5.
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rank!!)
        }
        dest.writeString(colors)
        // Articles use the same flag scheme, followed by a count and then each article's own
        // fields inline. Two articles write 1, then 2, then two runs of id, title, content.
        if (articles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(articles.size)
            articles.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertItem> = object : Parcelable.Creator<ExpertItem> {
            override fun createFromParcel(parcel: Parcel): ExpertItem {
                val id = parcel.readString()
                val name = parcel.readString()
                val thumbnailAvatar = parcel.readString()
                val backgroundImage = parcel.readString()
                val position = parcel.readString()
                val introduce = parcel.readString()
                val rankFlag = parcel.readInt()
                // A 0 flag means no rank value follows, so nothing more is read for it.
                val rank = if (rankFlag == 0) null else parcel.readInt()
                val colors = parcel.readString()
                val articlesFlag = parcel.readInt()
                val articles = if (articlesFlag == 0) null else {
                    val count = parcel.readInt()
                    // Each article is read with ExpertArticles.CREATOR, which consumes exactly the
                    // three strings that its writeToParcel wrote.
                    ArrayList<ExpertArticles>(count).apply {
                        repeat(count) {
                            add(ExpertArticles.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return ExpertItem(
                    id, name, thumbnailAvatar, backgroundImage, position, introduce,
                    rank, colors, articles
                )
            }

            override fun newArray(size: Int): Array<ExpertItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
