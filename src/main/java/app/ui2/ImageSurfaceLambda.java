/*
 * Repeats ImageEditorUi.ShowImageItem with the app info, the two icon sets, the options view
 * model, the float, the modifier chain and the callback captured at construction. The
 * constructor's changed argument is not stored. Invoke builds its flags from the fixed value 1
 * rather than from the argument it receives.
 */
package app.ui2;

import app.core.base.Unit;
import app.gradient.ImageEditorUi;
import app.effect2.IconSet;
import app.launcher.AppInfo;
import app.main.GlobalOptionsViewModel;
import runtime.Composer;
import runtime.ComposeHelpers;
import functions.Function0;
import functions.Function2;
import modifier.ModifierChain;

public final class ImageSurfaceLambda implements Function2 {
    public final AppInfo imageSource;
    public final IconSet placeholder;
    public final IconSet fallback;
    public final GlobalOptionsViewModel contentScale;
    public final float alpha;
    public final ModifierChain colorFilter;
    public final Function0 modifier;

    public ImageSurfaceLambda(
            AppInfo imageSource,
            IconSet placeholder,
            IconSet fallback,
            GlobalOptionsViewModel contentScale,
            float alpha,
            ModifierChain colorFilter,
            Function0 onClick,
            int changed) {
        this.imageSource = imageSource;
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        // The callback parameter is kept in the field named modifier and reaches ShowImageItem as
        // its seventh argument.
        this.modifier = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int $changed = ComposeHelpers.updateChangedFlags(1);
        AppInfo preview = this.imageSource;
        IconSet uri = this.placeholder;
        IconSet drawable1 = this.fallback;
        GlobalOptionsViewModel drawable2 = this.contentScale;
        ModifierChain scale = this.colorFilter;
        Function0 alpha = this.modifier;
        // The float field alpha goes in fifth, ahead of the modifier chain.
        ImageEditorUi.ShowImageItem(preview, uri, drawable1, drawable2, this.alpha, scale, alpha, composer, $changed);
        return Unit.INSTANCE;
    }
}
