package settinginjection;

import com.privimex.beloved.feature.setting.SettingActivity;

public interface SettingActivityInjector {
    /**
     * Injects dependencies into the given SettingActivity; it returns nothing.
     */
    void injectSettingActivity(SettingActivity instance);
}
