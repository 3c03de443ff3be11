/*
 * Handles a tap by giving haptic feedback on the view. It then either runs a fallback callback, or
 * starts a coroutine that processes the current icon for the given app. The icon, suggestion and
 * text are read from state at tap time, and a fourth state is set to true. Everything is then
 * handed to a ResultHandlerLambda launched in the captured coroutine scope.
 */
package app.ui2;

import android.view.View;
import app.dao.IconSuggestion;
import app.drawable.Icon;
import app.launcher.AppInfo;
import app.main.MainViewModel2;
import app.main.SuggestionViewModel;

public final class LaunchOnTapAction implements kotlin.jvm.functions.Function0 {
    public final View f$0;
    public final AppInfo f$1;
    public final kotlin.jvm.functions.Function0 f$2;
    public final kotlinx.coroutines.CoroutineScope f$3;
    public final androidx.compose.runtime.MutableState f$4;
    public final androidx.compose.runtime.MutableState f$5;
    public final androidx.compose.runtime.MutableState f$6;
    public final androidx.compose.runtime.MutableState f$7;
    public final MainViewModel2 f$8;
    public final long f$9;
    public final String f$10;
    public final String f$11;
    public final String f$12;
    public final SuggestionViewModel f$13;
    public final MessageSender f$14;

    /**
     * Parameters arrive in a different order from the fields; for example, the long j is stored in
     * f$9 and the view in f$0.
     */
    public LaunchOnTapAction(long j, kotlinx.coroutines.CoroutineScope coroutineScope, MainViewModel2 mainViewModel2, SuggestionViewModel suggestionViewModel, AppInfo appInfo, MessageSender messageSender, View view, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, String str, String str2, String str3, kotlin.jvm.functions.Function0 function0) {
        this.f$0 = view;
        this.f$1 = appInfo;
        this.f$2 = function0;
        this.f$3 = coroutineScope;
        this.f$4 = mutableState;
        this.f$5 = mutableState2;
        this.f$6 = mutableState3;
        this.f$7 = mutableState4;
        this.f$8 = mainViewModel2;
        this.f$9 = j;
        this.f$14 = messageSender;
        this.f$10 = str;
        this.f$11 = str2;
        this.f$12 = str3;
        this.f$13 = suggestionViewModel;
    }

    @Override
    public final Object invoke() {
        AppComponents.performHapticFeedback(this.f$0);
        Icon icon = (Icon) this.f$4.getValue();
        kotlin.jvm.functions.Function0 onFallback = this.f$2;
        AppInfo appInfo = this.f$1;
        // Without a current icon or an app, the fallback runs at once, no coroutine starts and no
        // state is written.
        if (icon == null || appInfo == null) {
            onFallback.invoke();
        } else {
            IconSuggestion iconSuggestion = (IconSuggestion) this.f$5.getValue();
            // The suggestion's rule id is boxed, and it stays null when no suggestion is stored.
            Long boxLong = iconSuggestion != null ? Long.valueOf(iconSuggestion.getRuleId()) : null;
            String str = (String) this.f$6.getValue();
            androidx.compose.runtime.MutableState mutableState = this.f$7;
            // The fourth state is set to true before the launch, and the same state object is
            // passed to the handler.
            mutableState.setValue(Boolean.TRUE);
            String str2 = this.f$10;
            // The handler also receives the fallback, the message sender, the three captured
            // strings and the suggestion view model.
            ResultHandlerLambda resultHandlerLambda = new ResultHandlerLambda(this.f$8, this.f$9, appInfo, icon, str, boxLong, this.f$14, str2, onFallback, this.f$11, this.f$12, this.f$13, mutableState);
            // Launch uses an empty extra context and the default start, so the coroutine runs on
            // the scope's own context and this call returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(this.f$3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, resultHandlerLambda);
        }
        return kotlin.Unit.INSTANCE;
    }
}
