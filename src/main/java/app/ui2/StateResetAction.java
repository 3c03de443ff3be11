/*
 * Zero-argument action that writes a fixed value into one MutableState, with stateIndex choosing
 * the value. The value may be a new GallerySelection, false, true, null, Unit or a fresh
 * SheetConfig. Any index above 15 instead reads the state and returns it, cast to ResultHolder,
 * without writing.
 */
package app.ui2;

import app.layout.ResultHolder;
import app.ui3.SheetConfig;
import app.ui3.SheetDefaults;
import compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * Cases 1, 2, 4, 7, 10 and 12 write false; cases 3, 5, 6 and 13 write true; cases 8, 9 and 11
     * write null.
     */
    public final /* synthetic */ int stateIndex;
    public final MutableState stateHolder;

    public /* synthetic */ StateResetAction(MutableState mutableState, int i2) {
        this.stateIndex = i2;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.stateHolder;
        switch (this.stateIndex) {
            case 0:
                // A new GallerySelection is created on every call, so each reset stores a distinct
                // instance.
                mutableState.setValue(new GallerySelection());
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 14:
                // Stores the Unit singleton itself as the state value.
                mutableState.setValue(unit);
                return unit;
            case 15:
                ((SheetConfig) mutableState.getValue()).getClass();
                float sheetDefault = SheetDefaults.defaultValue;
                mutableState.setValue(new SheetConfig());
                return unit;
            default:
                // This branch only reads. The state must hold a ResultHolder or null, or the cast
                // throws, and it returns that value rather than Unit.
                return (ResultHolder) mutableState.getValue();
        }
    }
}
