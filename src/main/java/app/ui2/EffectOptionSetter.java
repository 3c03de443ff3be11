/*
 * Toggles which effect option name a text state holds. Ids 0, 1 and 2 stand for SHAPE, SCALE and
 * OUTLINE, and any other id stands for COLORIZE. Each one is compared with the selection captured
 * when the setter was built.
 */
package app.ui2;

public final class EffectOptionSetter implements kotlin.jvm.functions.Function0 {
    public final EffectOption f$0;
    public final androidx.compose.runtime.MutableState f$1;
    public final int $r8$classId;

    /**
     * The id is the last parameter but is stored first; it alone picks the switch branch.
     */
    public EffectOptionSetter(EffectOption effectOption, androidx.compose.runtime.MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = effectOption;
        this.f$1 = mutableState;
    }

    // An option that is already selected is cleared, any other one is stored by its name.
    @Override
    public final Object invoke() {
        // Example: with id 1 and a captured SCALE selection, the state becomes the empty string.
        // With a captured SHAPE selection, it becomes "SCALE".
        switch (this.$r8$classId) {
            case 0:
                // The selection is a final field, so a change to the chosen option after
                // construction does not affect this comparison.
                EffectOption selected = this.f$0;
                EffectOption effectOption = EffectOption.SHAPE;
                this.f$1.setValue(selected == effectOption ? "" : "SHAPE");
                return kotlin.Unit.INSTANCE;
            case 1:
                EffectOption selected2 = this.f$0;
                EffectOption effectOption2 = EffectOption.SCALE;
                this.f$1.setValue(selected2 == effectOption2 ? "" : "SCALE");
                return kotlin.Unit.INSTANCE;
            case 2:
                EffectOption selected3 = this.f$0;
                EffectOption effectOption3 = EffectOption.OUTLINE;
                this.f$1.setValue(selected3 == effectOption3 ? "" : "OUTLINE");
                return kotlin.Unit.INSTANCE;
            default:
                EffectOption selected4 = this.f$0;
                EffectOption effectOption4 = EffectOption.COLORIZE;
                this.f$1.setValue(selected4 == effectOption4 ? "" : "COLORIZE");
                return kotlin.Unit.INSTANCE;
        }
    }
}
