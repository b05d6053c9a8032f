/*
 * Copies the content behind a Uri into the app's files directory. copyUriToFile names the target
 * through getDisplayName's cursor lookup, or a timestamp when there is no name, then streams the
 * bytes with copyStreamToFile. Errors are printed or swallowed rather than thrown, so callers get
 * a File back even when nothing was copied.
 */
package app.extensions

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun copyStreamToFile(inputStream: InputStream?, outputFile: File) {
  if (inputStream != null) {
    try {
      FileOutputStream(outputFile).use { outputStream ->
        val buffer = ByteArray(4096)
        while (true) {
          val readCount = inputStream.read(buffer)
          // read returns -1 at end of stream, and 0 is treated as the end too.
          if (readCount <= 0) {
            break
          }
          outputStream.write(buffer, 0, readCount)
        }
        outputStream.flush()
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }
}

fun Uri.copyUriToFile(context: Context): File {
  val fileName = getDisplayName(context, this)
    ?.takeIf { it.isNotBlank() }
    ?: "img_" + System.currentTimeMillis()
  // Only the last path segment of the name is used, so the file stays inside filesDir
  val destFile = File(context.filesDir.path + File.separatorChar + File(fileName).name)
  try {
    // If no stream can be opened, the destFile path is returned without anything written to it.
    val inputStream = context.contentResolver?.openInputStream(this) ?: return destFile
    inputStream.use { copyStreamToFile(inputStream, destFile) }
  } catch (ex: Exception) {
    ex.printStackTrace()
  }
  return destFile
}

fun getDisplayName(context: Context, uri: Uri): String? = runCatching {
  val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
  val displayName = cursor?.let {
    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    // On an empty cursor moveToFirst is false and getString throws, and runCatching turns that
    // into null.
    it.moveToFirst()
    it.getString(index)
  }
  cursor?.close()
  displayName
}.getOrDefault(null)
