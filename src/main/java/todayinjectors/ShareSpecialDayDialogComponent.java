package todayinjectors;

import com.privimex.beloved.feature.today.ShareSpecialDayDialog;

public interface ShareSpecialDayDialogComponent {
    /**
     * Injects dependencies into the given ShareSpecialDayDialog; it returns nothing.
     */
    void inject(ShareSpecialDayDialog instance);
}
