/*
 * Zero-argument action that calls the stored callback with the stored int, boxed as an Integer,
 * and returns Unit. All three kinds run the same call, so kind does not change behaviour.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final /* synthetic */ int kind;
    public final Function1 callback;
    public final int value;

    /**
     * The argument order differs from the fields: the first int is the value passed to the
     * callback, and the second becomes kind.
     */
    public /* synthetic */ IntCallbackAction(int i2, int i3, Function1 function1) {
        this.kind = i3;
        this.callback = function1;
        this.value = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
