package com.privimex.beloved.bean.firebase

/**
 * Lets callers read a non-null config id from any remote config bean.
 */
interface FirebaseRemoteConfig {
    val configIdOrDefault: String
}
