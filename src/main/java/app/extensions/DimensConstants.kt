/*
 * Shared Compose sizes; CompactSize and ComfortSize are both 56 dp.
 */
package app.extensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val CompactSize: Dp = 56.dp
val ComfortSize: Dp = 56.dp
val SmallSize: Dp = 40.dp
