package app.config2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.MutableLiveData
import app.compose.config.BelovedInfoItemView
import app.preferences.UserPreferencesStore
import app.util.DeviceInfo
import com.privimex.beloved.feature.config.ConfigActivity

/**
 * The info block that ConfigActivity puts above its settings: the signed-in user, the app version
 * and the Firebase installation token that ConfigViewModel fetches.
 */
object ConfigComposables {
    val composableLambda: @Composable () -> Unit = { BelovedInfo() }
}

@Composable
private fun BelovedInfo() {
    val activity = LocalContext.current as? ConfigActivity
    val token by (activity?.viewModel?.tokenLiveData ?: MutableLiveData("")).observeAsState("")
    Column {
        BelovedInfoItemView("User ID", UserPreferencesStore.getUserId().toString(), Color(0xFF90CAF9))
        BelovedInfoItemView("Version", DeviceInfo.versionName, Color(0xFFA5D6A7))
        BelovedInfoItemView("Firebase Token", token, Color(0xFFCE93D8))
    }
}
