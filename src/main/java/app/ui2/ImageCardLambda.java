package app.ui2;

import android.graphics.Bitmap;

import app.drawable.Icon;
import app.dialog.PickerComposables;
import app.ui3.TextStyle;

/**
 * Callback that forwards the captured fields to PickerComposables.AppCacheDialog. Constructor
 * argument names do not match the fields: enabled2 becomes selected, radius becomes onDismiss and
 * onGenerate becomes loading.
 */
public final class ImageCardLambda implements kotlin.jvm.functions.Function2 {
    public final Bitmap bitmap;
    public final String title;

    public final Icon meta;

    public final boolean enabled;

    public final boolean selected;

    public final kotlin.jvm.functions.Function0 onClick;

    public final kotlin.jvm.functions.Function0 onLongClick;

    public final kotlin.jvm.functions.Function0 onMore;

    public final TextStyle shape;

    public final float elevation;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl titleStyle;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl bodyStyle;

    public final kotlin.jvm.functions.Function0 onDismiss;

    public final boolean loading;

    /**
     * The final int argument is ignored; changed bits are always passed as 1.
     */
    public ImageCardLambda(
            Bitmap image, String contentDescription, Icon icon,
            boolean enabled, boolean enabled2, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onMore, TextStyle shape,
            float scopeInstance, androidx.compose.runtime.internal.ComposableLambdaImpl text, androidx.compose.runtime.internal.ComposableLambdaImpl sheetState,
            kotlin.jvm.functions.Function0 radius, boolean onGenerate, int onDismiss) {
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
        androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
        ((Integer) b).intValue();
        androidx.compose.runtime.Composer comp = f;
        int changed = 1;
        kotlin.jvm.functions.Function0 cb = onDismiss;
        boolean changed1 = loading;
        PickerComposables.AppCacheDialog(
                bitmap, title, meta, enabled, selected,
                onClick, onLongClick, onMore,
                shape, elevation, titleStyle, bodyStyle, cb, changed1,
                comp,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed)
        );
        return kotlin.Unit.INSTANCE;
    }
}
