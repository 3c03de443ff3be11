package app.main;

import M4.AppListRepository;
import V4.IconPackCatalog;
import d.ActivityHost;
import dev.sytaTia.zalmeren.GlobalOptionsActivity;
import dev.sytaTia.zalmeren.MainActivity;
import dev.sytaTia.zalmeren.WallpaperPreviewActivity;
import f.MemberInjector;

/**
 * Fills an activity's fields from its component once; kind picks the activity class.
 */
public final class ActivityInjector implements MemberInjector {
   public final ActivityHost target;

   public final int kind;

   public ActivityInjector(ActivityHost target, int kind) {
       this.kind = kind;
      this.target = target;
   }

    @Override
    public final void inject(ActivityHost host) {
        switch (kind) {
            case 0 -> {
                GlobalOptionsActivity activity = (GlobalOptionsActivity) target;

                // The injected flag makes repeat calls do nothing.
                if (!activity.injected) {
                    activity.injected = true;
                    ((GlobalOptionsActivity_GeneratedInjector) activity.getComponent()).getClass();
                }
            }
            case 1 -> {
                MainActivity activity = (MainActivity) target;

                if (!activity.injected) {
                    activity.injected = true;
                    activity.iconPackCatalog = (IconPackCatalog) ((ApplicationDao) (MainActivity_GeneratedInjector) activity.getComponent()).appComponent.catalogProvider.get();
                }
            }
            // Any kind other than 0 or 1 is treated as the wallpaper preview activity.
            default -> {
                WallpaperPreviewActivity activity = (WallpaperPreviewActivity) target;

                if (!activity.injected) {
                    activity.injected = true;
                    activity.appListRepository = (AppListRepository) ((ApplicationDao) (WallpaperPreviewActivity_GeneratedInjector) activity.getComponent()).appComponent.appListProvider.get();
                }
            }
        }
    }
}
