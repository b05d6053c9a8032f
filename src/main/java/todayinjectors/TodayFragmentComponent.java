package todayinjectors;

import com.privimex.beloved.feature.today.TodayFragment;

public interface TodayFragmentComponent {
    /**
     * Injects dependencies into the given TodayFragment; it returns nothing.
     */
    void inject(TodayFragment instance);
}
