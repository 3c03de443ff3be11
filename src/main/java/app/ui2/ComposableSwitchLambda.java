package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import app.launcher.AppInfo;
import app.ui3.ScaffoldLayout;

/**
 * Two-argument callback that re-invokes one of four composables, picked by mode, with the captured
 * arguments. Each mode reads first, second and callback as a different type, so the constructor
 * used must match the mode.
 */
public final class ComposableSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object first;

    public final Object second;

    public final boolean flag;

    public final kotlin.Function callback;

    public final int changedBits;

    public ComposableSwitchLambda(Object f, Object s, boolean fl, kotlin.Function c, int bits, int mode) {
        this.mode = mode;
        this.first = f;
        this.second = s;
        this.flag = fl;
        this.callback = c;
        this.changedBits = bits;
    }

    /**
     * This constructor always sets mode 2, the IconPackSheets branch. second holds an kotlin.jvm.functions.Function0 here,
     * not an AppInfo.
     */
    public ComposableSwitchLambda(List f, boolean fl, kotlin.jvm.functions.Function0 c, kotlin.jvm.functions.Function0 s, int bits) {
        this.mode = 2;
        this.first = f;
        this.flag = fl;
        this.callback = c;
        this.second = s;
        this.changedBits = bits;
    }

    /**
     * This constructor always sets mode 3, which falls to the default ScaffoldLayout branch.
     */
    public ComposableSwitchLambda(boolean fl, kotlin.jvm.functions.Function1 f, androidx.compose.ui.Modifier s, androidx.compose.runtime.internal.ComposableLambdaImpl c, int bits) {
        this.mode = 3;
        this.flag = fl;
        this.first = f;
        this.second = s;
        this.callback = c;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                // The low bit is forced on before the changed bits are passed through h0.b_2.J to
                // the callee.
                int changed = changedBits | 1;
                Object cb = callback;
                AppsScreenKt.iconPackSheet(
                    (List) first,
                    (AppInfo) second,
                    flag, (kotlin.jvm.functions.Function0) cb,
                    comp,
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed)
                );
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                int changed = changedBits | 1;
                Object cb = callback;
                ShapePaths.drawShapePaths((EditorStateHolder) this.first, (Bitmap) this.second, this.flag, (kotlin.jvm.functions.Function2) cb, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                int changed = changedBits | 1;
                Object cb = callback;
                IconPackSheets.IconPackSheet((List) this.first, this.flag, (kotlin.jvm.functions.Function0) cb, (kotlin.jvm.functions.Function0) second, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer f = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                androidx.compose.runtime.Composer comp = f;
                int changed = changedBits | 1;

                androidx.compose.runtime.internal.ComposableLambdaImpl cb = (androidx.compose.runtime.internal.ComposableLambdaImpl) callback;
                ScaffoldLayout.Layout(this.flag, (kotlin.jvm.functions.Function1) this.first, (androidx.compose.ui.Modifier) second, cb, comp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
