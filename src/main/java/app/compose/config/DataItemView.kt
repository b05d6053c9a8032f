/*
 * Renders one label-value row: a title in the primary color above the content text, then a 1dp
 * divider, all inside a full-width box inset 10dp on each side. Rows stacked in a list are spaced
 * only by the top paddings, with no bottom padding.
 */
package app.compose.config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privimex.beloved.R

@Composable
fun FirebaseDataItemView(title: String, content: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
    ) {
        Column {
            // Each text is padded 5dp on the start and top only. The title is 14sp against the
            // content's 15sp, so the value is the larger text.
            Text(
                text = title,
                modifier = Modifier.padding(5.dp, 5.dp, 0.dp, 0.dp),
                color = colorResource(id = R.color.colorPrimary),
                fontSize = 14.sp
            )
            Text(
                text = content,
                modifier = Modifier.padding(5.dp, 5.dp, 0.dp, 0.dp),
                color = colorResource(id = R.color.colorTextPrimary),
                fontSize = 15.sp
            )
            // The 5dp top padding keeps the divider off the content text. The divider draws the
            // only separation between stacked rows.
            HorizontalDivider(
                modifier = Modifier.padding(0.dp, 5.dp, 0.dp, 0.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.divider_line)
            )
        }
    }
}
