/*
 * A no-argument action that clears the pending state to null, sets the toggle to false through
 * TypefaceCreator.updateToggle, and then stores the captured profile as the current profile. Id 0
 * and every other id run exactly these steps in the same order, so id does not change the outcome.
 */
package app.ui2;

import app.typeface.creator.TypefaceCreator;
import app.core.base.Unit;
import h0.MutableState;
import app.iconpack2.Profile;
import r5.Function0;

public final class ResetStateFunction implements Function0 {

    public final int id;
    public final Profile profile;
    public final MutableState pendingState;
    public final MutableState toggleState;
    public final MutableState profileState;

    public ResetStateFunction(Profile profile, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.id = i;
        this.profile = profile;
        this.pendingState = mutableState;
        this.toggleState = mutableState2;
        this.profileState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.pendingState.setValue(null);
                TypefaceCreator.updateToggle(this.toggleState, false);
                // The profile is written last, after pending has been cleared and the toggle
                // turned off.
                this.profileState.setValue(this.profile);
                return Unit.INSTANCE;
            default:
                this.pendingState.setValue(null);
                TypefaceCreator.updateToggle(this.toggleState, false);
                this.profileState.setValue(this.profile);
                return Unit.INSTANCE;
        }
    }
}
