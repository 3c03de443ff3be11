/*
 * Builds one object for each call to get(), chosen by two integers: the group picks the
 * repository-and-service table or the view-model table, and client picks the class within it. Each
 * branch reads the context from the component's graph holder and checks that it is present. It
 * then pulls any collaborators from the component's other providers, casts them to the expected
 * types and calls a constructor. get() keeps no state and caches nothing, so any sharing of
 * instances has to come from how the component wraps these providers. An unknown client number in
 * either table throws an AssertionError carrying that number.
 */
package app.main

import app.iconify.IconCache
import app.typeface.creator.ContextHolder
import app.launcher.IconPackCatalog
import app.launcher.IconPackReader
import app.iconpack.AppListRepository
import app.iconpack.IconPackManager
import app.iconpack.DrawableParser
import app.iconpack.PackRepository
import app.iconpack.PackageInstaller2
import app.iconpack.SourceRegistry
import app.iconpack.IconRequestFactory
import app.dao.WatchRuleRepository
import app.backup.BackupManager
import app.backup.ProfileRepository
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import dagger.internal.Provider

// Group 0 builds singletons, any other group builds view models; client selects the type.
class DependencyProvider(
    val graphHolderClient: AppComponent,
    val client: Int,
    val graphHolderGroup: Int
) : Provider<Any> {
    /**
     * Only graphHolderGroup == 0 selects the first table; every other value, negative ones
     * included, falls to the view-model table, so groups 1 and 7 behave alike.
     */
    override fun get(): Any = when (graphHolderGroup) {
        0 -> when (client) {
            0 -> {
                val context = graphHolderClient.graphHolder.context
                // checkNotNullFromProvides throws when the context is null, so a branch fails here
                // before any constructor runs; the same check repeats in every branch that reads
                // the context.
                Preconditions.checkNotNullFromProvides(context)
                IconPackCatalog(context)
            }
            // Client 1 has the widest dependency set: seven collaborators come from providers,
            // while IconPackReader and ContextHolder are created fresh here, so each
            // AppListRepository gets its own pair.
            1 -> {
                val context2 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context2)
                // Each as cast throws ClassCastException if a provider returns some other type, so
                // provider fields and these casts must stay paired.
                val zalmerenPackStore = graphHolderClient.zalmerenPackStoreProvider.get() as DrawableParser
                val zalmerenPackRepository = graphHolderClient.zalmerenPackRepositoryProvider.get() as app.iconpack2.PackRepository
                val iconPackRepository = graphHolderClient.iconPackRepositoryProvider.get() as IconPackManager
                val iconLockManager = graphHolderClient.iconLockManagerProvider.get() as SourceRegistry
                val profileManager = graphHolderClient.profileManagerProvider.get() as PackRepository
                val iconGenerationService = graphHolderClient.iconGenerationServiceProvider.get() as IconRequestFactory
                val iconPackBuildService = graphHolderClient.iconPackBuildServiceProvider.get() as PackageInstaller2
                val iconPackReader = IconPackReader(context2)
                val taskQueue = ContextHolder(context2)
                AppListRepository(
                    context2,
                    zalmerenPackStore,
                    zalmerenPackRepository,
                    iconPackRepository,
                    iconLockManager,
                    profileManager,
                    iconGenerationService,
                    iconPackBuildService,
                    iconPackReader,
                    taskQueue
                )
            }
            2 -> {
                val context3 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context3)
                // DrawableParser takes the app.iconpack2 PackRepository, a different class from
                // the app.iconpack PackRepository that client 6 builds on top of it.
                val repository = graphHolderClient.zalmerenPackRepositoryProvider.get() as app.iconpack2.PackRepository
                DrawableParser(context3, repository)
            }
            3 -> {
                val context4 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context4)
                // Client 3 needs only the context and reads no other provider.
                app.iconpack2.PackRepository(context4)
            }
            4 -> {
                val context5 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context5)
                val iconPackCatalog = graphHolderClient.iconPackCatalogProvider.get() as IconPackCatalog
                IconPackManager(context5, iconPackCatalog)
            }
            5 -> {
                val context6 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context6)
                val repository2 = graphHolderClient.zalmerenPackRepositoryProvider.get() as app.iconpack2.PackRepository
                SourceRegistry(context6, repository2)
            }
            6 -> {
                val context7 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context7)
                val repository3 = graphHolderClient.zalmerenPackRepositoryProvider.get() as app.iconpack2.PackRepository
                // This PackRepository is the app.iconpack type, wrapped around the app.iconpack2
                // repository; the two same-named classes are told apart only by the import and the
                // qualified name.
                PackRepository(context7, repository3)
            }
            7 -> {
                val context8 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context8)
                val repository4 = graphHolderClient.iconPackRepositoryProvider.get() as IconPackManager
                val iconGenerator = graphHolderClient.iconPackCatalogProvider.get() as IconPackCatalog
                IconRequestFactory(context8, repository4, iconGenerator)
            }
            8 -> {
                val context9 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context9)
                val repository5 = graphHolderClient.iconPackRepositoryProvider.get() as IconPackManager
                val store2 = graphHolderClient.zalmerenPackRepositoryProvider.get() as app.iconpack2.PackRepository
                val requestBuilder = graphHolderClient.iconLockManagerProvider.get() as SourceRegistry
                val background = graphHolderClient.profileManagerProvider.get() as PackRepository
                val iconGenerator2 = graphHolderClient.iconPackCatalogProvider.get() as IconPackCatalog
                // Arguments follow the constructor's positional order: context, IconPackManager,
                // app.iconpack2 repository, SourceRegistry, app.iconpack PackRepository,
                // IconPackCatalog; the local names describe other roles than their types, so go by
                // the casts.
                PackageInstaller2(
                    context9,
                    repository5,
                    store2,
                    requestBuilder,
                    background,
                    iconGenerator2
                )
            }
            9 -> {
                val context10 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context10)
                WatchRuleRepository(context10)
            }
            10 -> {
                val context11 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context11)
                val store3 = graphHolderClient.zalmerenPackRepositoryProvider.get() as app.iconpack2.PackRepository
                val importExporter = graphHolderClient.watchRepositoryProvider.get() as WatchRuleRepository
                val iconPackScanner = graphHolderClient.iconPackCatalogProvider.get() as IconPackCatalog
                // ProfileRepository combines the app.iconpack2 repository, a WatchRuleRepository
                // and an IconPackCatalog; the local names importExporter and iconPackScanner do
                // not match those types.
                ProfileRepository(context11, store3, importExporter, iconPackScanner)
            }
            11 -> {
                val context12 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context12)
                BackupManager(context12)
            }
            12 -> {
                val context13 = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context13)
                IconCache(context13)
            }
            else -> throw AssertionError(client)
        }
        else -> when (client) {
            0 -> {
                val application = Contexts.getApplication(graphHolderClient.graphHolder.context)
                Preconditions.checkNotNullFromProvides(application)
                val appListRepository = graphHolderClient.appListRepositoryProvider.get() as AppListRepository
                GlobalOptionsViewModel(application, appListRepository)
            }
            1 -> {
                val application = Contexts.getApplication(graphHolderClient.graphHolder.context)
                Preconditions.checkNotNullFromProvides(application)
                val appListRepository = graphHolderClient.appListRepositoryProvider.get() as AppListRepository
                val watchRepository = graphHolderClient.watchRepositoryProvider.get() as WatchRuleRepository
                val profileRepository = graphHolderClient.profileRepositoryProvider.get() as ProfileRepository
                val backupManager = graphHolderClient.backupManagerProvider.get() as BackupManager
                // MainViewModel2 alone takes the watch, profile and backup dependencies, in the
                // order application, app list, watch rules, profiles, backups.
                MainViewModel2(application, appListRepository, watchRepository, profileRepository, backupManager)
            }
            2 -> {
                // Unlike the other branches, this one reads the cache provider before the context,
                // and the constructor takes the cache first.
                val iconCache = graphHolderClient.iconCacheProvider.get() as IconCache
                val context = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context)
                IconCacheViewModel(iconCache, context)
            }
            3 -> {
                val context = graphHolderClient.graphHolder.context
                Preconditions.checkNotNullFromProvides(context)
                val appListRepository = graphHolderClient.appListRepositoryProvider.get() as AppListRepository
                MainViewModel(context, appListRepository)
            }
            4 -> {
                val application = Contexts.getApplication(graphHolderClient.graphHolder.context)
                Preconditions.checkNotNullFromProvides(application)
                val watchRepository = graphHolderClient.watchRepositoryProvider.get() as WatchRuleRepository
                val appListRepository = graphHolderClient.appListRepositoryProvider.get() as AppListRepository
                SuggestionViewModel(application, watchRepository, appListRepository)
            }
            else -> throw AssertionError(client)
        }
    }
}
