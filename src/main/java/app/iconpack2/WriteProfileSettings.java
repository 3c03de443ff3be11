/*
 * Copies a fixed list of preference entries from a captured snapshot into a destination, key for
 * key, as a two-argument suspend lambda. create stores the destination in target. invokeSuspend
 * then reads each key from the captured settings through AppSettings.getInt, getString or
 * getBoolean, and writes the value under the same key in target. Unlike the two-key copies, the
 * source and destination keys match here. Keys not in this list are left as they are in the
 * destination.
 */
package app.iconpack2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteProfileSettings extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object target;

    /**
     * The source snapshot that every getter call below reads. Nothing in this class writes to it.
     */
    public final androidx.datastore.preferences.core.MutablePreferences settings;

    public WriteProfileSettings(androidx.datastore.preferences.core.MutablePreferences settings, Continuation completion) {
        super(2, completion);
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WriteProfileSettings profileSettings = new WriteProfileSettings(settings, continuation);
        profileSettings.target = obj;
        return profileSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteProfileSettings profileSettings = (WriteProfileSettings) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        profileSettings.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // This local settings shadows the field. Writes go to the local, which is target, while
        // reads use this.settings.
        androidx.datastore.preferences.core.MutablePreferences settings = (androidx.datastore.preferences.core.MutablePreferences) target;
        androidx.datastore.preferences.core.Preferences.Key key_a = AppSettings.KEY_A;
        // Each int and boolean key passes a third argument to its getter, and these differ by key.
        // KEY_A gets DEFAULT_MODE's ordinal, KEY_G gets 0, and KEY_K gets DEFAULT_STYLE's ordinal.
        settings.set(key_a, new Integer(AppSettings.getInt(this.settings, key_a, AppSettings.DEFAULT_MODE.ordinal())));
        settings.set(AppSettings.KEY_D, AppSettings.getString(this.settings, AppSettings.KEY_D));
        androidx.datastore.preferences.core.Preferences.Key key_g = AppSettings.KEY_G;

        settings.set(key_g, new Integer(AppSettings.getInt(this.settings, key_g, 0)));
        settings.set(AppSettings.KEY_J, AppSettings.getString(this.settings, AppSettings.KEY_J));
        androidx.datastore.preferences.core.Preferences.Key key_k = AppSettings.KEY_K;

        settings.set(key_k, new Integer(AppSettings.getInt(this.settings, key_k, AppSettings.DEFAULT_STYLE.ordinal())));
        // From here on, getter results go to set directly instead of through new Integer. The
        // stored value is the same, each under its own key.
        settings.set(AppSettings.KEY_U, AppSettings.getInt(this.settings, AppSettings.KEY_U, 0));
        // The boolean keys KEY_V and KEY_L0 pass true as the third argument, and every other
        // boolean key here passes false.
        settings.set(AppSettings.KEY_V, AppSettings.getBoolean(this.settings, AppSettings.KEY_V, true));
        // KEY_W and KEY_Y pass 100, and KEY_N passes 6, as the third getter argument. Most other
        // int keys here pass 0.
        settings.set(AppSettings.KEY_W, AppSettings.getInt(this.settings, AppSettings.KEY_W, 100));
        settings.set(AppSettings.KEY_X, AppSettings.getString(this.settings, AppSettings.KEY_X));
        settings.set(AppSettings.KEY_Y, AppSettings.getInt(this.settings, AppSettings.KEY_Y, 100));
        settings.set(AppSettings.KEY_M, AppSettings.getBoolean(this.settings, AppSettings.KEY_M, false));
        settings.set(AppSettings.KEY_N, AppSettings.getInt(this.settings, AppSettings.KEY_N, 6));
        settings.set(AppSettings.KEY_O, AppSettings.getString(this.settings, AppSettings.KEY_O));
        androidx.datastore.preferences.core.Preferences.Key key_p = AppSettings.KEY_P;

        settings.set(key_p, AppSettings.getInt(this.settings, key_p, 0));
        settings.set(AppSettings.KEY_Q, AppSettings.getInt(this.settings, AppSettings.KEY_Q, 0));
        settings.set(AppSettings.KEY_R, AppSettings.getInt(this.settings, AppSettings.KEY_R, 0));
        settings.set(AppSettings.KEY_S, AppSettings.getString(this.settings, AppSettings.KEY_S));
        // Every string read here takes only the snapshot and the key, with no third argument.
        settings.set(AppSettings.KEY_T, AppSettings.getString(this.settings, AppSettings.KEY_T));
        settings.set(AppSettings.KEY_Z, AppSettings.getBoolean(this.settings, AppSettings.KEY_Z, false));
        settings.set(AppSettings.KEY_A0, AppSettings.getString(this.settings, AppSettings.KEY_A0));
        settings.set(AppSettings.KEY_B0, AppSettings.getBoolean(this.settings, AppSettings.KEY_B0, false));
        settings.set(AppSettings.KEY_C0, AppSettings.getBoolean(this.settings, AppSettings.KEY_C0, false));
        settings.set(AppSettings.KEY_D0, AppSettings.getBoolean(this.settings, AppSettings.KEY_D0, false));
        settings.set(AppSettings.KEY_E0, AppSettings.getBoolean(this.settings, AppSettings.KEY_E0, false));
        settings.set(AppSettings.KEY_F0, AppSettings.getInt(this.settings, AppSettings.KEY_F0, 0));
        settings.set(AppSettings.KEY_G0, AppSettings.getString(this.settings, AppSettings.KEY_G0));
        settings.set(AppSettings.KEY_H0, AppSettings.getString(this.settings, AppSettings.KEY_H0));
        settings.set(AppSettings.KEY_I0, AppSettings.getString(this.settings, AppSettings.KEY_I0));
        settings.set(AppSettings.KEY_J0, AppSettings.getInt(this.settings, AppSettings.KEY_J0, 0));
        settings.set(AppSettings.KEY_K0, AppSettings.getInt(this.settings, AppSettings.KEY_K0, 0));
        settings.set(AppSettings.KEY_L0, AppSettings.getBoolean(this.settings, AppSettings.KEY_L0, true));
        settings.set(AppSettings.KEY_M0, AppSettings.getBoolean(this.settings, AppSettings.KEY_M0, false));
        settings.set(AppSettings.KEY_N0, AppSettings.getBoolean(this.settings, AppSettings.KEY_N0, false));
        // Every read comes from this.settings. So when that is a different object from target, the
        // order of these writes does not change what is read.
        settings.set(AppSettings.KEY_O0, AppSettings.getBoolean(this.settings, AppSettings.KEY_O0, false));
        return Unit.INSTANCE;
    }
}
