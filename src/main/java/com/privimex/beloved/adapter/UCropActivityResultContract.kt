package com.privimex.beloved.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop

class UCropActivityResultContract : ActivityResultContract<UCrop, Uri?>() {

    // builds the intent that starts the crop screen via UCrop
    override fun createIntent(context: Context, input: UCrop): Intent {
        // Unlike CouplePhotoActivityResultContract, the intent's target class is left as UCrop set
        // it.
        return input.getIntent(context)
    }

    // handle the result returned from UCropActivity
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Cancel, any other result code, or a missing intent yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            UCrop.getOutput(intent)
        } else {
            null
        }
    }
}
