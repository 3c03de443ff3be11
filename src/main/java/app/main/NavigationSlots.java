/*
 * View-model component made by ServiceModule's builder, which fills its five DependencyProvider
 * fields. getHiltViewModelMap exposes those providers keyed by view-model class name, and the
 * assisted map is always empty because no assisted view models are listed.
 */
package app.main;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NavigationSlots implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public DependencyProvider first;
    public DependencyProvider second;
    public DependencyProvider third;
    public DependencyProvider fourth;
    public DependencyProvider fifth;

    /**
     * The fields start null and must be set before getHiltViewModelMap runs, as ServiceModule's
     * build does.
     */
    public NavigationSlots() {
    }

    /** The view models by class name, in the order of ServiceModule's keys. */
    @Override
    public Map getHiltViewModelMap() {
        Map map = new LinkedHashMap();
        map.put("app.main.GlobalOptionsViewModel", first);
        map.put("app.main.MainViewModel2", second);
        map.put("app.main.SvgImportViewModel", third);
        map.put("app.main.MainViewModel", fourth);
        map.put("app.main.SuggestionViewModel", fifth);
        // LazyClassKeyMap.of lets lookups by Class find entries stored under class-name strings.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
