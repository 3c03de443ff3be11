/*
 * Wraps one call to PresetComposables.editPanel in a two-argument function. The captured editor,
 * edit type, value, content and dismiss callback are passed straight through, and the composer
 * comes from the first argument.
 */
package app.ui2;

import app.core.base.Unit;
import app.iconpack2.ImageEditType;
import r5.Function0;
import r5.Function2;

public final class ComposeWrapperFunction implements Function2 {

    public final EditorStateHolder editor;
    public final ImageEditType editType;
    public final long value;
    public final Function2 content;
    public final Function0 onDismiss;
    public final int flags;

    public ComposeWrapperFunction(EditorStateHolder editorStateHolder, ImageEditType imageEditType, long j, Function2 function2, Function0 function0, int i) {
        this.editor = editorStateHolder;
        this.editType = imageEditType;
        this.value = j;
        this.content = function2;
        this.onDismiss = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Number) obj2).intValue();
        // flags is ORed with 1 before it goes into h0.b_2.J, so the low bit is always set; for
        // example, flags 6 becomes 7.
        PresetComposables.editPanel(this.editor, this.editType, this.value, this.content, this.onDismiss, composer, h0.b_2.J(this.flags | 1));
        return Unit.INSTANCE;
    }
}
