/*
 * A no-argument factory that turns the captured int into Compose state chosen by id: ids 0 and 1
 * return a mutable int state, id 2 a mutable String state, and any other id a ScrollState.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {

    public final int id;
    public final int value;

    public StateFactory(int i, int i2) {
        this.id = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(this.value);
            case 1:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(this.value);
            case 2:
                // The state holds the decimal text under structural equality; for example, value
                // 42 gives a state holding "42".
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(String.valueOf(this.value), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                // The captured int is the scroll state's initial position.
                return new androidx.compose.foundation.ScrollState(this.value);
        }
    }
}
