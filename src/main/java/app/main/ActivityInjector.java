/*
 * Context-available listener that injects dependencies once into one of three activities picked by
 * kind: 0 for GlobalOptionsActivity, 1 for MainActivity, any other value for
 * WallpaperPreviewActivity. target must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;
import app.iconpack.AppListRepository;
import app.launcher.IconPackCatalog;
import dev.sytaTia.zalmeren.GlobalOptionsActivity;
import dev.sytaTia.zalmeren.MainActivity;
import dev.sytaTia.zalmeren.WallpaperPreviewActivity;

public final class ActivityInjector implements OnContextAvailableListener {
   public final ComponentActivity target;

   public final int kind;

   public ActivityInjector(ComponentActivity target, int kind) {
       this.kind = kind;
      this.target = target;
   }

    @Override
    public final void onContextAvailable(Context host) {
        switch (kind) {
            case 0 -> {
                GlobalOptionsActivity activity = (GlobalOptionsActivity) target;

                // The flag is set before injecting, so later context callbacks do nothing.
                if (!activity.getComponentInitialized()) {
                    activity.setComponentInitialized(true);
                    // Only builds the generated component; nothing is assigned to the activity.
                    activity.generatedComponent().getClass();
                }
            }
            case 1 -> {
                MainActivity activity = (MainActivity) target;

                if (!activity.getComponentInitialized()) {
                    activity.setComponentInitialized(true);
                    // Takes the icon pack catalog from the app component reached by casting the
                    // generated component to ServiceModule.
                    activity.setDependency((IconPackCatalog) ((ServiceModule) activity.generatedComponent()).appComponent.iconPackCatalogProvider.get());
                }
            }
            default -> {
                WallpaperPreviewActivity activity = (WallpaperPreviewActivity) target;

                if (!activity.getComponentInitialized()) {
                    activity.setComponentInitialized(true);
                    // Same path, supplying the app list repository instead.
                    activity.setAppProvider((AppListRepository) ((ServiceModule) activity.generatedComponent()).appComponent.appListRepositoryProvider.get());
                }
            }
        }
    }
}
