package app.ui2;

import java.util.List;

import app.cells.AppCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the cell list composable with the captured arguments.
 */
public final class CellLambda implements Function2 {
    public final List cells;
    public final int count;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl key;
    public final int cellFlags;

    /**
     * count and key are passed straight to CellList on every invoke.
     */
    public CellLambda(List cells, int count, androidx.compose.runtime.internal.ComposableLambdaImpl key, int cellFlags) {
        this.cells = cells;
        this.count = count;
        this.key = key;
        this.cellFlags = cellFlags;
    }

        @Override
    public final Object invoke(Object composer, Object retval) {
        androidx.compose.runtime.Composer wrapper = (androidx.compose.runtime.Composer) composer;
        ((Integer) retval).getClass();
        // For example, cellFlags 2 gives J(3).
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(cellFlags | 1);

        // CellList receives the wrapper composer cast from the first argument.
        AppCache.CellList(cells, count, key, wrapper, i);

        return Unit.INSTANCE;
    }
}
