package app.ui2;

import android.graphics.Bitmap;

import app.iconpack2.IconPackType;
import app.iconpack2.ImageEditType;
import java.util.List;

/**
 * Holds every argument for SliderMath.render so the call can be replayed later as a two-argument
 * function; fields are set once and never changed.
 */
public final class ScreenLauncher implements kotlin.jvm.functions.Function2 {
    public final IconPackType source;
    public final ImageEditType config;
    public final long timeoutMs;
    public final boolean animated;
    public final boolean visible;
    public final EditorStateHolder overlay;
    public final Bitmap topBitmap;
    public final boolean hasShadow;
    public final Bitmap bottomBitmap;
    public final ModifierPreviews style;
    public final SettingsHolder theme;
    public final List items;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onDone;
    public final int mode;
    public final int tint;
    public final int flags;

    public ScreenLauncher(IconPackType source, ImageEditType config, long timeoutMs, boolean animated, boolean visible, EditorStateHolder overlay, Bitmap topBitmap, boolean hasShadow, Bitmap bottomBitmap, ModifierPreviews style, SettingsHolder theme, List items, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onLongClick, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function1 onDone, int mode, int tint, int flags) {
        this.source = source;
        this.config = config;
        this.timeoutMs = timeoutMs;
        this.animated = animated;
        this.visible = visible;
        this.overlay = overlay;
        this.topBitmap = topBitmap;
        this.hasShadow = hasShadow;
        this.bottomBitmap = bottomBitmap;
        this.style = style;
        this.theme = theme;
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onDone = onDone;
        this.mode = mode;
        this.tint = tint;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The low bit is forced on before J, so the replayed call always carries it set, whatever
        // mode held; tint goes through J unchanged.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mode | 1);
        int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.tint);
        // Argument order must match SliderMath.render exactly: composer, then the two J results,
        // then flags last and untouched.
        SliderMath.render(this.source, this.config, this.timeoutMs, this.animated, this.visible, this.overlay, this.topBitmap, this.hasShadow, this.bottomBitmap, this.style, this.theme, this.items, this.onClick, this.onLongClick, this.onDismiss, this.onAction, this.onDone, composer, changedFlags, defaultFlags, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
