/*
 * A no-argument factory that wraps the captured String in a new Compose mutable state under
 * structural equality. Every id, 0 through 6 and any other, builds the same kind of state from the
 * same text, so id does not change the result.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class TextLocalFactory implements Function0 {
    public final int id;
    public final String text;

    public TextLocalFactory(String str, int i) {
        this.id = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Structural equality means that assigning a string equal to the current one does
                // not count as a change. Each call returns a new, independent state object.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                // Any id outside 0 to 6 lands here and behaves exactly like the listed cases.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
