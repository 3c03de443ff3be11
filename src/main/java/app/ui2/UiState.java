/*
 * Groups seven snapshot-backed MutableState values for one screen: an item list, a zoom factor,
 * expanded and visible flags, a selection, an error and a loaded flag. Each one uses structural
 * equality, so writing a value equal to the current one does not count as a change.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import java.util.List;

public final class UiState {
    public final MutableState items = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * zoom starts at 1.0, expanded at TRUE and visible at FALSE.
     */
    public final MutableState zoom = SnapshotStateKt.mutableStateOf(Float.valueOf(1.0f), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState expanded = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * selection and errorState both start as null.
     */
    public final MutableState selection = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState errorState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    // Set once the path editor has collected the vector's paths into items.
    public final MutableState<Boolean> loaded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final List getItems() {
        // The cast assumes only Lists are ever written to items; any other value makes this getter
        // throw.
        return (List) this.items.getValue();
    }

    public final Pair getSelection() {
        // Returns null until a Pair is stored; any other stored type makes the cast throw.
        return (Pair) this.selection.getValue();
    }
}
