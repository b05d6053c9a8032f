/*
 * Holds the same class name string as SettingViewModelName, in a mutable static field.
 */
package app.config;

public final class SettingViewModelRef {
    public static String className = "com.privimex.beloved.feature.setting.viewmodel.SettingViewModel";
}
