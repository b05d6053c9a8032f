// Stand-in for RongCloud IM's MessageContent (io.rong.imlib.model), because the RongCloud SDK is not served.
// A content type encodes itself to bytes (JSON) and is rebuilt through its byte[] constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private String extra;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
