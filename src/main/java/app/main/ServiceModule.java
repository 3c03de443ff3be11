/*
 * Per-activity component that supplies Hilt's view-model factory. createModuleMap builds a
 * read-only map from five view-model class names to true, wrapped so lookups by Class work, and
 * both getViewModelKeys and getHiltInternalFactoryFactory use it. getViewModelComponentBuilder
 * returns builders whose build makes a NavigationSlots holding one DependencyProvider per view
 * model on the shared AppComponent. These five names are the same names NavigationSlots maps to
 * its providers.
 */
package app.main;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceModule implements DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, GeneratedComponent, ProviderMarker {
    public final AppComponent appComponent;
    public final ScopeComponent scopeComponent;

    public ServiceModule(AppComponent appComponent, ScopeComponent scopeComponent) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
    }


    /**
     * The map is rebuilt on each call, so every caller gets its own instance; every key maps to
     * true.
     */
    public final Map createModuleMap() {
        boolean b = true;
        Boolean value = Boolean.valueOf(b);
        Map map = new LinkedHashMap();
        map.put("app.main.GlobalOptionsViewModel", value);

        value = Boolean.valueOf(b);
        map.put("app.main.MainViewModel2", value);

        value = Boolean.valueOf(b);
        map.put("app.main.SvgImportViewModel", value);

        value = Boolean.valueOf(b);
        map.put("app.main.MainViewModel", value);

        value = Boolean.valueOf(b);
        map.put("app.main.SuggestionViewModel", value);

        // The result is read-only, so no caller can change which view models Hilt treats as known.
        if (map.isEmpty()) {
            map = Collections.EMPTY_MAP;
        } else {
            map = Collections.unmodifiableMap(map);
        }
        // LazyClassKeyMap.of lets Hilt look entries up by Class while the keys stay class-name
        // strings.
        Map bVar = LazyClassKeyMap.of(map);
        return bVar;
    }

    /** Hilt's view-model factory: the keys above, and a NavigationSlots per view model holding this app's providers. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createModuleMap(), getViewModelComponentBuilder());
    }

    /** The view-model keys, for HiltViewModelFactory (hiltViewModel in a composable). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return createModuleMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // The handle and the lifecycle are not stored; each NavigationSlots is built from
                // appComponent alone.
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build gives a new NavigationSlots with slots 0 to 4 and last argument 1, so
                // slot 0 backs GlobalOptionsViewModel through first, 1 MainViewModel2, 2
                // SvgImportViewModel, 3 MainViewModel and 4 SuggestionViewModel through fifth.
                NavigationSlots slots = new NavigationSlots();
                slots.first = new DependencyProvider(appComponent, 0, 1);
                slots.second = new DependencyProvider(appComponent, 1, 1);
                slots.third = new DependencyProvider(appComponent, 2, 1);
                slots.fourth = new DependencyProvider(appComponent, 3, 1);
                slots.fifth = new DependencyProvider(appComponent, 4, 1);
                return slots;
            }
        };
    }
}
