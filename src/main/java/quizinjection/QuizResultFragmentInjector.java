package quizinjection;

import com.privimex.beloved.feature.quiz.QuizResultFragment;

public interface QuizResultFragmentInjector {
    /**
     * Injects dependencies into the given QuizResultFragment; it returns nothing.
     */
    void injectQuizResultFragment(QuizResultFragment instance);
}
