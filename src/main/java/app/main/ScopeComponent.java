package app.main;

/**
 * Scoped component; its provider is wrapped once, so it keeps a single instance within this scope.
 */
public final class ScopeComponent implements F4.a_2, F4.e_2, H4.a_2 {
    public final ScopeComponent self;
    public final AppComponent appComponent;
    public final I4.d_2 factoryProvider;

    public ScopeComponent(AppComponent component) {
        this.self = this;
        this.appComponent = component;

        ProviderFactory providerFactory = new ProviderFactory();
        this.factoryProvider = I4.a_2.a(providerFactory);
    }
}
