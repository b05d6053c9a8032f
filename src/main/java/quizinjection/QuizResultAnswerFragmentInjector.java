package quizinjection;

import com.privimex.beloved.feature.quiz.QuizResultAnswerFragment;

public interface QuizResultAnswerFragmentInjector {
    /**
     * Injects dependencies into the given QuizResultAnswerFragment; it returns nothing.
     */
    void injectQuizResultAnswerFragment(QuizResultAnswerFragment instance);
}
