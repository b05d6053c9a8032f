/*
 * Builds a content URI for a file through the FileProvider registered under the package name plus
 * ".fileprovider".
 */
package app.extensions

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun File.getFileUri(context: Context): Uri = FileProvider.getUriForFile(
    context,
    context.packageName + ".fileprovider",
    this
)
