// Stand-in for RongCloud IM's RongIMClient (io.rong.imlib), because the RongCloud SDK is not served.
// Messages travel through the replacement server (stubs.local.LocalServer):
//   POST im/connect {"token"} -> {"userId"}; 401 {"reason":"InvalidToken"} for a bad token
//   POST im/send {"token","targetId","conversationType","objectName","content"} -> the stored message
//   GET  im/history?token=&targetId=&count=&before=<messageId or 0> -> stored messages, newest first
//   GET  im/poll?token=&after=<messageId> -> messages sent to this user after that id, oldest first
// A stored message is {"messageId","uid","senderUserId","targetId","conversationType","objectName","content",
// "sentTime"}; content is the JSON text that the MessageContent encodes. While connected, a background thread
// polls and hands new messages to the receive listeners on the main thread. Callbacks run on the main thread.
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stubs.local.LocalServer;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN,
        RC_NET_UNAVAILABLE,
        RC_MEDIA_EXCEPTION
    }

    public enum ConnectionErrorCode {
        RC_CONNECTION_EXIST,
        RC_CONN_TOKEN_INCORRECT,
        RC_CONN_TOKEN_EXPIRE,
        RC_NET_UNAVAILABLE
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    private static final long POLL_INTERVAL_MS = 500;
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final Map<String, Class<? extends MessageContent>> CONTENT_TYPES = new ConcurrentHashMap<>();

    static {
        registerMessageType(List.of(TextMessage.class, ImageMessage.class));
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    /** Raised by each connect and logout, so a poll loop of an older session stops. */
    private final AtomicInteger session = new AtomicInteger();
    /** Ids for messages the server never stored (failed sends), counting down from the top. */
    private final AtomicInteger failedIds = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Unread counts live only in this map: they count messages delivered by polling since connect
     * and are lost on logout or a restart, while the RongCloud SDK keeps them in its local
     * database.
     */
    private final Map<String, Integer> unread = new ConcurrentHashMap<>();
    /** Sent time of each stored message seen, to page history back from a sent time. */
    private final Map<Integer, Long> sentTimes = new ConcurrentHashMap<>();
    private volatile String token;
    private volatile String userId;
    private volatile String appVer;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.startConnect(token, callback);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.add(listener);
    }

    /** Registers content types by their @MessageTag object name, so received messages decode to them. */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) {
                CONTENT_TYPES.put(tag.value(), type);
            }
        }
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void logout() {
        session.incrementAndGet();
        token = null;
        userId = null;
        unread.clear();
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Integer count = unread.get(targetId);
        post(() -> callback.onSuccess(count == null ? 0 : count));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        unread.remove(targetId);
        post(() -> callback.onSuccess(true));
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        prepareOutgoing(message);
        worker.execute(() -> {
            ErrorCode error = store(message);
            post(() -> {
                if (callback == null) {
                    return;
                }
                // onAttached comes only after the server round trip, right before the result; in
                // the RongCloud SDK it fires once the message is saved locally, before the send
                // completes.
                callback.onAttached(message);
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            });
        });
    }

    /** The message is sent once the uploader handed to onAttached gets the uploaded file's URL. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        prepareOutgoing(message);
        IRongCallback.MediaMessageUploader uploader = new IRongCallback.MediaMessageUploader(message, callback);
        post(() -> callback.onAttached(message, uploader));
    }

    void sendUploaded(Message message, Uri remoteUri, IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        if (message.getContent() instanceof MediaMessageContent) {
            ((MediaMessageContent) message.getContent()).setMediaUrl(remoteUri);
        }
        worker.execute(() -> {
            ErrorCode error = store(message);
            post(() -> {
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            });
        });
    }

    void failUpload(Message message, IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        markFailed(message);
        post(() -> callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION));
    }

    void history(String targetId, long dataTime, int count, IRongCoreCallback.IGetMessageCallback callback) {
        worker.execute(() -> {
            String currentToken = token;
            if (currentToken == null) {
                post(() -> callback.onComplete(null, IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            try {
                LocalServer.Reply reply = LocalServer.call("GET", "im/history?token=" + LocalServer.encode(currentToken)
                        + "&targetId=" + LocalServer.encode(targetId) + "&count=" + count
                        + "&before=" + beforeId(dataTime), null, null);
                if (!reply.ok()) {
                    post(() -> callback.onComplete(null, IRongCoreEnum.CoreErrorCode.UNKNOWN));
                    return;
                }
                JSONArray array = new JSONArray(reply.body);
                List<Message> messages = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    messages.add(decode(array.getJSONObject(i)));
                }
                Collections.reverse(messages);
                post(() -> callback.onComplete(messages, IRongCoreEnum.CoreErrorCode.SUCCESS));
            } catch (IOException | JSONException e) {
                post(() -> callback.onComplete(null, IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE));
            }
        });
    }

    /** The oldest stored message sent at or after dataTime; history before it is older than dataTime. */
    private int beforeId(long dataTime) {
        // Only messages this client has stored or decoded are searched, so the page starts from a
        // message id, not from the time itself as in the RongCloud SDK. For example, with seen
        // times {7: 1000, 9: 2000} and dataTime 1500, before is 9 and the server returns messages
        // older than id 9; if no seen message is at or after dataTime, before stays 0 and the
        // newest page comes back.
        int before = 0;
        if (dataTime > 0) {
            for (Map.Entry<Integer, Long> entry : sentTimes.entrySet()) {
                if (entry.getValue() >= dataTime && (before == 0 || entry.getKey() < before)) {
                    before = entry.getKey();
                }
            }
        }
        return before;
    }

    private void startConnect(String newToken, ConnectCallback callback) {
        if (token != null) {
            post(() -> callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST));
            return;
        }
        worker.execute(() -> {
            try {
                LocalServer.Reply reply = LocalServer.postJson("im/connect",
                        new JSONObject().put("token", newToken).toString());
                if (reply.code == 401) {
                    post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
                    return;
                }
                if (!reply.ok()) {
                    post(() -> callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE));
                    return;
                }
                String newUserId = new JSONObject(reply.body).getString("userId");
                // Messages sent to this user before this connect are history, not new arrivals.
                LocalServer.Reply backlog = poll(newToken, 0);
                long lastId = 0;
                if (backlog.ok()) {
                    JSONArray array = new JSONArray(backlog.body);
                    for (int i = 0; i < array.length(); i++) {
                        lastId = Math.max(lastId, array.getJSONObject(i).optLong("messageId"));
                    }
                }
                int mySession = session.incrementAndGet();
                token = newToken;
                userId = newUserId;
                startPolling(mySession, newToken, lastId);
                post(() -> {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(newUserId);
                });
            } catch (IOException | JSONException e) {
                post(() -> callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE));
            }
        });
    }

    private LocalServer.Reply poll(String pollToken, long after) throws IOException {
        return LocalServer.call("GET", "im/poll?token=" + LocalServer.encode(pollToken) + "&after=" + after, null, null);
    }

    private void startPolling(int mySession, String pollToken, long startAfter) {
        Thread thread = new Thread(() -> {
            long after = startAfter;
            while (session.get() == mySession) {
                try {
                    LocalServer.Reply reply = poll(pollToken, after);
                    // A 401 while polling ends the session silently, clearing the token without
                    // any callback to the app; the RongCloud SDK reports such a loss through its
                    // connection status listener.
                    if (reply.code == 401) {
                        if (session.compareAndSet(mySession, mySession + 1)) {
                            token = null;
                        }
                        return;
                    }
                    if (reply.ok() && session.get() == mySession) {
                        after = deliver(new JSONArray(reply.body), after);
                    }
                } catch (IOException | JSONException ignored) {
                    // the server is away for now: poll again
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-stand-in-poll");
        thread.setDaemon(true);
        thread.start();
    }

    private long deliver(JSONArray array, long after) throws JSONException {
        List<Message> received = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            after = Math.max(after, json.optLong("messageId"));
            Message message = decode(json);
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                unread.merge(message.getTargetId(), 1, Integer::sum);
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            post(() -> {
                for (int i = 0; i < received.size(); i++) {
                    ReceivedProfile profile = new ReceivedProfile(received.size() - 1 - i);
                    for (OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
                        listener.onReceivedMessage(received.get(i), profile);
                    }
                }
            });
        }
        return after;
    }

    private void prepareOutgoing(Message message) {
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
    }

    /** Posts the message to the server and takes its stored id and time; null on success. */
    private ErrorCode store(Message message) {
        String currentToken = token;
        if (currentToken == null) {
            markFailed(message);
            return ErrorCode.RC_NET_UNAVAILABLE;
        }
        try {
            byte[] encoded = message.getContent() == null ? null : message.getContent().encode();
            JSONObject body = new JSONObject()
                    .put("token", currentToken)
                    .put("targetId", message.getTargetId())
                    .put("conversationType", message.getConversationType().getValue())
                    .put("objectName", message.getObjectName())
                    .put("content", encoded == null ? "" : new String(encoded, StandardCharsets.UTF_8));
            LocalServer.Reply reply = LocalServer.postJson("im/send", body.toString());
            if (!reply.ok()) {
                markFailed(message);
                return ErrorCode.UNKNOWN;
            }
            JSONObject stored = new JSONObject(reply.body);
            message.setMessageId((int) stored.getLong("messageId"));
            message.setSentTime(stored.optLong("sentTime", message.getSentTime()));
            message.setSentStatus(Message.SentStatus.SENT);
            sentTimes.put(message.getMessageId(), message.getSentTime());
            return null;
        } catch (IOException | JSONException e) {
            markFailed(message);
            return ErrorCode.RC_NET_UNAVAILABLE;
        }
    }

    private void markFailed(Message message) {
        // These ids are kept nowhere, so a failed message never shows up in later history; the
        // RongCloud SDK keeps failed messages in its local database.
        message.setMessageId(failedIds.getAndDecrement());
        message.setSentStatus(Message.SentStatus.FAILED);
    }

    private Message decode(JSONObject json) {
        Message message = new Message();
        message.setMessageId((int) json.optLong("messageId"));
        String sender = json.optString("senderUserId");
        boolean mine = sender.equals(userId);
        message.setSenderUserId(sender);
        // A private conversation is named after the other side.
        message.setTargetId(mine ? json.optString("targetId") : sender);
        Object type = json.opt("conversationType");
        message.setConversationType(type instanceof Number
                ? Conversation.ConversationType.setValue(((Number) type).intValue())
                : Conversation.ConversationType.PRIVATE);
        message.setObjectName(json.optString("objectName"));
        Object content = json.opt("content");
        message.setContent(decodeContent(message.getObjectName(), content == null ? "" : content.toString()));
        message.setSentTime(json.optLong("sentTime"));
        message.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        sentTimes.put(message.getMessageId(), message.getSentTime());
        return message;
    }

    /** Rebuilds registered content through its byte[] constructor; unknown types give null. */
    private static MessageContent decodeContent(String objectName, String content) {
        Class<? extends MessageContent> type = CONTENT_TYPES.get(objectName);
        // An object name that was never registered decodes to null content here; the RongCloud SDK
        // gives an UnknownMessage instead.
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content.getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
