package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

// Regular and bold font resources; falls back to the default family if they cannot be loaded.
@Composable
public fun safeFontFamily(): FontFamily = remember {
    // Wrapped in remember, so building the family and any fallback happen once per composition
    // rather than on every recomposition.
    try {
        FontFamily(
            Font(2131296261, FontWeight.Normal),
            Font(2131296260, FontWeight.Bold)
        )
    } catch (e: Exception) {
        FontFamily.Default
    }
}
