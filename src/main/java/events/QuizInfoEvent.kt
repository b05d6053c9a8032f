package events

import com.privimex.beloved.bean.quiz.QuizInfo

/**
 * The quiz a player waits in for the partner.
 */
data class QuizInfoEvent(val quizInfo: QuizInfo)
