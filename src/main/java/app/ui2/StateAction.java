/*
 * Maps a fixed kind to one setter call on EditorStateHolder. Kind 0 sets lockAspect true, kinds 1
 * and 2 set showToolbar true and false, kinds 3 and 4 set flipped false and true, and any other
 * kind sets lockAspect false.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final int kind;
    public final EditorStateHolder holder;

    /**
     * The holder comes first and the kind second, the reverse of the field order. Kinds 3 and 4
     * give false then true, the opposite order to kinds 1 and 2.
     */
    public StateAction(EditorStateHolder editorStateHolder, int i) {
        this.kind = i;
        this.holder = editorStateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.holder.setLockAspect(true);
                return Unit.INSTANCE;
            case 1:
                this.holder.setShowToolbar(true);
                return Unit.INSTANCE;
            case 2:
                this.holder.setShowToolbar(false);
                return Unit.INSTANCE;
            case 3:
                this.holder.setFlipped(false);
                return Unit.INSTANCE;
            case 4:
                this.holder.setFlipped(true);
                return Unit.INSTANCE;
            default:
                this.holder.setLockAspect(false);
                return Unit.INSTANCE;
        }
    }
}
