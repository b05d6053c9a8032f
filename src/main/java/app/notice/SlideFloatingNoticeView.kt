package app.notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.ai.TopicContentRemind

/**
 * The card of the floating topic notice. A completed topic says so and points to the next steps;
 * any other remind invites the user to continue. Without a remind nothing is shown. Taps and
 * slides are handled by the hosting SlideFloatingNoticeLayout.
 */
@Composable
fun SlideFloatingNoticeView(remind: TopicContentRemind?) {
    remind ?: return
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colorResource(R.color.white), RoundedCornerShape(16.dp))
            .padding(horizontal = 20.dp, vertical = 14.dp)
    ) {
        if (remind.isComplete()) {
            Text(
                text = stringResource(R.string.closedloop_title_assessment_completed),
                style = TextStyle(color = colorResource(R.color.black), fontSize = 17.sp, fontWeight = FontWeight.Bold),
            )
            Text(
                text = stringResource(R.string.closedloop_label_assessment_completed_next_steps),
                style = TextStyle(color = colorResource(R.color.black), fontSize = 14.sp),
            )
        } else {
            Text(
                text = stringResource(R.string.continue_),
                style = TextStyle(color = colorResource(R.color.black), fontSize = 17.sp, fontWeight = FontWeight.Bold),
            )
        }
    }
}
