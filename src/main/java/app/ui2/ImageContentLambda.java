package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import app.grid.ImageGridKt;

/**
 * Callback that forwards all captured fields to ImageGridKt.ImageGrid. It sets the low changed
 * bit, and passes defaultBits through unchanged.
 */
public final class ImageContentLambda implements kotlin.jvm.functions.Function2 {
    public final Bitmap bitmap;
    public final List items;

    public final kotlin.jvm.functions.Function1 onClick;

    public final boolean enabled;

    public final boolean selected;

    public final int tint;

    public final kotlin.jvm.functions.Function0 onLongClick;

    public final int changedBits;
    public final int defaultBits;

    public ImageContentLambda(
            Bitmap bitmap, List items, kotlin.jvm.functions.Function1 onClick, boolean enabled,
            boolean selected, int tint, kotlin.jvm.functions.Function0 onLongClick,
            int changedBits, int defaultBits) {
        this.bitmap = bitmap;
        this.items = items;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.tint = tint;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
        ((Integer) b).intValue();
        androidx.compose.runtime.Composer comp = f;
        int changed = changedBits | 1;
        kotlin.jvm.functions.Function0 cb = onLongClick;
        ImageGridKt.ImageGrid(
                bitmap, items, onClick, enabled, selected, tint, cb,
                comp,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed),
                defaultBits
        );
        return kotlin.Unit.INSTANCE;
    }
}
