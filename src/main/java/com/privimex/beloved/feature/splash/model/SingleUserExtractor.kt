/*
 * Maps a SingleUserResponse to its singleUser. A null singleUser throws NullPointerException,
 * which fails the Rx chain.
 */
package com.privimex.beloved.feature.splash.model

import com.privimex.beloved.bean.SingleUser
import com.privimex.beloved.bean.response.SingleUserResponse
import io.reactivex.rxjava3.functions.Function

class SingleUserExtractor : Function<SingleUserResponse, SingleUser> {
    override fun apply(t: SingleUserResponse): SingleUser {
        return t.singleUser!!
    }
}
