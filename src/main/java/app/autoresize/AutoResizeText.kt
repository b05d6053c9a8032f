/*
 * Shows a Material3 Text that starts at the largest size of the given FontSizeRange and shrinks it
 * one step per layout pass while the text overflows its height. Each shrink changes currentSize,
 * which recomposes and lays the text out again. Drawing is held back until overflowed turns true,
 * so sizes in between are never painted. Both states reset only when text changes.
 */
package app.autoresize

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun AutoResizeText(
	text: String,
	fontSizeRange: FontSizeRange,
	modifier: Modifier = Modifier,
	color: Color = Color.Unspecified,
	fontStyle: FontStyle? = null,
	fontWeight: FontWeight? = null,
	fontFamily: FontFamily? = null,
	letterSpacing: TextUnit = TextUnit.Unspecified,
	textDecoration: TextDecoration? = null,
	textAlign: TextAlign? = null,
	lineHeight: TextUnit = TextUnit.Unspecified,
	overflow: TextOverflow = TextOverflow.Clip,
	softWrap: Boolean = true,
	maxLines: Int = Int.MAX_VALUE,
	style: TextStyle = LocalTextStyle.current
) {
	// Keyed on text alone, so a new fontSizeRange or style keeps the current size rather than
	// restarting from max.
	var currentSize by remember(text) { mutableFloatStateOf(fontSizeRange.max.value) }
	// Despite its name, this flag means the size is settled. It is set when a layout fits or the
	// minimum is reached, and once true no further shrinking happens.
	var overflowed by remember(text) { mutableStateOf(false) }
	
	Text(
		text = text,
		modifier = modifier.drawWithContent {
			// Only draw once the final font size has been settled
			if (overflowed) {
				drawContent()
			}
		},
		color = color,
		fontSize = currentSize.sp,
		fontStyle = fontStyle,
		fontWeight = fontWeight,
		fontFamily = fontFamily,
		letterSpacing = letterSpacing,
		textDecoration = textDecoration,
		textAlign = textAlign,
		lineHeight = lineHeight,
		overflow = overflow,
		softWrap = softWrap,
		maxLines = maxLines,
		onTextLayout = { textLayoutResult ->
			if (textLayoutResult.didOverflowHeight && !overflowed) {
				// Example: with max 20, step 2 and min 12, overflowing passes give 18, 16 and 14,
				// then 12. Because 12 <= 12, it clamps to min and settles. A step that would drop
				// below min also clamps to min.
				val nextFontSizeValue = currentSize - fontSizeRange.step.value
				if (nextFontSizeValue <= fontSizeRange.min.value) {
					currentSize = fontSizeRange.min.value
					overflowed = true
				} else {
					currentSize = nextFontSizeValue
				}
			} else {
				// Reached when the layout fits or the size is already settled. This lets
				// drawContent run.
				overflowed = true
			}
		},
		style = style,
	)
}
