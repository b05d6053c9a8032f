// Stand-in for RongCloud IM's ImageMessage (io.rong.message), because the RongCloud SDK is not served.
// Wire form: {"remoteUri":..., "extra":...}; the local file stays on the sending device as thumUri.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String remote = json.optString("remoteUri", null);
            setMediaUrl(remote == null ? null : Uri.parse(remote));
            setExtra(json.optString("extra", null));
        } catch (JSONException ignored) {
            // undecodable content stays empty
        }
    }

    public static ImageMessage obtain(Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = localUri;
        message.setLocalPath(localUri);
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public void setRemoteUri(Uri remoteUri) {
        setMediaUrl(remoteUri);
    }

    /**
     * Only remoteUri and extra are written. The RongCloud SDK's ImageMessage sends the URL under
     * imageUri along with a Base64 thumbnail and a full-image flag, so the two wire forms do not
     * read each other.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("remoteUri", getMediaUrl() == null ? null : getMediaUrl().toString());
            json.put("extra", getExtra());
        } catch (JSONException ignored) {
            // put only fails on non-finite numbers
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        dest.writeParcelable(thumUri, 0);
        dest.writeParcelable(getLocalPath(), 0);
        dest.writeParcelable(getMediaUrl(), 0);
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            ImageMessage message = new ImageMessage();
            message.setExtra(ParcelUtils.readFromParcel(source));
            message.thumUri = source.readParcelable(Uri.class.getClassLoader());
            message.setLocalPath(source.readParcelable(Uri.class.getClassLoader()));
            message.setMediaUrl(source.readParcelable(Uri.class.getClassLoader()));
            return message;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
