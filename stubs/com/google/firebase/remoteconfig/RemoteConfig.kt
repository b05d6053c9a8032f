// Stand-in for Firebase Remote Config's Kotlin entry point (com.google.firebase.remoteconfig), because
// firebase-config is not served.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
