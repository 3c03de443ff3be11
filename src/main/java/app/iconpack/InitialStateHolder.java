/*
 * Holds one Compose MutableState that uses structural equality. Kind 1 starts the state at false,
 * and any other kind starts it at null. Writing a value equal to the current one therefore does
 * not count as a change.
 */
package app.iconpack;

public final class InitialStateHolder {
    public final androidx.compose.runtime.MutableState $initial$delegate;

    public InitialStateHolder(int kind) {
        switch (kind) {
            case 1:
                $initial$delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                return;
            default:
                $initial$delegate = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                return;
        }
    }
}
