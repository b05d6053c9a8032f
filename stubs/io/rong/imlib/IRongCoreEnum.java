// Stand-in for RongCloud IM's IRongCoreEnum (io.rong.imlib), because the RongCloud SDK is not served.
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        SUCCESS,
        /** The replacement server could not be reached, or the client is not connected. */
        RC_NET_UNAVAILABLE,
        /** The server refused the request. */
        UNKNOWN
    }
}
