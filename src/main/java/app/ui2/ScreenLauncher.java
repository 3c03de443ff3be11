/*
 * Holds twenty values and, when invoked with a composer, passes seventeen of them in declaration
 * order to SliderMath.render, followed by the composer and three ints derived from mode, tint and
 * flags; the second argument is never read and e5.s_2.a is returned.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.iconpack2.IconPackType;
import app.iconpack2.ImageEditType;
import java.util.List;

public final class ScreenLauncher implements r5.e_2 {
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
    public final r5.c_2 onClick;
    public final r5.c_2 onLongClick;
    public final r5.c_2 onDismiss;
    public final r5.c_2 onAction;
    public final r5.c_2 onDone;
    public final int mode;
    public final int tint;
    public final int flags;

    public ScreenLauncher(IconPackType source, ImageEditType config, long timeoutMs, boolean animated, boolean visible, EditorStateHolder overlay, Bitmap topBitmap, boolean hasShadow, Bitmap bottomBitmap, ModifierPreviews style, SettingsHolder theme, List items, r5.c_2 onClick, r5.c_2 onLongClick, r5.c_2 onDismiss, r5.c_2 onAction, r5.c_2 onDone, int mode, int tint, int flags) {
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
        h0.s_2 composer = (h0.s_2) obj;
        // The lowest bit of mode is set before h0.b_2.J sees it: mode 4 becomes 5, while mode 5
        // stays 5.
        int changedFlags = h0.b_2.J(this.mode | 1);
        // tint goes to h0.b_2.J as is, without the bit that is added to mode.
        int defaultFlags = h0.b_2.J(this.tint);
        // flags is passed raw as the last argument; the seventeen stored values must stay in the
        // parameter order of SliderMath.render, since several share a type (five callbacks, two
        // bitmaps, several booleans) and a swap would still compile.
        SliderMath.render(this.source, this.config, this.timeoutMs, this.animated, this.visible, this.overlay, this.topBitmap, this.hasShadow, this.bottomBitmap, this.style, this.theme, this.items, this.onClick, this.onLongClick, this.onDismiss, this.onAction, this.onDone, composer, changedFlags, defaultFlags, this.flags);
        return e5.s_2.a;
    }
}
