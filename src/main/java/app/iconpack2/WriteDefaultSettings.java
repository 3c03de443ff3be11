package app.iconpack2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Copies the KEY_A mode and KEY_D string from the captured settings into KEY_E and KEY_F of the
 * target.
 */
public final class WriteDefaultSettings extends SuspendLambda implements Function2 {
    public Object target;

    public final c2.b_2 settings;

    public WriteDefaultSettings(c2.b_2 settings, Continuation completion) {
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
        WriteDefaultSettings writeDefaultSettings = (WriteDefaultSettings) create((c2.b_2) obj, (Continuation) obj2);
        writeDefaultSettings.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z.f_2.T(obj);
        c2.b_2 settings = (c2.b_2) target;
        c2.e_2 key_a = AppSettings.KEY_A;
        // A missing KEY_A falls back to the ordinal of DEFAULT_MODE, so KEY_E always receives an
        // int.
        settings.e(AppSettings.KEY_E, new Integer(AppSettings.getInt(this.settings, key_a, AppSettings.DEFAULT_MODE.ordinal())));
        settings.e(AppSettings.KEY_F, AppSettings.getString(this.settings, AppSettings.KEY_D));
        return Unit.INSTANCE;
    }
}
