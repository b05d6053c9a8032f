// Stand-in for Amplify's S3 storage plugin (com.amplifyframework.storage.s3.AWSS3StoragePlugin), because
// aws-storage-s3 is not served. It takes the Storage category of the served Amplify core: uploadFile sends the
// file to the replacement server with PUT <base>storage/<key> (raw bytes; answer {"key","url"}), where the file is
// then served at GET <base>storage/<key> (base = system property "beloved.server.url"), and reports the key.
// Storage operations that the app does not use report a StorageException.
package com.amplifyframework.storage.s3;

import android.content.Context;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePath;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.TransferState;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageTransferOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StoragePagedListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageTransferResult;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import org.json.JSONException;
import stubs.local.LocalServer;

/**
 * Uploads a file under a key: upload builds an operation whose start runs on a daemon thread pool,
 * PUTs the file's bytes through LocalServer under storage/ with each key segment encoded, and
 * passes onSuccess the key the server answers, or onError on any failure. Every other storage call
 * reports a StorageException through onError and returns null, unlike Amplify's S3 plugin, which
 * performs those calls against S3.
 */
public final class AWSS3StoragePlugin extends StoragePlugin<Void> {
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "storage-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }

    /**
     * The configuration is ignored, whereas Amplify's S3 plugin reads its bucket and region from
     * it.
     */
    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
    }

    /**
     * Gives null, where Amplify's S3 plugin hands back its S3 client.
     */
    @Override
    public Void getEscapeHatch() {
        return null;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    private StorageUploadFileOperation<String> upload(String key, File local,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        StorageUploadFileOperation<String> operation = new StorageUploadFileOperation<String>(key, key, null,
                onSuccess, onError) {
            private volatile TransferState state = TransferState.WAITING;

            @Override
            public void start() {
                state = TransferState.IN_PROGRESS;
                executor.execute(() -> {
                    try {
                        StringBuilder path = new StringBuilder("storage");
                        for (String segment : key.split("/")) {
                            path.append('/').append(LocalServer.encode(segment).replace("+", "%20"));
                        }
                        LocalServer.Reply reply = LocalServer.call("PUT", path.toString(),
                                Files.readAllBytes(local.toPath()), "application/octet-stream");
                        if (!reply.ok()) {
                            throw new IOException("storage answered " + reply.code + " " + reply.body);
                        }
                        String storedKey = new JSONObject(reply.body).optString("key", key);
                        state = TransferState.COMPLETED;
                        onSuccess.accept(StorageUploadFileResult.fromKey(storedKey));
                    } catch (IOException | JSONException | RuntimeException e) {
                        state = TransferState.FAILED;
                        onError.accept(new StorageException("Upload of " + key + " failed", e,
                                "Check that the replacement server runs at beloved.server.url"));
                    }
                });
            }

            @Override
            public TransferState getTransferState() {
                return state;
            }

            // Pause, resume and cancel do nothing here, so a started upload always runs to its
            // end, unlike Amplify's S3 plugin, which pauses, resumes or cancels the transfer.
            @Override
            public void pause() {
            }

            @Override
            public void resume() {
            }

            @Override
            public void cancel() {
            }
        };
        operation.start();
        return operation;
    }

    /**
     * Calls onError at once on the caller's thread and returns null, where Amplify's plugin starts
     * the operation and returns it.
     */
    private static <T> T unsupported(Consumer<StorageException> onError) {
        onError.accept(new StorageException("Not supported by the storage stand-in",
                "Only uploadFile with a String key is rebuilt"));
        return null;
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(StoragePath path, Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, StorageGetUrlOptions options, Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(StoragePath path, StorageGetUrlOptions options, Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local, Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options, Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local, StorageDownloadFileOptions options, Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local, StorageDownloadFileOptions options, Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(StoragePath path, File local, StorageDownloadFileOptions options, Consumer<StorageTransferProgress> onProgress, Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return upload(key, local, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local, Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    /**
     * The options and onProgress are ignored; Amplify's S3 plugin applies the options and reports
     * transfer progress to onProgress.
     */
    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options, Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local, StorageUploadFileOptions options, Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local, StorageUploadFileOptions options, Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return uploadFile(key, local, onSuccess, onError);
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(StoragePath path, File local, StorageUploadFileOptions options, Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream input, Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream input, Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream input, StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream input, StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream input, StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(StoragePath path, InputStream input, StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress, Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public void getTransfer(String key, Consumer<StorageTransferOperation<?, ? extends StorageTransferResult>> onSuccess, Consumer<StorageException> onError) {
        unsupported(onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(StoragePath path, Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, StorageRemoveOptions options, Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageRemoveOperation<?> remove(StoragePath path, StorageRemoveOptions options, Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageListOperation<?> list(String key, Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageListOperation<?> list(String key, StorageListOptions options, Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageListOperation<?> list(String key, StoragePagedListOptions options, Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }

    @Override
    public StorageListOperation<?> list(StoragePath path, StoragePagedListOptions options, Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        return unsupported(onError);
    }
}
