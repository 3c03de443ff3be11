/*
 * Copies two values from one preferences snapshot into another as a two-argument suspend lambda.
 * The source is captured as settings, and the destination arrives as target through create. KEY_A
 * is read as an int, with DEFAULT_MODE's ordinal as the third argument to getInt, and stored under
 * KEY_E. KEY_D is read as a string and stored under KEY_F.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteDefaultSettings extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The destination preferences. create sets this field and invokeSuspend casts it, so create
     * must have run before invokeSuspend.
     */
    public Object target;

    public final androidx.datastore.preferences.core.MutablePreferences settings;

    public WriteDefaultSettings(androidx.datastore.preferences.core.MutablePreferences settings, Continuation completion) {
        super(2, completion);
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteDefaultSettings writeDefaultSettings = new WriteDefaultSettings(settings, continuation);
        writeDefaultSettings.target = obj;
        return writeDefaultSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteDefaultSettings writeDefaultSettings = (WriteDefaultSettings) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        writeDefaultSettings.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences settings = (androidx.datastore.preferences.core.MutablePreferences) target;
        androidx.datastore.preferences.core.Preferences.Key key_a = AppSettings.KEY_A;
        // Reads from the captured snapshot in this.settings, not from target, which is the local
        // settings being written.
        settings.set(AppSettings.KEY_E, new Integer(AppSettings.getInt(this.settings, key_a, AppSettings.DEFAULT_MODE.ordinal())));
        settings.set(AppSettings.KEY_F, AppSettings.getString(this.settings, AppSettings.KEY_D));
        return Unit.INSTANCE;
    }
}
