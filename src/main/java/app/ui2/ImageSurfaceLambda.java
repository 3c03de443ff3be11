package app.ui2;

import kotlin.Unit;
import app.gradient.ImageEditorUi;
import app.effect2.IconSet;
import app.launcher.AppInfo;
import app.main.GlobalOptionsViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Restarts ShowImageItem with the seven captured arguments; the field names do not match what each
 * argument is, so keep the order of the call.
 */
public final class ImageSurfaceLambda implements Function2 {
    public final AppInfo imageSource;
    public final IconSet placeholder;
    public final IconSet fallback;
    public final GlobalOptionsViewModel contentScale;
    public final float alpha;
    public final Modifier colorFilter;
    public final Function0 modifier;

    public ImageSurfaceLambda(
            AppInfo imageSource,
            IconSet placeholder,
            IconSet fallback,
            GlobalOptionsViewModel contentScale,
            float alpha,
            Modifier colorFilter,
            Function0 onClick,
            int changed) {
        this.imageSource = imageSource;
        this.placeholder = placeholder;
        this.fallback = fallback;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.modifier = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The mask is always 1, so the captured constructor changed value is not used.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AppInfo preview = this.imageSource;
        IconSet uri = this.placeholder;
        IconSet drawable1 = this.fallback;
        GlobalOptionsViewModel drawable2 = this.contentScale;
        Modifier scale = this.colorFilter;
        Function0 alpha = this.modifier;
        // The Function0 named alpha here is the captured onClick, and this.alpha is the float;
        // swapping them would not compile only by luck of types.
        ImageEditorUi.ShowImageItem(preview, uri, drawable1, drawable2, this.alpha, scale, alpha, composer, $changed);
        return Unit.INSTANCE;
    }
}
