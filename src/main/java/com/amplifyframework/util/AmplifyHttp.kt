package com.amplifyframework.util

import aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine
import com.amplifyframework.annotations.InternalAmplifyApi
import aws.smithy.kotlin.runtime.http.config.HttpClientConfig

/**
 * Sets the HTTP engine of this [HttpClientConfig.Builder] to [OkHttp4Engine] when OkHttp 4 is available.
 */
@InternalAmplifyApi
fun HttpClientConfig.Builder.setHttpEngine() {
    // When OkHttp 4 is unavailable, the receiver is left untouched.
    if (AmplifyHttp.availableVersion == AmplifyHttp.Version.OkHttp4) {
        httpClient = OkHttp4Engine()
    }
}
