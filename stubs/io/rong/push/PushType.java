// Stand-in for RongCloud push's PushType (io.rong.push), because the RongCloud SDK is not served.
package io.rong.push;

public enum PushType {
    GOOGLE_FCM
}
