package com.amplifyframework.util

import aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine
import com.amplifyframework.annotations.InternalAmplifyApi
import k2.a_2

/**
 * Sets the HTTP engine of this [a_2] to [OkHttp4Engine] when OkHttp 4 is available.
 */
@InternalAmplifyApi
fun a_2.setHttpEngine() {
    // When OkHttp 4 is unavailable, the receiver is left untouched.
    if (AmplifyHttp.availableVersion == AmplifyHttp.Version.OkHttp4) {
        n(OkHttp4Engine())
    }
}
