/*
 * No-argument callback that clears the flag and value states once the suggestion view model is no
 * longer loading. Every kind runs the same steps.
 */
package app.ui2;

import app.main.SuggestionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOnDismiss implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState flagState;
    public final SuggestionViewModel state;
    public final androidx.compose.runtime.MutableState valueState;

    public ResetOnDismiss(SuggestionViewModel suggestionViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.kind = i;
        this.state = suggestionViewModel;
        this.flagState = mutableState;
        this.valueState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // While isLoading is true nothing changes, so the call has no effect during a
                // load. Otherwise the flag becomes false and the value becomes null, and a
                // repeated call just writes the same values again.
                if (!this.state.isLoading()) {
                    this.flagState.setValue(Boolean.FALSE);
                    this.valueState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                if (!this.state.isLoading()) {
                    this.flagState.setValue(Boolean.FALSE);
                    this.valueState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
