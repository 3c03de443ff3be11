/*
 * Supplies a no-argument callback that passes a fixed value, chosen by kind, to a stored
 * one-argument callback and then returns a fixed result.
 */
package app.ui2;

public final class ActionCallback3 implements r5.a_2 {
    public final int kind;
    public final r5.c_2 callback;

    public ActionCallback3(int i, r5.c_2 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        SelectionState selectionState;
        // Kinds 0 and 1 pass an empty string, 2 a new SelectionState, and 3 and 4 pass false. Any
        // other kind, including a negative one, passes true. Kinds 0 to 3 return e5.s_2.a, and the
        // rest return Boolean.TRUE.
        switch (this.kind) {
            case 0:
                this.callback.invoke("");
                return e5.s_2.a;
            case 1:
                this.callback.invoke("");
                return e5.s_2.a;
            case 2:
                selectionState = new SelectionState();
                this.callback.invoke(selectionState);
                return e5.s_2.a;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return e5.s_2.a;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return Boolean.TRUE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return Boolean.TRUE;
        }
    }
}
