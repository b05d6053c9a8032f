package settinginjectors;

import com.privimex.beloved.feature.setting.dialog.AboutYourRelationshipDialog;

public interface AboutYourRelationshipDialogComponent {
    /**
     * Injects dependencies into the given AboutYourRelationshipDialog; it returns nothing.
     */
    void inject(AboutYourRelationshipDialog instance);
}
