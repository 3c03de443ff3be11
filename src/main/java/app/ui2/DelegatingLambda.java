package app.ui2;

import app.gradient.ImageEditorUi;
import app.launcher.AppInfo;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Restarts ShowCard with the captured arguments.
 */
public final class DelegatingLambda implements Function2 {
    public final AppInfo source;
    public final boolean visible;
    public final float weight;
    public final Modifier shape;
    public final Function0 onClick;
    public final ComposableLambda style;
    public final int flags;

    public DelegatingLambda(
            AppInfo source,
            boolean visible,
            float weight,
            Modifier shape,
            Function0 onClick,
            ComposableLambda style,
            int flags) {
        this.source = source;
        this.visible = visible;
        this.weight = weight;
        this.shape = shape;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // flags OR 1 forces the restarted ShowCard to run.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambda height = this.style;
        // The ComposableLambda named style is passed in the height position of this call.
        ImageEditorUi.ShowCard(this.source, this.visible, this.weight, this.shape, this.onClick, height, composer, $changed);
        return Unit.INSTANCE;
    }
}
