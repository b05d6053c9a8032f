/*
 * Shows a welcome card for a TodayWelcomeItem by converting the item into the bean that each card
 * expects, choosing the card from contentType. Each card's click is routed back to onItemClick
 * with the original item, not the converted bean, so callers handle every card type through one
 * callback. A missing item or content type draws only a Spacer with the given modifier.
 */
package compose.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.privimex.beloved.bean.Game
import com.privimex.beloved.bean.exercise.Exercise
import com.privimex.beloved.bean.quiz.Quiz
import com.privimex.beloved.bean.response.Conversation
import com.privimex.beloved.feature.today.bean.TodayWelcomeItem

@Composable
fun TodayWelcomeCardView(
    modifier: Modifier = Modifier,
    item: TodayWelcomeItem? = null,
    onItemClick: ((TodayWelcomeItem) -> Unit)? = null,
) {
    // Checked before the Box so that an absent item occupies only what the caller's modifier
    // gives; past this return, item and its contentType are known to be non-null.
    if (null == item?.contentType) {
        Spacer(modifier)
        return
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Codes 1, 2, 5 and 4 map to the conversation, game, exercise and quiz cards; code 3 or
        // any other value leaves the padded box empty.
        when (item.contentType) {
            //陪伴
            1 -> {
                val conversation: Conversation =
                    TodayWelcomeItem.toConversation(item)
                TodayQuestionCardView(
                    Modifier,
                    conversation,
                    onCardClick = {
                        onItemClick?.invoke(item)
                    },
                )
            }

            //游戏
            2 -> {
                val game: Game = TodayWelcomeItem.toGame(item)
                TodayGameCardView(
                    Modifier,
                    game,
                    onClick = {
                        onItemClick?.invoke(item)
                    },
                )
            }

            //课程
            5 -> {
                val exercise: Exercise =
                    TodayWelcomeItem.toExercise(item)
                TodayExerciseCardView(
                    Modifier,
                    exercise,
                    onClick = {
                        onItemClick?.invoke(item)
                    },
                )


            }

            //测评
            4 -> {
                val quiz: Quiz = TodayWelcomeItem.toQuiz(item)
                TodayQuizCardView(
                    Modifier,
                    quiz,
                    onClick = {
                        onItemClick?.invoke(item)
                    },
                )
            }
        }
    }
}
