/*
 * Click handler that plays haptic feedback on rootView and then starts a ViewInitCoroutine. The
 * coroutine receives the view model, the selection, the data source, the message sink, both
 * strings and the pending state. rootView and scope are used only in this class; every other
 * captured value goes to the coroutine.
 */
package app.ui2;

import android.view.View;

import app.main.GlobalOptionsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ViewInitAction implements Function0 {
    public final View rootView;
    public final CoroutineScope scope;
    public final GlobalOptionsViewModel repository;
    public final PackSelection messageQueue;
    public final c2.b_2 dataSource;
    public final MessageSink callbacks;
    public final String primaryText;
    public final String secondaryText;
    public final h0.a0 pendingState;

    public ViewInitAction(View rootView, CoroutineScope scope, GlobalOptionsViewModel repository, PackSelection messageQueue,
            c2.b_2 dataSource, MessageSink callbacks, String primaryText, String secondaryText, h0.a0 pendingState) {
        this.rootView = rootView;
        this.scope = scope;
        this.repository = repository;
        this.messageQueue = messageQueue;
        this.dataSource = dataSource;
        this.callbacks = callbacks;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        // Feedback is issued first, on the calling thread, before the coroutine object is even
        // created.
        AppComponents.performHapticFeedback(rootView);
        // A fresh coroutine instance is built on every invocation, but the objects it captures are
        // the same ones each time.
        ViewInitCoroutine job = new ViewInitCoroutine(repository, messageQueue, dataSource, callbacks, primaryText, secondaryText, pendingState, null);
        // Runs the work in the given scope
        B5.F_2.v(scope, null, job, 3);
        return Unit.INSTANCE;
    }
}
