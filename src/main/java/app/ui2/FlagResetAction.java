/*
 * Writes a fixed value into one captured state holder when invoked. The class id given at
 * construction picks the value: false, true or null, or a call into TypefaceCreator for ids 7 and
 * 8. Many ids lead to the same write, and the state object is shared with whoever built the
 * action. Every branch returns the Unit singleton.
 */
package app.ui2;

import app.typeface.creator.TypefaceCreator;
import app.core.base.Unit;

public final class FlagResetAction implements r5.Function0 {
    public final h0.MutableState f$0;
    public final int $r8$classId;

    /**
     * The id is stored without a range check, so any id outside 0 to 28 reaches the default
     * branch.
     */
    public FlagResetAction(h0.MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
    }

    @Override
    public final Object invoke() {
        // Unit and the state are read once before the switch, so each branch only performs its
        // write.
        Unit unit = Unit.INSTANCE;
        h0.MutableState mutableState = this.f$0;
        // Ids 0, 1, 12 to 14, 16 and 18 to 23 write false. Ids 11, 15, 17 and 24 to 28 write true.
        // Ids 2 to 6, 9 and 10 write null.
        switch (this.$r8$classId) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // These null-writing ids need a holder that accepts null, not just a boolean.
                mutableState.setValue(null);
                return unit;
            case 3:
                // the value is read but not used
                float base = Dimens.base;
                mutableState.setValue(null);
                return unit;
            case 4:
                mutableState.setValue(null);
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                // Ids 7 and 8 hand the state to TypefaceCreator rather than writing it directly,
                // passing true and false respectively.
                TypefaceCreator.updateToggle(mutableState, true);
                return unit;
            case 8:
                TypefaceCreator.updateFlag(mutableState, false);
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            // Negative ids and ids of 29 or more all land here and write true.
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
