package app.main;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.Map;

/**
 * Dependency module that also serves as the injector for activities and screens.
 */
public final class ServiceModule implements E4.a_2, E4.g_2, H4.a_2, ActivityInjector, ScreenInjector, ProviderMarker {
    public final AppComponent appComponent;
    public final ScopeComponent scopeComponent;

    public ServiceModule(AppComponent appComponent, ScopeComponent scopeComponent) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
    }


    /**
     * Builds a read-only map from module keys to true; an empty map becomes the shared empty map.
     */
    public final I4.b_2 createModuleMap() {
        boolean b = true;
        I4.c_2 builder = new I4.c_2(0);
        Boolean value = Boolean.valueOf(b);
        Map map = builder.a;
        map.put("L4.E", value);

        value = Boolean.valueOf(b);
        map.put("L4.r1", value);

        value = Boolean.valueOf(b);
        map.put("L4.C1", value);

        value = Boolean.valueOf(b);
        map.put("L4.e2", value);

        value = Boolean.valueOf(b);
        map.put("L4.x2", value);

        // This branch is never taken, because five keys were put above.
        if (map.isEmpty()) {
            map = Collections.EMPTY_MAP;
        } else {
            map = DesugarCollections.unmodifiableMap(map);
        }
        I4.b_2 bVar = new I4.b_2(map);
        return bVar;
    }
}
