/*
 * Runs the app's startup setup in a fixed order from initialize, which takes the Application.
 * Firebase, the RxJava error handler and the WebView data-directory and lock handling run in every
 * process, and the rest runs only in the main process. For API 28 and later, the WebView code
 * builds the lock-file paths for the current process and gives non-main processes their own
 * WebView data-directory suffix. It then takes the first lock file that exists and, if another
 * holder keeps its lock, deletes it and creates it again. Each step in that chain catches its own
 * exceptions, so a failure there only prints a stack trace.
 */
package app.startup

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.google.firebase.FirebaseApp
import app.analytics2.ThinkingAnalyticsTracker
import app.billing2.BillingManager
import io.reactivex.rxjava3.functions.Consumer
import app.chat.ChatManager
import timber.log.Timber
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.report.ReportScheduler
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.track.FirebaseTracker
import app.util.ManufacturerUtils
import app.util.NotificationUtils
import app.util.ProcessUtils
import notification.push.PushTokenManager
import java.io.File
import java.io.RandomAccessFile

object AppInitializer {
    fun initialize(application: Application) {
        // FirebaseInitProvider sets up the default FirebaseApp before onCreate; where no provider
        // has run (Robolectric installs none) this does it, and otherwise returns the same app.
        FirebaseApp.initializeApp(application)
        // Installed before the later setup so that RxJava errors with no subscriber left to
        // receive them go to StackTracePrinter instead of the default handler, which rethrows them
        // on the current thread.
        setRxErrorHandler()
        // Done before the main-process check because WebView.setDataDirectorySuffix has to be
        // called in each process before that process uses a WebView.
        safeClearWebViewLocks(application)
        // Secondary processes stop here, after Firebase, the Rx handler and the WebView directory
        // setup.
        if (!ProcessUtils.isMainProcess()) {
            return
        }
        plantLogTree()
        initBridgeModule(application)
        initNotificationChannels(application)
        initUserStores()
        initChatManager(application)
        syncPushToken()
        scheduleReport()
        configureAmplify(application)
        initFirebaseTracker()
        initThinkingAnalytics(application)
    }

    fun setRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(StackTracePrinter)
    }

    /**
     * Errors passed here are only printed, so they neither crash the app nor reach Timber.
     */
    object StackTracePrinter : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * The tag gets a prefix, so a call from class LoginScreen is logged under "BLog_LoginScreen".
     */
    class BLogTree : Timber.DebugTree() {
        override fun createStackElementTag(element: StackTraceElement): String {
            return "BLog_${super.createStackElementTag(element)}"
        }
    }

    fun plantLogTree() {
        Timber.plant(BLogTree())
    }

    fun initBridgeModule(context: Context) {
        BillingManager.init(context)
    }

    fun initNotificationChannels(context: Context) {
        NotificationUtils.createChannels(context)
    }

    fun initUserStores() {
        UserPreferencesStore.refresh()
        UserDataStore.instance.subscribeToPreferences()
    }

    fun initChatManager(application: Application) {
        ChatManager.init(application)
    }

    fun syncPushToken() {
        PushTokenManager.syncToken()
    }

    fun scheduleReport() {
        ReportScheduler.scheduleReport()
    }

    fun configureAmplify(application: Application) {
        // Any exception from adding the plugins or from configure is dropped without logging, so
        // the analytics setup after it still runs.
        runCatching {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())
            Amplify.configure(application)
        }
    }

    fun initFirebaseTracker() {
        FirebaseTracker.initialize()
    }

    fun initThinkingAnalytics(application: Application) {
        ThinkingAnalyticsTracker.init(application)
    }

    fun safeClearWebViewLocks(context: Context) {
        runCatching {
            clearWebViewLocks(context)
        }.onFailure {
            it.printStackTrace()
        }
    }

    // Gives other processes their own WebView data directory and clears the first stale lock file found.
    fun clearWebViewLocks(context: Context) {
        // WebView.setDataDirectorySuffix is only available from API 28, so earlier versions skip
        // all lock handling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        runCatching {
            val lockFiles = hashSetOf<String>()
            val dataDir = context.dataDir.absolutePath
            val suffix: String
            var processName = ProcessUtils.getProcessName(context).orEmpty()
            // In a secondary process such as "app:push", the suffix is "_app:push" and the lock is
            // looked for under app_webview_app:push. An empty process name falls back to the
            // package name.
            if (context.packageName != processName) {
                if (TextUtils.isEmpty(processName)) {
                    processName = context.packageName
                }
                WebView.setDataDirectorySuffix(processName)
                suffix = "_$processName"
                lockFiles.add("$dataDir/app_webview$suffix/webview_data.lock")
                if (ManufacturerUtils.isHuawei()) {
                    lockFiles.add("$dataDir/app_hws_webview$suffix/webview_data.lock")
                }
            } else {
                // In the main process, both the default unsuffixed WebView directory and the
                // suffixed one are checked.
                suffix = "_$processName"
                lockFiles.add("$dataDir/app_webview/webview_data.lock")
                lockFiles.add("$dataDir/app_webview$suffix/webview_data.lock")
                if (ManufacturerUtils.isHuawei()) {
                    lockFiles.add("$dataDir/app_hws_webview/webview_data.lock")
                    lockFiles.add("$dataDir/app_hws_webview$suffix/webview_data.lock")
                }
            }
            // The set has no defined iteration order, so when several locks exist, any one of them
            // may be handled, and only one is handled per launch.
            val lockFile = lockFiles.map { path -> File(path) }.firstOrNull { it.exists() }
            if (lockFile != null) {
                deleteStaleLockFile(lockFile)
            }
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
    }

    // A lock that cannot be acquired is held elsewhere: the file is deleted and created anew.
    @TargetApi(Build.VERSION_CODES.P)
    fun deleteStaleLockFile(lockFile: File) {
        runCatching {
            // tryLock returns null when another process holds the lock. If it succeeds, the lock
            // is released at once and the file is kept.
            val fileLock = RandomAccessFile(lockFile, "rw").channel.tryLock()
            if (fileLock != null) {
                fileLock.close()
            } else {
                // The delete result is passed on, so the file is only recreated if the delete
                // succeeded.
                createFileIfNeeded(lockFile, lockFile.delete())
            }
        }.onFailure { throwable ->
            throwable.printStackTrace()
            // After an exception, a file that still exists is deleted and recreated. One that is
            // already gone is left absent.
            createFileIfNeeded(lockFile, lockFile.exists() && lockFile.delete())
        }
    }

    fun createFileIfNeeded(file: File, delete: Boolean) {
        runCatching {
            // A new empty file is created only after a successful delete, and only if nothing else
            // has recreated it in the meantime.
            if (delete && !file.exists()) {
                file.createNewFile()
            }
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
    }
}
