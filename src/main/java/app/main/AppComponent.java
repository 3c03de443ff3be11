/*
 * Builds the application-wide dependency graph around the application context module. Each field
 * wraps a DependencyProvider in DoubleCheck, so the wrapped object is made on the first get and
 * every later get returns that same instance for the life of this component. Each
 * DependencyProvider gets this component and a slot number, with 0 as the last argument here where
 * ServiceModule passes 1. retainedComponentBuilder hands out builders whose build makes a new
 * ScopeComponent over this same graph, so every retained scope shares these single instances.
 */
package app.main;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppComponent implements GeneratedComponent, ComponentMarker, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ApplicationContextModule graphHolder;
    public final Provider zalmerenPackRepositoryProvider;
    public final AppComponent self;
    public final Provider zalmerenPackStoreProvider;
    public final Provider iconPackCatalogProvider;
    public final Provider appListRepositoryProvider;
    public final Provider iconPackRepositoryProvider;
    public final Provider iconLockManagerProvider;
    public final Provider profileManagerProvider;
    public final Provider iconGenerationServiceProvider;
    public final Provider iconPackBuildServiceProvider;
    public final Provider watchRepositoryProvider;
    public final Provider profileRepositoryProvider;
    public final Provider backupManagerProvider;
    public final Provider iconCacheProvider;

    public AppComponent(ApplicationContextModule context) {
        // self is assigned first because the anonymous builder in retainedComponentBuilder reads
        // it to hand this component to each ScopeComponent it builds.
        this.self = this;
        this.graphHolder = context;

        // The slot number, not the variable name or the order of these statements, ties each field
        // to its object; slot 0 feeds iconPackCatalogProvider, and the slots are wired 0, 3, 2, 4
        // through 8, then 1, 9, 10, 11, 12.
        DependencyProvider providerRepository = new DependencyProvider(this, 0, 0);
        this.iconPackCatalogProvider = DoubleCheck.provider(providerRepository);

        DependencyProvider providerDatabase = new DependencyProvider(this, 3, 0);
        this.zalmerenPackRepositoryProvider = DoubleCheck.provider(providerDatabase);

        DependencyProvider providerDao = new DependencyProvider(this, 2, 0);
        this.zalmerenPackStoreProvider = DoubleCheck.provider(providerDao);

        DependencyProvider providerSettings = new DependencyProvider(this, 4, 0);
        this.iconPackRepositoryProvider = DoubleCheck.provider(providerSettings);

        DependencyProvider providerWallpaper = new DependencyProvider(this, 5, 0);
        this.iconLockManagerProvider = DoubleCheck.provider(providerWallpaper);

        DependencyProvider providerPreset = new DependencyProvider(this, 6, 0);
        this.profileManagerProvider = DoubleCheck.provider(providerPreset);

        DependencyProvider providerProfile = new DependencyProvider(this, 7, 0);
        this.iconGenerationServiceProvider = DoubleCheck.provider(providerProfile);

        DependencyProvider providerRules = new DependencyProvider(this, 8, 0);
        this.iconPackBuildServiceProvider = DoubleCheck.provider(providerRules);

        // DoubleCheck only asks the DependencyProvider for its object on the first get, so wiring
        // slot 1 this late does not delay anything that is requested after the constructor
        // returns.
        DependencyProvider providerContext = new DependencyProvider(this, 1, 0);
        this.appListRepositoryProvider = DoubleCheck.provider(providerContext);

        DependencyProvider providerSync = new DependencyProvider(this, 9, 0);
        this.watchRepositoryProvider = DoubleCheck.provider(providerSync);

        DependencyProvider providerNotifier = new DependencyProvider(this, 10, 0);
        this.profileRepositoryProvider = DoubleCheck.provider(providerNotifier);

        DependencyProvider providerLogger = new DependencyProvider(this, 11, 0);
        this.backupManagerProvider = DoubleCheck.provider(providerLogger);

        DependencyProvider providerClock = new DependencyProvider(this, 12, 0);
        this.iconCacheProvider = DoubleCheck.provider(providerClock);

    }

    /** An activity's retained scope (ScopeComponent), kept across its configuration changes by Hilt. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is not stored; build below needs nothing but this component.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build gives a new ScopeComponent, so each retained scope gets its own
                // lifecycle provider while sharing this graph's providers.
                return new ScopeComponent(self);
            }
        };
    }
}
