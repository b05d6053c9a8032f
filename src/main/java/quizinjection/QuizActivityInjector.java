package quizinjection;

import com.privimex.beloved.feature.quiz.QuizActivity;

public interface QuizActivityInjector {
    /**
     * Injects dependencies into the given QuizActivity; it returns nothing.
     */
    void injectQuizActivity(QuizActivity instance);
}
