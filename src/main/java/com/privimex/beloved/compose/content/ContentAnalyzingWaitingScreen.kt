/*
 * Shows a full-screen black waiting view with a back button, a one-shot Lottie animation, and two
 * sets of content that swap after a fixed delay. One boolean state, isFirstText, drives all three
 * AnimatedVisibility blocks. It starts true, and the LaunchedEffect at the end sets it false after
 * 6 seconds and then notifies onWaitTimeout. ConstraintLayout places the animation box, the text
 * under it and the start-conversation pill by vertical bias rather than by fixed offsets.
 */
package com.privimex.beloved.compose.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.privimex.beloved.R
import com.privimex.beloved.compose.noRippleClickable
import app.ui.content.WaitingScreenComposables
import kotlinx.coroutines.delay

/**
 * Both callbacks are optional: with a null onLabelClick a tap on the pill does nothing, and with a
 * null onWaitTimeout the content still swaps but no caller is told.
 */
@Composable
fun ContentAnalyzingWaitingScreen(
    onBackPress: () -> Unit,
    onLabelClick: (() -> Unit)? = null,
    onWaitTimeout: (() -> Unit)? = null
) {
    // Held with remember rather than rememberSaveable, so it resets to true whenever this
    // composable re-enters composition, and the 6-second wait starts over.
    val isFirstText = remember { mutableStateOf(true) }
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.black)),
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // Only three references are created; the top bar Row below has no constrainAs, so
            // ConstraintLayout places it at the parent's top start.
            val (centerPart, bottomPart, labelBoxPart) = createRefs()

            // top bar
            Row(
                modifier = Modifier
                    .padding(top = 44.dp)
                    .fillMaxWidth()
                    .height(52.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.v2_ic_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(36.dp)
                        .noRippleClickable { onBackPress() }
                )
            }

            // center
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1 / 0.8F)
                    .constrainAs(centerPart) {
                        // Bias 0.3 puts 30% of the free vertical space above the box and 70% below
                        // it; aspectRatio(1 / 0.8F) makes its height 0.8 of its width, so a 360dp
                        // width gives a 288dp height.
                        linkTo(top = parent.top, bottom = parent.bottom, bias = 0.3F)
                        linkTo(start = parent.start, end = parent.end)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                val lottieComposition by rememberLottieComposition(
                    spec = LottieCompositionSpec.Asset("lottie/content/ai_waiting/data.json")
                )
                // iterations = 1 plays the animation once; until the asset loads the composition
                // is null and nothing is drawn.
                LottieAnimation(
                    composition = lottieComposition,
                    modifier = Modifier.fillMaxSize(),
                    iterations = 1,
                )

                Box(modifier = Modifier.padding(bottom = 44.dp).align(Alignment.BottomCenter)) {
                    // Hidden at first and faded in once the timer clears isFirstText, overlaid
                    // 44dp above the bottom edge of the animation box.
                    AnimatedVisibility(
                        visible = !isFirstText.value,
                        enter = fadeIn(),
                        exit = fadeOut(),
                        content = WaitingScreenComposables.firstTextLambda
                    )
                }
            }

            // center bottom
            Box(
                modifier = Modifier
                    .constrainAs(bottomPart) {
                        // Anchored only to the center box's bottom, so this text follows wherever
                        // the bias puts that box, 40dp below it.
                        top.linkTo(centerPart.bottom)
                        linkTo(start = parent.start, end = parent.end)
                    }
                    .padding(top = 40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Uses the opposite condition to the other two blocks: visible is true on first
                // composition, so the text appears without animating and only ever fades out.
                AnimatedVisibility(
                    visible = isFirstText.value,
                    exit = fadeOut(),
                    content = WaitingScreenComposables.secondTextLambda
                )
            }

            // label part
            Box(
                modifier = Modifier
                    .constrainAs(labelBoxPart) {
                        linkTo(start = parent.start, end = parent.end)
                        // Bias 0.88 puts 88% of the free vertical space above the pill, placing it
                        // near the bottom.
                        linkTo(top = parent.top, bottom = parent.bottom, bias = 0.88F)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // AnimatedVisibility does not compose hidden content, so the pill and its click
                // handler exist only after the timeout.
                AnimatedVisibility(
                    visible = !isFirstText.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The width is 89% of the space given and the height follows from 5.23:1, so a
                    // 320dp width gives about 61dp; RoundedCornerShape(50) means 50 percent, which
                    // rounds the ends fully.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.89f)
                            .aspectRatio(5.23f)
                            .clip(RoundedCornerShape(50))
                            .background(colorResource(id = R.color.white))
                            .noRippleClickable { onLabelClick?.invoke() },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = R.string.action_start_conversation),
                            color = colorResource(id = R.color.yellow_000),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition, and the recomposition caused by
    // the state change does not restart it; if the screen leaves composition before 6000ms, the
    // coroutine is cancelled and onWaitTimeout is never called.
    LaunchedEffect(key1 = Unit) {
        delay(6000L)
        isFirstText.value = false
        // Invoked right after the state flip, so the caller hears of the timeout as the fades
        // begin, not after they finish.
        onWaitTimeout?.invoke()
    }
}
