/*
 * Wraps one of two no-argument actions, and the constructor used fixes which one through
 * $r8$classId. With id 0 it either runs interactionSource or, when the flag is false, sends the
 * stored string through the MessageSender held in style. With id 1 it builds and returns a new
 * SheetState from the captured flag, the two callbacks, the initial SheetValue and the content
 * function.
 */
package app.ui2;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionCallback implements Function0 {
    public final int $r8$classId;
    public final boolean bringIntoViewRequester;
    public final Function0 interactionSource;
    public final Object modifier;
    public final Object style;
    /**
     * Only the second constructor sets this field. With id 0 it stays null, and invoke never reads
     * it on that path.
     */
    public Function0 secondaryAction;

    public ActionCallback(boolean bringIntoViewRequester, Function0 interactionSource, String modifierName, MessageSender style) {
        this.$r8$classId = 0;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.interactionSource = interactionSource;
        this.modifier = modifierName;
        this.style = style;
    }

    public ActionCallback(boolean bringIntoViewRequester, Function0 interactionSource, Function0 secondaryAction, SheetValue sheetValue, Function1 content) {
        this.$r8$classId = 1;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.interactionSource = interactionSource;
        this.secondaryAction = secondaryAction;
        this.modifier = sheetValue;
        this.style = content;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                if (this.bringIntoViewRequester) {
                    this.interactionSource.invoke();
                } else {
                    String launchEvent = (String) this.modifier;
                    // A null string means nothing is sent, and the call still returns Unit.
                    if (launchEvent != null) {
                        ((MessageSender) this.style).send(launchEvent);
                    }
                }
                return Unit.INSTANCE;
            default:
                SheetValue sheetValue = (SheetValue) this.modifier;
                Function1 value = (Function1) this.style;
                // Each call returns a fresh SheetState, and its final argument is always false.
                return new SheetState(this.bringIntoViewRequester, this.interactionSource, this.secondaryAction, sheetValue, value, false);
        }
    }
}
