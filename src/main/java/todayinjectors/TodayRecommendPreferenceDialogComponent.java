package todayinjectors;

import com.privimex.beloved.feature.today.TodayRecommendPreferenceDialog;

public interface TodayRecommendPreferenceDialogComponent {
    /**
     * Injects dependencies into the given TodayRecommendPreferenceDialog; it returns nothing.
     */
    void inject(TodayRecommendPreferenceDialog instance);
}
