/*
 * Collects a flow into a ProduceStateScope, replacing the previous value on each emit. Any kind
 * other than 0 stores each emitted value as it is. Kind 0 reads a WindowLayoutInfo and stores one
 * hardware folding feature picked from its display features.
 */
package app.ui2;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateValueCollector implements FlowCollector {
    public final int kind;
    public final androidx.compose.runtime.ProduceStateScope state;

    public StateValueCollector(androidx.compose.runtime.ProduceStateScope state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        androidx.compose.runtime.ProduceStateScope target;
        androidx.window.layout.FoldingFeature.Orientation orientation;
        switch (this.kind) {
            case 0:
                // stores the first fold feature whose bounds and states match, or null
                Iterator it = ((Iterable) ((androidx.window.layout.WindowLayoutInfo) obj).getDisplayFeatures()).iterator();
                // target is set to state on every pass, so it is assigned on both exits: the end
                // of the list, where obj becomes null, and a match.
                while (true) {
                    boolean hasNext = it.hasNext();
                    target = this.state;
                    if (!hasNext) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof androidx.window.layout.HardwareFoldingFeature) {
                        androidx.window.layout.HardwareFoldingFeature foldFeature = (androidx.window.layout.HardwareFoldingFeature) obj;
                        android.graphics.Rect boundsHolder = foldFeature.getBounds();
                        // Orientation comes from the bounds alone: a 20 by 1000 rect is vertical,
                        // and a square one also counts as vertical because the test is strictly
                        // greater.
                        if (boundsHolder.width() > boundsHolder.height()) {
                            orientation = androidx.window.layout.FoldingFeature.Orientation.HORIZONTAL;
                        } else {
                            orientation = androidx.window.layout.FoldingFeature.Orientation.VERTICAL;
                        }
                        // A vertical hinge matches in any state, while a vertical fold matches
                        // only when half opened; features of other classes are skipped.
                        if (orientation.equals(androidx.window.layout.FoldingFeature.Orientation.VERTICAL) && (foldFeature.getType$window_release().equals(androidx.window.layout.HardwareFoldingFeature.Type.Companion.getHINGE()) || (foldFeature.getType$window_release().equals(androidx.window.layout.HardwareFoldingFeature.Type.Companion.getFOLD()) && foldFeature.getState().equals(androidx.window.layout.FoldingFeature.State.HALF_OPENED)))) {
                            break;
                        }
                    }
                }
                target.setValue(obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
