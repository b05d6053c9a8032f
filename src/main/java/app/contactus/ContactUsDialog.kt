/*
 * Shows the contact form in a modal bottom sheet that fully expands once on entering composition.
 * An outside dismiss and the form's own close callback both animate the sheet hidden before
 * calling the optional onDismiss.
 */
package app.contactus

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContactUsDialog(pageName: String, email: String, onDismiss: (() -> Unit)? = null) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on Unit, so the sheet is shown once when it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch {
                // hide suspends until the hide animation ends, so onDismiss runs only after the
                // sheet is gone.
                sheetState.hide()
                onDismiss?.invoke()
            }
        },
        sheetState = sheetState
    ) {
        ContactUsDialogView(
            pageName,
            email
        ) {
            scope.launch {
                sheetState.hide()
                onDismiss?.invoke()
            }
        }
    }
}
