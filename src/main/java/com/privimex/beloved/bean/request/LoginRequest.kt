/*
 * Login request bodies that Gson serializes, built through companion factories that each set a
 * login_type code (1 email, 2 refresh token, 3 third-party) and fill only the fields that mode
 * uses. Unset fields stay null or zero. The four advertising and device id fields are vars, so
 * they can be filled in after a factory returns.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.IntIgnoreZeroSerializerAdapter
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter
import com.privimex.beloved.bean.Bean
import app.util.Md5Utils

data class LoginRequest(
    @SerializedName("login_type")
    val loginType: Int,
    @JsonAdapter(value = StringIgnoreEmptySerializerAdapter::class)
    val email: String? = null,
    @JsonAdapter(
        value = StringIgnoreEmptySerializerAdapter::class,
    )
    val password: String? = null,
    @JsonAdapter(
        value = StringIgnoreEmptySerializerAdapter::class,
    )
    @SerializedName(value = "refresh_token")
    val refreshToken: String? = null,

    @JsonAdapter(value = StringIgnoreEmptySerializerAdapter::class)
    @SerializedName(value = "identity_token")
    val identityToken: String? = null,

    @JsonAdapter(value = StringIgnoreEmptySerializerAdapter::class)
    val ukey: String? = null,

    @JsonAdapter(value = IntIgnoreZeroSerializerAdapter::class)
    val platform: Int = 0,
    @SerializedName(value = "gps_adid")
    var googleAdId: String? = null,
    @SerializedName(value = "adid")
    var adjustAdId: String? = null,
    @SerializedName(value = "android_id")
    var androidId: String? = null,
    @SerializedName(value = "fire_adid")
    var fireAdId: String? = null,
) : Bean {
    companion object {
        /**
         * Goes in front of the platform and token before hashing, so changing it changes every
         * ukey sent.
         */
        private const val ukeySalt = "0e364eece315b068542ada6c3a5b47c1"

        /**
         * The Int platform is appended as decimal text, so platform 1 hashes the salt, then "1",
         * then the token; newGoogleLoginRequest is the only caller here.
         */
        private fun newThirdPartyLoginRequest(identityToken: String, platform: Int): LoginRequest {
            return LoginRequest(
                loginType = 3,
                identityToken = identityToken,
                // ukey is the hash of the salt, the platform and the token
                ukey = Md5Utils.md5(ukeySalt + platform + identityToken),
                platform = platform,
            )
        }

        /**
         * The password is sent only as its MD5 hash, never as the plain text passed in.
         */
        fun newEmailLoginRequest(email: String, password: String): LoginRequest {
            return LoginRequest(
                loginType = 1,
                email = email,
                password = Md5Utils.md5(password)
            )
        }

        /**
         * Sends login type 2 with only the refresh token set; email, password and the third-party
         * fields stay null.
         */
        fun newRefreshTokenLoginRequest(refreshToken: String): LoginRequest {
            return LoginRequest(loginType = 2, refreshToken = refreshToken)
        }

        /**
         * Google sign-in is the third-party path with platform code 1.
         */
        fun newGoogleLoginRequest(identityToken: String): LoginRequest {
            return newThirdPartyLoginRequest(identityToken, 1)
        }
    }
}
