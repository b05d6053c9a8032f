/*
 * Draws a full-size card for one Game: a cropped network image fills the rounded card, a
 * top-to-bottom gradient is painted over it, and a column of text and an action button sits on
 * top. Only image, tagName, title and desc are read from the game, with empty text standing in
 * when the game is null. Taps on the card body and on the button both go through private helpers
 * that pass the same game, possibly null, to the optional onClick.
 */
package compose.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.ext.textDp
import com.privimex.beloved.R
import coil.compose.AsyncImage
import com.privimex.beloved.bean.Game
import ui.theme.safeFontFamily

/**
 * The card has no size of its own. fillMaxSize makes it take whatever bounds the caller's modifier
 * allows, and the weighted spacer below relies on that height being bounded.
 */
@Composable
fun TodayGameCardView(modifier: Modifier = Modifier, game: Game? = null, onClick: ((Game?) -> Unit)? = null) {
    val context = LocalContext.current
    // The colors are read from resources through the Context on each composition. An end point
    // with infinite y lets Compose stretch the gradient from the top edge to the bottom edge of
    // the drawn area, so it fits any card height.
    val cardBrush = Brush.linearGradient(
        colors = listOf(
            Color(ContextCompat.getColor(context, R.color.today_card_image_start)),
            Color(ContextCompat.getColor(context, R.color.today_card_image_end))
        ),
        start = Offset.Zero,
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )
    // A null game gives empty strings for all four fields, so the card still lays out, just with
    // blank text.
    val imageUrl = game?.image ?: ""
    val tagName = game?.tagName ?: ""
    val title = game?.title ?: ""
    val desc = game?.desc ?: ""
    val actionText = stringResource(R.string.today_card_action_text)

    // clip comes before clickable so that the touch area and its press feedback follow the 32dp
    // rounded corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(32.dp))
            .clickable { onCardClick(onClick, game) }
    ) {
        // 背景图
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // 叠加渐变
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = cardBrush)
        )
        // Children of the outer Box draw in order, so this column lands above the image and
        // gradient layers.
        Column {
            Spacer(modifier = Modifier.height(32.dp))
            // 顶部区域
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp), // 左右留点边距
                horizontalArrangement = Arrangement.Start, // 水平方向左对齐
                verticalAlignment = Alignment.CenterVertically // 垂直方向居中对齐（可调整）
            ) {
                // 左边的图标或其他内容
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.today_card_icon),
                    contentDescription = "today question card view"
                )

                // 中间的间隔
                Spacer(modifier = Modifier.width(8.dp))

                // 右边的文字内容（竖向排布）
                Column {
                    Text(
                        text = stringResource(R.string.today_question),
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 16.textDp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.height(1.dp))
                    Text(
                        text = tagName,
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 14.textDp
                        )
                    )
                }
            }



            Spacer(modifier = Modifier.height(24.dp))

            Box(modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth()) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 24.textDp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = safeFontFamily()
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Box(modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth()) {
                Column {
                    Text(
                        text = desc,
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 16.textDp
                        )
                    )
                }
            }
            // With weight 1 this box takes all the height left after the fixed children, which
            // pushes the button towards the bottom. For example, on a 600dp card whose other
            // children use 400dp, it grows to 200dp.
            Box(modifier = Modifier.fillMaxWidth().weight(1f))

            Box(modifier = Modifier.fillMaxWidth()) {
                // Padding is applied before width, so the button is 190dp wide inside a 238dp
                // slot. CenterEnd alignment then leaves its right edge 24dp from the card edge.
                ContentButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp)
                        .width(190.dp),
                    text = actionText,
                    onClick = {
                        onActionClick(onClick, game)
                    }
                )
            }
            // Keeps the button 41dp above the bottom edge of the card.
            Spacer(modifier = Modifier.height(41.dp))
        }

    }
}

/**
 * Does nothing when onClick is null. Otherwise it passes the game, which may itself be null.
 */
private fun onCardClick(onClick: ((Game?) -> Unit)?, game: Game?) {
    onClick?.invoke(game)
}

/**
 * Behaves the same as onCardClick, so the caller cannot tell a button tap from a tap on the card
 * body.
 */
private fun onActionClick(onClick: ((Game?) -> Unit)?, game: Game?) {
    onClick?.invoke(game)
}
