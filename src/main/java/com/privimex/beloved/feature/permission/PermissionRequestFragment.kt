/*
 * Requests the external-storage write permission as soon as the fragment builds its view and only
 * logs the granted flag that comes back. The fragment shows no UI of its own.
 */
package com.privimex.beloved.feature.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.privimex.beloved.feature.base.BaseFragment
import timber.log.Timber

class PermissionRequestFragment : BaseFragment() {

    /**
     * Registered as a property initializer so that the launcher exists before the fragment reaches
     * the created state, as the activity-result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Returning null leaves the fragment without a view.
        return null
    }

    companion object {
        private fun onPermissionResult(it: Boolean) {
            Timber.d("it = %s", it)
        }
    }
}
