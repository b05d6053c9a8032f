package specialinjectors;

import com.privimex.beloved.feature.special.SpecialDayEditActivity;

public interface SpecialDayEditActivityComponent {
    /**
     * Injects dependencies into the given SpecialDayEditActivity; it returns nothing.
     */
    void inject(SpecialDayEditActivity instance);
}
