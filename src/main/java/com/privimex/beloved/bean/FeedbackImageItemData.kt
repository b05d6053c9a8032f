/*
 * Holds one optional image Uri, defaulting to null when omitted.
 */
package com.privimex.beloved.bean

import android.net.Uri

data class FeedbackImageItemData(
        val imageUri: Uri? = null
)
