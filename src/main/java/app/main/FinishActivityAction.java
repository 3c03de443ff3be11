/*
 * Wraps an activity as a Kotlin no-argument function whose call finishes that activity and returns
 * Unit, so Kotlin code can take it as a plain callback.
 */
package app.main;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Back action of a screen that is its activity's only content: it finishes the activity.
 */
public final class FinishActivityAction implements Function0 {
    public final Activity activity;

    public FinishActivityAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
