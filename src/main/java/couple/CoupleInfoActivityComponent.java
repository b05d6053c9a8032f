package couple;

import com.privimex.beloved.feature.couple.CoupleInfoActivity;

public interface CoupleInfoActivityComponent {
    /**
     * Injects dependencies into the given CoupleInfoActivity; it returns nothing.
     */
    void injectCoupleInfoActivity(CoupleInfoActivity instance);
}
