/*
 * Activity result contract that sends the extras UCrop builds to the app's own crop activity and
 * returns the cropped image Uri.
 */
package com.privimex.beloved.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.privimex.beloved.feature.ucrop.UCropActivity
import com.yalantis.ucrop.UCrop

class CouplePhotoActivityResultContract : ActivityResultContract<UCrop, Uri?>() {

    override fun createIntent(context: Context, input: UCrop): Intent {
        return input.getIntent(context).apply {
            setClass(context, UCropActivity::class.java)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled or failed crop, or a missing result intent, gives null instead of a Uri.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            UCrop.getOutput(intent)
        } else {
            null
        }
    }
}
