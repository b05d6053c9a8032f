package com.privimex.beloved.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.privimex.beloved.feature.ucrop.UCropActivity
import com.yalantis.ucrop.UCrop

class UCropActivityResultContract : ActivityResultContract<UCrop, Uri?>() {

    // builds the intent that starts the crop screen via UCrop
    override fun createIntent(context: Context, input: UCrop): Intent {
        // The extras UCrop put in its intent go to the app's UCropActivity, as in
        // CouplePhotoActivityResultContract.
        return input.getIntent(context).setClass(context, UCropActivity::class.java)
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
