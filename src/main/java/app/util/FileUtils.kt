/*
 * Provides file helpers: quiet closing of streams, making parent folders, random-id file names,
 * one-time copying of a bundled asset into the files folder as a file URI, and copying a stream
 * into a file. copyAssetToFilesUri copies only when the target is absent, and premiumBackgroundUri
 * calls it on every read.
 */
package app.util

import android.content.Context
import com.privimex.beloved.BelovedApplication
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {
    /**
     * Null entries are skipped, and each IOException is printed so that the remaining closeables
     * still get closed.
     */
    fun closeAll(vararg closeables: Closeable?) {
        for (closeable in closeables) {
            if (closeable == null) continue

            try {
                closeable.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun createParentDirs(file: File): Boolean =
        runCatching { file.parentFile?.mkdirs() == true }.getOrElse { false }

    fun createCacheFile(context: Context, suffix: String): File =
        createUniqueFile(context.cacheDir, suffix)

    fun createUniqueFile(dir: File, suffix: String): File =
        File(dir, UuidUtils.randomId() + suffix)

    fun copyAssetToFilesUri(name: String): String {
        val appContext = BelovedApplication.requireInstance()
        val outputFile = File(appContext.filesDir, name)

        // Once the file exists, its URI is returned without reading the asset again.
        if (!outputFile.exists()) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                inputStream = appContext.assets.open(name)
                outputStream = FileOutputStream(outputFile)

                val buffer = ByteArray(1024)
                var read: Int
                while (inputStream.read(buffer).also { read = it } > -1) {
                    outputStream.write(buffer, 0, read)
                    outputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeAll(inputStream, outputStream)
            }
        }

        return "file://${outputFile.absolutePath}"
    }

    val premiumBackgroundUri: String
        get() = copyAssetToFilesUri("premium_product_bg.mp4")

    fun copyStreamToFile(inputStream: InputStream, file: File): Boolean {
        return runCatching {
            // use closes both streams, including the caller's input, on success or failure, and
            // any exception becomes false.
            inputStream.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            true
        }.getOrElse { false }
    }
}
