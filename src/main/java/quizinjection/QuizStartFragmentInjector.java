package quizinjection;

import com.privimex.beloved.feature.quiz.QuizStartFragment;

public interface QuizStartFragmentInjector {
    /**
     * Injects dependencies into the given QuizStartFragment; it returns nothing.
     */
    void injectQuizStartFragment(QuizStartFragment instance);
}
