/*
 * An action that always clears loading and error first. Then, only if the profile's id differs
 * from the stored value, it does one of three things: reports a message, records the id as
 * pending, or schedules a check. The verifying flag is tested before the pending keys, so while
 * the view model is verifying, no id is ever recorded as pending.
 */
package app.ui2;

import app.iconpack2.Profile;
import app.main.MainViewModel2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SyncAction implements Function0 {
    public final Profile stateSnapshot;
    public final long value;
    public final MainViewModel2 viewModel;
    public final MessageSink onError;
    public final String message;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState pending;

    public SyncAction(Profile profile, long j, MainViewModel2 mainViewModel2, MessageSink messageSink, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.stateSnapshot = profile;
        this.value = j;
        this.viewModel = mainViewModel2;
        this.onError = messageSink;
        this.message = str;
        this.loading = mutableState;
        this.error = mutableState2;
        this.pending = mutableState3;
    }

    @Override
    public final Object invoke() {
        // These two resets happen on every call, even when the ids match and nothing else runs.
        this.loading.setValue(Boolean.FALSE);
        this.error.setValue(null);
        Profile profile = this.stateSnapshot;
        long j = this.value;
        long j2 = profile.getId();
        // For example, with value 5 a profile id of 5 stops here, while a profile id of 7 goes on
        // to the three-way choice.
        if (j2 != j) {
            MainViewModel2 mainViewModel2 = this.viewModel;
            // The unboxing assumes isVerifying holds a non-null Boolean; a null value would throw
            // NullPointerException here.
            if (((Boolean) mainViewModel2.isVerifying().getValue()).booleanValue()) {
                this.onError.send(this.message);
            } else if (!mainViewModel2.collectPendingKeys().isEmpty()) {
                // The profile's id is stored here, not the value captured at construction.
                this.pending.setValue(Long.valueOf(j2));
            } else {
                // Reached only when the view model is not verifying and has no pending keys; it
                // passes false and the profile's id.
                mainViewModel2.scheduleCheck(false, j2);
            }
        }
        return Unit.INSTANCE;
    }
}
