/*
 * Opens the system image picker and returns the chosen image's Uri. The result is null when the
 * picker is cancelled or when it returns no intent.
 */
package com.privimex.beloved.core.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

/**
 * 选择图片 Activity Contract
 */
open class SelectPhotoContract : ActivityResultContract<String, Uri?>() {

    /**
     * An override must call this and may extend the ACTION_PICK intent it returns; the String
     * input is ignored here.
     */
    @CallSuper
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_PICK)
            .setType("image/*")
    }

    /**
     * Always null, so every launch goes to the picker.
     */
    final override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Uri?>? = null

    final override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
