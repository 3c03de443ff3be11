/*
 * Activity-retained component between AppComponent and the per-activity ServiceModule. Its one
 * provider wraps ProviderFactory in DoubleCheck, so every getActivityRetainedLifecycle call on one
 * instance returns the same RetainedLifecycleImpl. activityComponentBuilder hands out builders
 * whose build pairs the shared AppComponent with this scope in a new ServiceModule.
 */
package app.main;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import android.app.Activity;

public final class ScopeComponent implements ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {
    public final ScopeComponent self;
    public final AppComponent appComponent;
    public final Provider factoryProvider;

    public ScopeComponent(AppComponent component) {
        this.self = this;
        this.appComponent = component;

        ProviderFactory providerFactory = new ProviderFactory();
        // Without DoubleCheck each call would get a new lifecycle object from ProviderFactory;
        // with it, one is made on first request and then reused.
        this.factoryProvider = DoubleCheck.provider(providerFactory);
    }

    /** Each activity of this retained scope gets its own ServiceModule. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not kept; ServiceModule is built from the two components alone.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ServiceModule(appComponent, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) factoryProvider.get();
    }
}
