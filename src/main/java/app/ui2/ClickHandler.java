/*
 * Runs one of three click actions picked by kind, reading and resetting Compose MutableState
 * holders at the moment of the click. Kinds 0 and 1 come from the first constructor. They pass a
 * pending Long from flag to MainViewModel2.scheduleCheck, create a profile from three text states
 * when pending is true, and then clear flag and pending. Kind 2 is set only by the second
 * constructor. It either raises flag when a rule exists or asks SuggestionViewModel.refresh to
 * store a rule for the app's component. Fields are typed Object and cast per kind, so each branch
 * works only with the objects its own constructor stored.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.launcher.AppInfo;
import app.dao.AppComponent;
import app.dao.RuleWithDetails;
import app.main.MainViewModel2;
import app.main.SuggestionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final Object callback;
    /**
     * Holds a Long in kinds 0 and 1 and is cleared to null after each click; in kind 2 it is only
     * ever set to Boolean.TRUE.
     */
    public final MutableState flag;
    public final Object host;
    public final Object message;
    public final Object owner;
    public final Object pending;
    public final Object title;
    public final int kind;

    public ClickHandler(int kind, MainViewModel2 mainViewModel2, MutableState flag, MutableState pending, MutableState title, MutableState owner, MutableState message, MutableState callback) {
        this.kind = kind;
        this.host = mainViewModel2;
        this.flag = flag;
        this.pending = pending;
        this.title = title;
        this.owner = owner;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 differ only in the boolean passed to scheduleCheck and createProfile: true
        // for kind 0, false for kind 1.
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.flag;
                Long l = (Long) mutableState.getValue();
                MainViewModel2 mainViewModel2 = (MainViewModel2) this.host;
                if (l != null) {
                    long value = l.longValue();
                    mainViewModel2.scheduleCheck(true, value);
                }
                // pending is unboxed without a null check, so it must hold a Boolean; when it is
                // true, callback is set to false after the profile is made.
                if (((Boolean) ((MutableState) this.pending).getValue()).booleanValue()) {
                    mainViewModel2.createProfile((String) ((MutableState) this.title).getValue(), (String) ((MutableState) this.owner).getValue(), (String) ((MutableState) this.message).getValue(), true);
                    ((MutableState) this.callback).setValue(Boolean.FALSE);
                }
                // Both resets run whether or not a check or profile ran; e.g. flag 42 with pending
                // false gives scheduleCheck(true, 42), then flag null, so a second click with no
                // new input calls nothing.
                mutableState.setValue(null);
                ((MutableState) this.pending).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.flag;
                Long l2 = (Long) mutableState2.getValue();
                MainViewModel2 mainViewModel22 = (MainViewModel2) this.host;
                if (l2 != null) {
                    long value2 = l2.longValue();
                    mainViewModel22.scheduleCheck(false, value2);
                }
                if (((Boolean) ((MutableState) this.pending).getValue()).booleanValue()) {
                    mainViewModel22.createProfile((String) ((MutableState) this.title).getValue(), (String) ((MutableState) this.owner).getValue(), (String) ((MutableState) this.message).getValue(), false);
                    ((MutableState) this.callback).setValue(Boolean.FALSE);
                }
                mutableState2.setValue(null);
                ((MutableState) this.pending).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // A non-null rule only raises flag; the refresh path runs only when no rule was
                // supplied.
                if (((RuleWithDetails) this.host) != null) {
                    this.flag.setValue(Boolean.TRUE);
                } else {
                    AppInfo appInfo = (AppInfo) this.title;
                    SuggestionViewModel suggestions = (SuggestionViewModel) this.pending;
                    // Once the rule is stored, the message is shown and the callback runs; loading is cleared, as refresh leaves it to its caller.
                    suggestions.refresh(null, java.util.Collections.singletonList(new AppComponent(appInfo.getPackageName(), appInfo.getClassName())), true, java.util.Collections.emptyList(), () -> {
                        suggestions.setLoading(false);
                        ((MessageSender) this.owner).send((String) this.message);
                        ((Function0) this.callback).invoke();
                        return Boolean.TRUE;
                    });
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets kind 2, placing the rule, view model and app info in host, pending and title, so
     * these fields mean something different from the first constructor.
     */
    public ClickHandler(RuleWithDetails ruleWithDetails, SuggestionViewModel suggestionViewModel, AppInfo appInfo, MutableState flag, MessageSender messageSender, String message, Function0 callback) {
        this.kind = 2;
        this.host = ruleWithDetails;
        this.pending = suggestionViewModel;
        this.title = appInfo;
        this.flag = flag;
        this.owner = messageSender;
        this.message = message;
        this.callback = callback;
    }
}
