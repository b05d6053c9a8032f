/*
 * Renders one item of a content analysis list as a white, full-width box. Depending on state, the
 * box shows the analysed text, a looping loading animation with a processing message, or a static
 * waiting image with a tip. ContentAnalysisItemView chooses among the three child composables from
 * its waiting flag and from whether content.isProcessing() returns true. The tip in the
 * waiting-check panel depends on GlobalState.isSubscribed() and partnerNickName(). Both waiting
 * panels share a fixed 168 dp height and the same centred column layout.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.privimex.beloved.R
import app.compose.ext.partnerNickName
import app.compose.ext.textDp
import app.state.GlobalState

import app.util.isProcessing

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun ContentAnalysisItemContentView(modifier: Modifier = Modifier,content: String){
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 36.dp), contentAlignment = Alignment.TopStart){
        Text(text = content, modifier = Modifier.fillMaxWidth(), color = colorResource(id = R.color.c_333333), fontSize = textDp(15))
    }
}

@Composable
fun ContentAnalysisItemView(modifier: Modifier = Modifier, waiting: Boolean, content: String){
    // Keyed on content, so isProcessing() runs again only when the content string changes. Nothing
    // here writes to this state, so it acts as a cached result of that check.
    val processing = remember(content) {
        mutableStateOf(content.isProcessing())
    }
    Box(modifier = modifier
        .fillMaxWidth()
        .background(color = colorResource(id = R.color.white)), contentAlignment = Alignment.Center){
        // Chooses the panel. When waiting is false, the waiting-check panel shows whatever the
        // content is. When waiting is true and the content is processing, the animation shows.
        // When waiting is true and the content is not processing, the text shows.
        if(waiting){
            if(processing.value){
                ContentAnalysisItemWaitingView()
            }else{
                ContentAnalysisItemContentView(content = content)
            }
        }else{
            ContentAnalysisItemWaitingCheckView()
        }
    }
}

@Composable
fun ContentAnalysisItemWaitingCheckView(modifier: Modifier = Modifier){
    // Subscribers see a fixed message. Everyone else sees a formatted string with the partner
    // nickname filled in as its argument.
    val tips = if(GlobalState.isSubscribed()){
        stringResource(id = R.string.your_partner_is_deep_analyzing)
    }else{
        stringResource(id = R.string.s_has_accepted_it_please_wait_until_it_is_completed, partnerNickName())
    }
    // Uses the same 168 dp height as ContentAnalysisItemWaitingView, so switching between the two
    // waiting panels keeps the item the same height.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(168.dp), contentAlignment = Alignment.Center){
        Column(modifier = Modifier
            .wrapContentSize()
            .padding(bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
            Image(
                painter = painterResource(id = R.drawable.iv_waiting),
                contentDescription = "iv_waiting",
                modifier = Modifier.size(80.dp)
            )
            Text(
                text = tips,
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(id = R.color.c_52379B),
                fontSize = textDp(16)
            )
        }
    }
}

@Composable
fun ContentAnalysisItemWaitingView(modifier: Modifier = Modifier){
    Box(modifier = modifier
        .fillMaxWidth()
        .height(168.dp), contentAlignment = Alignment.Center){
        Column(modifier = Modifier
            .wrapContentSize()
            .padding(bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
            // The composition loads from the app assets and is null until loading finishes. Until
            // then, LottieAnimation draws nothing in its 80 by 36 dp slot.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie/common/bottom_loading_black.json"))
            // IterateForever keeps the animation looping for as long as this panel stays in
            // composition.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(80.dp, 36.dp)
                    .wrapContentSize(),
                iterations = LottieConstants.IterateForever
            )
            Text(text = stringResource(id = R.string.experts_are_deep_processing), modifier = Modifier.padding(top = 4.dp),color = colorResource(id = R.color.c_52379B), fontSize = textDp(14), textAlign = TextAlign.Center)
        }
    }
}
