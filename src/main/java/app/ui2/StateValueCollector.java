package app.ui2;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Copies each emitted value into state; only kind 0 filters the value first.
 */
public final class StateValueCollector implements FlowCollector {
    public final int kind;
    public final h0.p0_2 state;

    public StateValueCollector(h0.p0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        h0.p0_2 target;
        J2.b_2 orientation;
        switch (this.kind) {
            case 0:
                // stores the first fold feature whose bounds and states match, or null
                Iterator it = ((Iterable) ((J2.i_2) obj).a).iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    target = this.state;
                    if (!hasNext) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (obj instanceof J2.c_2) {
                        J2.c_2 foldFeature = (J2.c_2) obj;
                        I2.b_2 boundsHolder = foldFeature.a;
                        // A feature counts as vertical only when b() is not greater than a(); if
                        // the two are equal it is treated as vertical.
                        if (boundsHolder.b() > boundsHolder.a()) {
                            orientation = J2.b_2.e;
                        } else {
                            orientation = J2.b_2.d;
                        }
                        // A match needs the vertical orientation and either state i, or state h
                        // together with c equal to g.
                        if (orientation.equals(J2.b_2.d) && (foldFeature.b.equals(J2.b_2.i) || (foldFeature.b.equals(J2.b_2.h) && foldFeature.c.equals(J2.b_2.g)))) {
                            break;
                        }
                    }
                }
                // Null is stored when no item matches or the list is empty, so a feature that was
                // stored earlier gets cleared.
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
