/*
 * Models a remote config entry with a config id and two integer ids that Gson reads by key. Each
 * getter maps a null field to its default: "1" for the config id and 0 for the ids.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class TodayWelcomeIdConfig(
    @SerializedName("configId")
    val configId: String? = "1",
    @SerializedName("conversationId")
    val conversationId: Int? = 0,
    @SerializedName("gameId")
    val gameId: Int? = 0
) : FirebaseRemoteConfig {

    override val configIdOrDefault: String
        get() = configId ?: "1"

    fun getConversationIdOrDefault(): Int {
        return conversationId ?: 0
    }

    fun getGameIdOrDefault(): Int {
        return gameId ?: 0
    }
}
