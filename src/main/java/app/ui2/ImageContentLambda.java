/*
 * Hands a stored bitmap, item list, click handlers, two flags and a tint to ImageGridKt.ImageGrid,
 * together with the first call argument.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import app.grid.ImageGridKt;

public final class ImageContentLambda implements r5.e_2 {
    public final Bitmap bitmap;
    public final List items;

    public final r5.c_2 onClick;

    public final boolean enabled;

    public final boolean selected;

    public final int tint;

    public final r5.a_2 onLongClick;

    public final int changedBits;
    public final int defaultBits;

    public ImageContentLambda(
            Bitmap bitmap, List items, r5.c_2 onClick, boolean enabled,
            boolean selected, int tint, r5.a_2 onLongClick,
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
        h0.s_2 f = (h0.s_2) a;
        ((Integer) b).intValue();
        h0.s_2 comp = f;
        // The stored changedBits get bit 1 set before going through h0.b_2.J; for example, 8
        // becomes 9. defaultBits is passed unchanged as the final argument.
        int changed = changedBits | 1;
        r5.a_2 cb = onLongClick;
        ImageGridKt.ImageGrid(
                bitmap, items, onClick, enabled, selected, tint, cb,
                comp,
                h0.b_2.J(changed),
                defaultBits
        );
        return e5.s_2.a;
    }
}
