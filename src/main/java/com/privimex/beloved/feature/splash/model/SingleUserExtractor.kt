package com.privimex.beloved.feature.splash.model

import com.privimex.beloved.bean.SingleUser
import com.privimex.beloved.bean.response.SingleUserResponse
import app.functions.g_2

/**
 * Maps the response to its user so observers receive only the user.
 */
class SingleUserExtractor : g_2<SingleUserResponse, SingleUser> {
    override fun apply(t: SingleUserResponse): SingleUser {
        return t.singleUser
    }
}
