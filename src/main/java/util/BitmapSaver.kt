package util

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.privimex.beloved.BelovedApplication
import java.io.File
import java.io.FileOutputStream

/**
 * Writes a captured view bitmap as a JPEG: into the cache for sharing through the FileProvider,
 * or into the shared Pictures collection. Each method returns null when the write fails.
 */
object BitmapSaver {

    private const val FOLDER = "Beloved"

    private fun fileName() = "beloved_${System.currentTimeMillis()}.jpg"

    /** A cache file for sharing; cache-path in file_paths.xml covers it. */
    fun saveToFile(bitmap: Bitmap): File? = runCatching {
        val dir = File(BelovedApplication.requireInstance().cacheDir, "share").apply { mkdirs() }
        val file = File(dir, fileName())
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        file
    }.getOrNull()

    /** Before Android 10: a file in the public Pictures folder, then a media scan. */
    fun saveToGallery(bitmap: Bitmap): Uri? = runCatching {
        @Suppress("DEPRECATION")
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER)
        dir.mkdirs()
        val file = File(dir, fileName())
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        MediaScannerConnection.scanFile(
            BelovedApplication.requireInstance(), arrayOf(file.absolutePath), arrayOf("image/jpeg"), null
        )
        Uri.fromFile(file)
    }.getOrNull()

    /** Android 10 and later: a MediaStore entry under Pictures, which needs no permission. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveToMediaStore(bitmap: Bitmap): Uri? {
        val resolver = BelovedApplication.requireInstance().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName())
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + FOLDER)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = runCatching { resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }.getOrNull()
            ?: return null
        return runCatching {
            resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            uri
        }.getOrElse {
            resolver.delete(uri, null, null)
            null
        }
    }
}
