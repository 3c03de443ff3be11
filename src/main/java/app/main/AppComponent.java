package app.main;

/**
 * Root component that holds one memoized provider for each app dependency.
 */
public final class AppComponent implements F4.c_2, H4.a_2, ComponentMarker {
    public final G4.a_2 context;
    public final I4.d_2 databaseProvider;
    public final AppComponent self;
    public final I4.d_2 daoProvider;
    public final I4.d_2 repositoryProvider;
    public final I4.d_2 contextProvider;
    public final I4.d_2 settingsProvider;
    public final I4.d_2 wallpaperProvider;
    public final I4.d_2 presetProvider;
    public final I4.d_2 profileProvider;
    public final I4.d_2 rulesProvider;
    public final I4.d_2 syncProvider;
    public final I4.d_2 notifierProvider;
    public final I4.d_2 loggerProvider;
    public final I4.d_2 clockProvider;

    public AppComponent(G4.a_2 context) {
        this.self = this;
        this.context = context;

        // The second argument selects what a DependencyProvider builds; each one is wrapped by
        // I4.a_2.a, so it is created lazily and only once.
        DependencyProvider providerRepository = new DependencyProvider(this, 0, 0);
        this.repositoryProvider = I4.a_2.a(providerRepository);

        // The creation order here need not match the numbering, since the providers resolve lazily
        // through this component.
        DependencyProvider providerDatabase = new DependencyProvider(this, 3, 0);
        this.databaseProvider = I4.a_2.a(providerDatabase);

        DependencyProvider providerDao = new DependencyProvider(this, 2, 0);
        this.daoProvider = I4.a_2.a(providerDao);

        DependencyProvider providerSettings = new DependencyProvider(this, 4, 0);
        this.settingsProvider = I4.a_2.a(providerSettings);

        DependencyProvider providerWallpaper = new DependencyProvider(this, 5, 0);
        this.wallpaperProvider = I4.a_2.a(providerWallpaper);

        DependencyProvider providerPreset = new DependencyProvider(this, 6, 0);
        this.presetProvider = I4.a_2.a(providerPreset);

        DependencyProvider providerProfile = new DependencyProvider(this, 7, 0);
        this.profileProvider = I4.a_2.a(providerProfile);

        DependencyProvider providerRules = new DependencyProvider(this, 8, 0);
        this.rulesProvider = I4.a_2.a(providerRules);

        DependencyProvider providerContext = new DependencyProvider(this, 1, 0);
        this.contextProvider = I4.a_2.a(providerContext);

        DependencyProvider providerSync = new DependencyProvider(this, 9, 0);
        this.syncProvider = I4.a_2.a(providerSync);

        DependencyProvider providerNotifier = new DependencyProvider(this, 10, 0);
        this.notifierProvider = I4.a_2.a(providerNotifier);

        DependencyProvider providerLogger = new DependencyProvider(this, 11, 0);
        this.loggerProvider = I4.a_2.a(providerLogger);

        DependencyProvider providerClock = new DependencyProvider(this, 12, 0);
        this.clockProvider = I4.a_2.a(providerClock);

    }
}
