/*
 * Copies two values in the opposite direction to WriteDefaultSettings. KEY_E is read as an int,
 * with DEFAULT_MODE's ordinal as the third argument, and written to KEY_A. KEY_F is read as a
 * string and written to KEY_D. The source is the captured settings, and the destination is the
 * target that create stores.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteProfileFlags extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object target;

    public final androidx.datastore.preferences.core.MutablePreferences settings;

    public WriteProfileFlags(androidx.datastore.preferences.core.MutablePreferences settings, Continuation completion) {
        super(2, completion);
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteProfileFlags profileFlags = new WriteProfileFlags(settings, continuation);
        profileFlags.target = obj;
        return profileFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteProfileFlags profileFlags = (WriteProfileFlags) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        profileFlags.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences settings = (androidx.datastore.preferences.core.MutablePreferences) target;
        // key_a is the destination here. The int comes from KEY_E of the captured snapshot.
        androidx.datastore.preferences.core.Preferences.Key key_a = AppSettings.KEY_A;
        settings.set(key_a, new Integer(AppSettings.getInt(this.settings, AppSettings.KEY_E, AppSettings.DEFAULT_MODE.ordinal())));
        // KEY_F is read as a string and written under KEY_D, which reverses the pair that
        // WriteDefaultSettings writes.
        settings.set(AppSettings.KEY_D, AppSettings.getString(this.settings, AppSettings.KEY_F));
        return Unit.INSTANCE;
    }
}
