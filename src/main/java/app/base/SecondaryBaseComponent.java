package app.base;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Abstract component type that combines all interfaces listed below.
 */
public abstract class SecondaryBaseComponent implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
