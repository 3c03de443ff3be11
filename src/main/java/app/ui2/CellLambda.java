/*
 * Captures the arguments of one AppCache.CellList call and replays them each time the function is
 * invoked with an h0.s_2 value and an Integer.
 */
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
    public final p0.d_2 key;
    public final int cellFlags;

    public CellLambda(List cells, int count, p0.d_2 key, int cellFlags) {
        this.cells = cells;
        this.count = count;
        this.key = key;
        this.cellFlags = cellFlags;
    }

        @Override
    public final Object invoke(Object composer, Object retval) {
        h0.s_2 wrapper = (h0.s_2) composer;
        ((Integer) retval).getClass();
        // cellFlags with bit 0 set goes through h0.b_2.J; for example, 6 becomes 7 before that
        // call.
        int i = h0.b_2.J(cellFlags | 1);

        AppCache.CellList(cells, count, key, wrapper, i);

        return Unit.INSTANCE;
    }
}
