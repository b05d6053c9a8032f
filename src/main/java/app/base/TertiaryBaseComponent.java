package app.base;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Abstract component type that combines the application initializer with the interfaces listed below.
 */
public abstract class TertiaryBaseComponent implements
        ApplicationInitializer,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
