package app.ui2;

import kotlin.Unit;
import app.iconpack2.ImageEditType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes editPanel with the captured arguments.
 */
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The original flags are sent again with bit 1 set, so the panel is forced to update on
        // this call.
        PresetComposables.editPanel(this.editor, this.editType, this.value, this.content, this.onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
