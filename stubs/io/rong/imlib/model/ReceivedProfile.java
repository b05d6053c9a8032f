// Stand-in for RongCloud IM's ReceivedProfile (io.rong.imlib.model), because the RongCloud SDK is not served.
// left = how many messages of the same delivery are still to come.
package io.rong.imlib.model;

public class ReceivedProfile {
    private final int left;

    public ReceivedProfile(int left) {
        this.left = left;
    }
}
