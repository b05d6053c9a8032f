/*
 * Shows the closing screen of the about-you flow: a scrollable, centered column with a picture, a
 * bold title, two centered paragraphs and a go-to-home option. The only state is a remembered
 * pressed flag. The option's click handler sets that flag before calling onClick, and the flag is
 * passed back to the option as its loading value.
 */
package about

import com.privimex.beloved.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.autoresize.CommonOptionView
import app.compose.ext.textDp
import ui.theme.safeFontFamily

@Composable
fun AboutYouCompleteScreen(onClick: () -> Unit) {
    // Remembered so it survives recomposition. Nothing here resets it, so after the first tap it
    // stays true for as long as this screen stays in the composition.
    val isHomeButtonPressed = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.wrapper_bg_color)),
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll keeps the fixed-height content reachable on short screens. Children stack
        // from the top and are centered horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The width fills the column and the height follows the 5:4 ratio, so a 360dp width
            // gives a 288dp height. Fit keeps the whole drawable visible inside that box.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(5f / 4f),
                contentScale = ContentScale.Fit,
                painter = painterResource(id = R.drawable.about_you_finish_image),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(id = R.string.about_you_thank_you_step_title),
                style = TextStyle(
                    color = colorResource(id = R.color.text_color),
                    fontSize = 24.textDp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = safeFontFamily()
                )
            )
            Spacer(modifier = Modifier.height(31.dp))
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(id = R.string.about_you_thank_you_step_text_1),
                style = TextStyle(
                    color = colorResource(id = R.color.text_color),
                    fontSize = 17.textDp,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(id = R.string.about_you_thank_you_step_text_2),
                style = TextStyle(
                    color = colorResource(id = R.color.text_color),
                    fontSize = 17.textDp,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(66.dp))
            // The button box is 53% of the column width and 52dp tall, and CommonOptionView fills
            // all of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.53f)
                    .height(52.dp),
                contentAlignment = Alignment.TopStart
            ) {
                CommonOptionView(
                    modifier =
                    Modifier.fillMaxSize(),
                    optionText = stringResource(id = R.string.go_to_home),
                    loading = isHomeButtonPressed.value
                ) {
                    // Setting the flag first makes the option receive loading true on the next
                    // recomposition. This handler does not read the flag, so by itself it does not
                    // stop a second tap from calling onClick again.
                    isHomeButtonPressed.value = true
                    onClick()
                }
            }
        }
    }
}
