// Stand-in for RongCloud IM's OnReceiveMessageWrapperListener (io.rong.imlib.listener), because the RongCloud
// SDK is not served. Called on the main thread for each message the replacement server delivers to this user.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
