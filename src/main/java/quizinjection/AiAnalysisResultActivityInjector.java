package quizinjection;

import com.privimex.beloved.feature.quiz.AiAnalysisResultActivity;

public interface AiAnalysisResultActivityInjector {
    /**
     * Injects dependencies into the given AiAnalysisResultActivity; it returns nothing.
     */
    void injectAiAnalysisResultActivity(AiAnalysisResultActivity instance);
}
