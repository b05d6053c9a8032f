/*
 * Draws a full-width block for one analysis result. It shows a header row with a 24 dp icon and a
 * bold title, then a 16 dp gap, then ContentAnalysisItemView for the body. Nullable inputs are
 * replaced with defaults before they are passed on.
 */
package app.ui.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ext.textDp
import com.privimex.beloved.R

@Composable
fun AiAnalysisView(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    checked: Boolean?,
    summary: String?
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // wrapContentSize keeps the row only as wide as the icon plus the title, inside the
            // full-width column.
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description reuses the title, so screen readers announce the same
                // text that is shown beside the icon.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = title,
                    modifier = Modifier.size(24.dp)
                )
                // The 4 dp padding applies on every side, which separates the title from the icon
                // and adds space above and below it.
                Text(
                    text = title,
                    modifier = Modifier.padding(4.dp),
                    color = colorResource(id = R.color.PrimaryBlack),
                    fontSize = textDp(20),
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // A null checked becomes false for waiting, and a null summary becomes an empty
            // string. For example, checked = null and summary = null give waiting = false with
            // empty content.
            ContentAnalysisItemView(
                waiting = checked ?: false,
                content = summary ?: ""
            )
        }
    }
}
