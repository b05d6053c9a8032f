/*
 * Draws a two-dot page indicator for the login screen, where LoginIndicatorView lays out two
 * LoginIndicatorItemView squares and marks the one matching selectedIndex. Each dot is a 10dp
 * square styled through customOffsetShape with 2dp at its top-start and bottom-end corners, filled
 * white when selected and with the pink color resource otherwise.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.autoresize.customOffsetShape
import com.privimex.beloved.R

@Composable
fun LoginIndicatorItemView(selected: Boolean) {
    Box(
        modifier = Modifier
            .size(10.dp)
            .customOffsetShape(
                topStart = 2.dp,
                bottomEnd = 2.dp,
                color = colorResource(
                    if (selected) R.color.app_white else R.color.app_pink_B6B1,
                ),
            )
    )
}

@Composable
fun LoginIndicatorView(selectedIndex: Int) {
    Box(
        Modifier
            .height(10.dp)
            .wrapContentSize()
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Only indices 0 and 1 light a dot, so any other selectedIndex, such as -1 or 2,
            // leaves both dots unselected.
            LoginIndicatorItemView(selectedIndex == 0)
            LoginIndicatorItemView(selectedIndex == 1)
        }
    }
}
