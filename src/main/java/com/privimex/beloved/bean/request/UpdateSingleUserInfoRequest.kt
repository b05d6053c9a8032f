/*
 * Builds a partial user-profile update body in which each companion factory sets one concern and
 * leaves every other property at its default (null, or -1 for gender). Most properties go through
 * a per-field @JsonAdapter, so how an unset default appears in the JSON depends on those adapters.
 * extraData has no adapter and gets Gson's ordinary handling. The push-notification switch is not
 * a top-level field; it is nested inside extraData through a private helper.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.IntIgnoreNegOneSerializerAdapter
import com.privimex.beloved.adapter.IntIgnoreZeroSerializerAdapter
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter
import com.privimex.beloved.bean.Bean

/**
 * @Title: UpdateSingleUserInfoRequest
 *
 */
data class UpdateSingleUserInfoRequest(
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val nickname: String? = null,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val birthday: String? = null,
    @JsonAdapter(IntIgnoreNegOneSerializerAdapter::class)
    val gender: Int = -1,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    @SerializedName(value = "age_range")
    val ageRange: String? = null,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    @SerializedName(value = "time_zone")
    val timeZone: String? = null,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    @SerializedName(value = "avatar_url")
    val avatarUrl: String? = null,
    @JsonAdapter(IntIgnoreZeroSerializerAdapter::class)
    @SerializedName(value = "avatar_width")
    val avatarWidth: Int? = null,
    @JsonAdapter(IntIgnoreZeroSerializerAdapter::class)
    @SerializedName(value = "avatar_height")
    val avatarHeight: Int? = null,

    @SerializedName(value = "extra_data")
    val extraData: UserExtraData? = null,

    ) : Bean {

    /**
     * Every factory returns a new instance, so two changes need two requests or a direct
     * constructor call.
     */
    companion object {

        /**
         * 创建昵称的单个参数请求类型
         */
        fun newNicknameRequest(nickname: String): UpdateSingleUserInfoRequest {
            // The string is passed as given; an empty nickname still reaches the field and its
            // adapter.
            return UpdateSingleUserInfoRequest(
                nickname = nickname
            )
        }

        /**
         * 创建生日日期的单个参数请求类型
         */
        fun newBirthdayRequest(birthday: String): UpdateSingleUserInfoRequest {
            // No date format is checked here; the birthday string is stored unchanged.
            return UpdateSingleUserInfoRequest(
                birthday = birthday
            )
        }

        /**
         * 创建性别的单个参数请求类型
         */
        fun newGenderRequest(gender: Int): UpdateSingleUserInfoRequest {
            // Passing -1 yields the same object as the default constructor, because -1 is also the
            // unset default for gender.
            return UpdateSingleUserInfoRequest(
                gender = gender
            )
        }

        /**
         * 创建年龄的单个参数请求类型
         */
        fun newAgeRequest(ageRange: String?): UpdateSingleUserInfoRequest {
            // ageRange is nullable, so newAgeRequest(null) equals a request with no field set.
            return UpdateSingleUserInfoRequest(
                ageRange = ageRange
            )
        }

        /**
         * 创建时区的单个参数请求类型
         */
        fun newTimeZoneRequest(timeZone: String?): UpdateSingleUserInfoRequest {
            // As with age, a null timeZone produces an instance in which every property is at its
            // default.
            return UpdateSingleUserInfoRequest(
                timeZone = timeZone
            )
        }

        /**
         * 创建用户头像的单个参数请求类型
         */
        fun newAvatarRequest(
            avatarUrl: String,
            avatarWidth: Int,
            avatarHeight: Int
        ): UpdateSingleUserInfoRequest {
            // URL, width and height are set together, so the three always travel in one request.
            return UpdateSingleUserInfoRequest(
                avatarUrl = avatarUrl,
                avatarWidth = avatarWidth,
                avatarHeight = avatarHeight
            )
        }

        /**
         * 创建用户扩展数据的单个参数请求类型
         */
        private fun newExtraDataRequest(
            extraData: UserExtraData
        ):UpdateSingleUserInfoRequest{
            // Being private, this is reached only through newPushNotificationRequest, which keeps
            // callers from sending arbitrary extra data.
            return UpdateSingleUserInfoRequest(
                extraData = extraData
            )
        }

        /**
         * 创建修改是否开启推送开关的单个参数请求类型
         */
        fun newPushNotificationRequest(pushNotificationOnOff:Boolean):UpdateSingleUserInfoRequest{
            // For example, newPushNotificationRequest(false) leaves all top-level properties at
            // their defaults and sets extraData to UserExtraData(settings =
            // UserSettings(pushNotification = false)).
            return newExtraDataRequest(extraData = UserExtraData(
                settings = UserSettings(
                    pushNotification = pushNotificationOnOff
                ))
            )
        }
    }
}
