package todayinjectors;

import com.privimex.beloved.feature.today.ShareCoupleGrowDialog;

public interface ShareCoupleGrowDialogComponent {
    /**
     * Injects dependencies into the given ShareCoupleGrowDialog; it returns nothing.
     */
    void inject(ShareCoupleGrowDialog instance);
}
