/*
 * Holds a discounted reward offer: original and discounted price, channel product id, end time,
 * purchase token, order id and try days. Gson fills it from JSON by the SerializedName keys, and
 * Parcelable lets it be passed between Android components. writeToParcel and ParcelCreator must
 * use the same field order. Each nullable number is preceded by an int flag, 0 for null and 1 for
 * present, while strings are written directly.
 */
package com.privimex.beloved.feature.premium.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class LoyalFriendRewardBean
constructor(
    /**
     * 原价
     */
    @SerializedName("originalPrice")
    var originalPrice:Int? = null,
    /**
     * 折扣后价格
     */
    @SerializedName("discountedPrice")
    var discountedPrice:Int? = null,
    /**
     * 渠道商品id
     */
    @SerializedName("channelProductId")
    val channelProductId:String? = null,
    /**
     * 到期时间
     */
    @SerializedName("entTime")
    val endTime:Long? = null,
    @SerializedName("purchaseToken")
    val purchaseToken:String? = null,

    /**
     * 商品订单id
     */
    @SerializedName("orderUuid")
    val orderUuid: String? = null ,

    /**
     * 试用天数
     */
    @SerializedName("tryDays")
    val tryDays:String? = null

) : Bean, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // For example, originalPrice 100 with discountedPrice null writes 1, 100, 0, then the
    // channelProductId string. Adding a field means changing this method and createFromParcel in
    // the same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (originalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalPrice!!)
        }
        if (discountedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountedPrice!!)
        }
        dest.writeString(channelProductId)
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTime)
        }
        dest.writeString(purchaseToken)
        dest.writeString(orderUuid)
        dest.writeString(tryDays)
    }

    class ParcelCreator: Parcelable.Creator<LoyalFriendRewardBean> {
        override fun createFromParcel(parcel: Parcel): LoyalFriendRewardBean {
            // The flag is read first and the value only when it is nonzero. Reading out of step
            // would shift every later field.
            val originalPrice: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val discountedPrice: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val channelProductId: String? = parcel.readString()
            val endTime: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val purchaseToken: String? = parcel.readString()
            val orderUuid: String? = parcel.readString()
            val tryDays: String? = parcel.readString()
            return LoyalFriendRewardBean(
                originalPrice = originalPrice,
                discountedPrice = discountedPrice,
                channelProductId = channelProductId,
                endTime = endTime,
                purchaseToken = purchaseToken,
                orderUuid = orderUuid,
                tryDays = tryDays
            )
        }

        override fun newArray(size: Int): Array<LoyalFriendRewardBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyalFriendRewardBean> = ParcelCreator()
    }
}
