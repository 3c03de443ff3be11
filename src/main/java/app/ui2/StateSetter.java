/*
 * A zero-argument action that writes a fixed value into one MutableState, with the value chosen by
 * index at construction. Most cases write TRUE, FALSE or null and return Unit. Cases 7, 8, 17 and
 * 18 write through AppsScreenKt.setBooleanState instead. Cases 10 and 11 leave the state unchanged
 * and return a new mutableStateOf that holds a ColorizerStyle built from the state's color. A
 * negative index, or any index above 28, takes the default branch and writes FALSE.
 */
package app.ui2;

import android.graphics.Color;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.compose.ValueClasses;
import app.effect2.ColorMode;
import app.effect2.ColorizerStyle;
import app.effect2.GradientType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final MutableState state;
    public final int index;

    /**
     * Each instance holds one index, so every call to invoke makes the same write to the same
     * state.
     */
    public StateSetter(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.index) {
            // Cases 0 and 1 form a pair: index 0 stores Boolean.FALSE and index 1 stores
            // Boolean.TRUE.
            case 0:
                Boolean bool = Boolean.FALSE;
                mutableState.setValue(bool);
                return unit;
            case 1:
                Boolean bool2 = Boolean.TRUE;
                mutableState.setValue(bool2);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                // Cases 7, 8, 17 and 18 pass a primitive boolean to setBooleanState and let it
                // make the write, instead of calling setValue here.
                AppsScreenKt.setBooleanState(mutableState, true);
                return unit;
            case 8:
                AppsScreenKt.setBooleanState(mutableState, false);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                // Cases 10 and 11 return a new state holder instead of the unit value, and require
                // the state to currently hold a Color, or the cast throws.
                return SnapshotStateKt.mutableStateOf(new ColorizerStyle(ColorMode.SINGLE_COLOR, GradientType.LINEAR, ValueClasses.INSTANCE.argb(mutableState.getValue()), CollectionsKt.listOf(Color.BLACK), CollectionsKt.emptyList(), 0.0F, false, false, false, false), SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                // Builds exactly the same style as case 10.
                return SnapshotStateKt.mutableStateOf(new ColorizerStyle(ColorMode.SINGLE_COLOR, GradientType.LINEAR, ValueClasses.INSTANCE.argb(mutableState.getValue()), CollectionsKt.listOf(Color.BLACK), CollectionsKt.emptyList(), 0.0F, false, false, false, false), SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                // Cases 13, 27 and 28 store null, so any code that reads this state must accept
                // null as well as Boolean values.
                mutableState.setValue(null);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                AppsScreenKt.setBooleanState(mutableState, true);
                return unit;
            case 18:
                AppsScreenKt.setBooleanState(mutableState, false);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                // Cases 21 to 23 store TRUE, the same as cases 2 to 4.
                float f = AppsScreenKt.panelWidthDp;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                float f2 = AppsScreenKt.panelWidthDp;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                float f3 = AppsScreenKt.panelWidthDp;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 27:
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(null);
                return unit;
            // Index 29 and every other unmatched value end up here and store FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
