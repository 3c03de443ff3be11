/*
 * Captures the arguments of one EditorUi.EditorScreen call so that the call can be replayed
 * whenever this two-argument function is invoked.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the editor screen composable with the captured arguments.
 */
public final class BitmapRenderLambda implements Function2 {
    public final EditorStateHolder owner;
    public final List items;
    public final Bitmap bitmap;
    public final boolean visible;
    public final Function2 content;
    public final boolean enabledFlag;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    /**
     * Becomes EditorScreen's last argument after bit 0 is set and the result is passed through
     * h0.b_2.J.
     */
    public final int flags;

    public BitmapRenderLambda(int flags, EditorStateHolder owner, Bitmap bitmap, List items, Function0 onClick,
            Function0 onLongClick, Function0 onDismiss, Function2 content, boolean visible, boolean enabledFlag) {
        this.owner = owner;
        this.items = items;
        this.bitmap = bitmap;
        this.visible = visible;
        this.content = content;
        this.enabledFlag = enabledFlag;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // The first argument is cast to h0.s_2 and passed on. The second must be an Integer or the
        // cast throws, but its value does not affect the call.
        h0.s_2 composer = (h0.s_2) param1;
        ((Integer) param2).intValue();
        // Setting bit 0 turns flags 4 into 5, and flags 5 stay 5, before h0.b_2.J is applied.
        int j = h0.b_2.J(flags | 1);
        EditorUi.EditorScreen(owner, items, bitmap, visible, content, enabledFlag,
                onClick, onLongClick, onDismiss,
                composer, j);
        return Unit.INSTANCE;
    }
}
