package expertinjectors;

import com.privimex.beloved.feature.expert.ExpertArticleActivity;

public interface ExpertArticleActivity_GeneratedInjector {
    /**
     * Injects dependencies into the given ExpertArticleActivity; it returns nothing.
     */
    void injectExpertArticleActivity(ExpertArticleActivity instance);
}
