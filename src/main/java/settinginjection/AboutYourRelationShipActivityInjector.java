package settinginjection;

import com.privimex.beloved.feature.setting.AboutYourRelationShipActivity;

public interface AboutYourRelationShipActivityInjector {
    /**
     * Injects dependencies into the given AboutYourRelationShipActivity; it returns nothing.
     */
    void injectAboutYourRelationShipActivity(AboutYourRelationShipActivity instance);
}
