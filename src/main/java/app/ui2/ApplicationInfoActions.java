/*
 * Maps an integer action code to calls on a two-argument callback, so one class can serve as
 * several no-argument handlers. Codes 0, 1 and 2 each send one IconPackType value with a null
 * second argument, while any other code sends Boolean.FALSE for three RuleDao keys in turn.
 */
package app.ui2;

import app.iconpack2.IconPackType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApplicationInfoActions implements Function0 {
    public final int action;

    public final Function2 callback;

    public ApplicationInfoActions(int action, Function2 function2) {
        this.action = action;
        this.callback = function2;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        switch (this.action) {
            case 0:
                invoke = IconPackType.NONE;
                callback.invoke(invoke, null);
                break;
            case 1:
                invoke = IconPackType.APPLICATION_ICON;
                callback.invoke(invoke, null);
                break;
            case 2:
                invoke = IconPackType.APPLICATION_NAME;
                callback.invoke(invoke, null);
                break;
            // Any code other than 0, 1 or 2, negative ones included, lands here, and the callback
            // is called three times in a fixed order: MISSING, FALLBACK, then LOCKED.
            default:
                // Clears all three flags
                invoke = RuleDao.MISSING;
                Function2 set = callback;
                Boolean z = Boolean.FALSE;
                set.invoke(invoke, z);
                set.invoke(RuleDao.FALLBACK, z);
                set.invoke(RuleDao.LOCKED, z);
                break;
        }
        return Unit.INSTANCE;
    }
}
