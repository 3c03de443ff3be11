/*
 * Passes fourteen stored values, together with the first call argument, to
 * PickerComposables.AppCacheDialog.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.drawable.Icon;
import app.dialog.PickerComposables;
import app.ui3.TextStyle;

public final class ImageCardLambda implements r5.e_2 {
    public final Bitmap bitmap;
    public final String title;

    public final Icon meta;

    public final boolean enabled;

    public final boolean selected;

    public final r5.a_2 onClick;

    public final r5.a_2 onLongClick;

    public final r5.a_2 onMore;

    public final TextStyle shape;

    public final float elevation;

    public final p0.d_2 titleStyle;

    public final p0.d_2 bodyStyle;

    public final r5.a_2 onDismiss;

    public final boolean loading;

    /**
     * Values are stored by position, not by parameter name. The tenth argument goes to elevation,
     * the eleventh and twelfth to titleStyle and bodyStyle, the thirteenth to onDismiss and the
     * fourteenth to loading.
     */
    public ImageCardLambda(
            Bitmap image, String contentDescription, Icon icon,
            boolean enabled, boolean enabled2, r5.a_2 onClick,
            r5.a_2 onLongClick, r5.a_2 onMore, TextStyle shape,
            float scopeInstance, p0.d_2 text, p0.d_2 sheetState,
            r5.a_2 radius, boolean onGenerate, int onDismiss) {
        this.bitmap = image;
        this.title = contentDescription;
        this.meta = icon;
        this.enabled = enabled;
        this.selected = enabled2;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onMore = onMore;
        this.shape = shape;
        this.elevation = scopeInstance;
        this.titleStyle = text;
        this.bodyStyle = sheetState;
        this.onDismiss = radius;
        this.loading = onGenerate;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        h0.s_2 f = (h0.s_2) a;
        ((Integer) b).intValue();
        h0.s_2 comp = f;
        // The value passed through h0.b_2.J is the constant 1 and does not come from any stored
        // field.
        int changed = 1;
        r5.a_2 cb = onDismiss;
        boolean changed1 = loading;
        // Fields are passed in declaration order, so this order must match the parameters
        // AppCacheDialog expects.
        PickerComposables.AppCacheDialog(
                bitmap, title, meta, enabled, selected,
                onClick, onLongClick, onMore,
                shape, elevation, titleStyle, bodyStyle, cb, changed1,
                comp,
                h0.b_2.J(changed)
        );
        return e5.s_2.a;
    }
}
