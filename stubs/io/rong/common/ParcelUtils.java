// Stand-in for RongCloud IM's ParcelUtils (io.rong.common), because the RongCloud SDK is not served.
package io.rong.common;

import android.os.Parcel;

public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
