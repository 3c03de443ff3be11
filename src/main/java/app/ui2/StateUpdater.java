package app.ui2;

import app.editor.actions.ActionContext;
import ru.welsatia.ackpine.privileged.PackageInstallerProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one of several small state updates, chosen by kind. Kind 3 comes only from the
 * three-argument constructor.
 */
public final class StateUpdater implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object callback;
    public final int value;
    public final Object holder;

    public StateUpdater(int value, androidx.compose.runtime.MutableState holder, kotlin.jvm.functions.Function1 callback) {
        this.kind = 3;
        this.callback = callback;
        this.value = value;
        this.holder = holder;
    }

    public StateUpdater(Object callback, Object holder, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Integer num = (Integer) holder;
                int current = this.value;
                // Acts as a toggle: the callback gets null when holder already equals value, and
                // gets value when holder differs or is null.
                Object obj = (num == null || num.intValue() != current) ? Integer.valueOf(current) : null;
                ((kotlin.jvm.functions.Function1) callback).invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                e5.s_2 unit = kotlin.Unit.INSTANCE;
                CacheHolder entry = (CacheHolder) callback;
                Map map;
                // Does nothing when the entry or its map is null.
                if (entry != null && (map = entry.entries) != null) {
                    // The source and advanced-options sections share one handler; the app row gets its own.
                    ActionContext context = (ActionContext) holder;
                    ResetScrollSuspend resetScroll = new ResetScrollSuspend(context, null);
                    map.put(ActionCategory.SOURCE, resetScroll);
                    map.put(ActionCategory.ADVANCED_OPTIONS, resetScroll);
                    map.put(ActionCategory.APP_ROW, new ItemVisibilityCheck(context, this.value, null));
                    return unit;
                }
                return unit;
            case 2:
                Integer boxed = Integer.valueOf(this.value);
                ArrayList list = f5.o_2.y0((List) holder, boxed);
                ((kotlin.jvm.functions.Function1) callback).invoke(list);
                return kotlin.Unit.INSTANCE;
            case 3:
                ((androidx.compose.runtime.MutableState) holder).setValue(Boolean.FALSE);
                Integer boxed2 = Integer.valueOf(this.value);
                ((kotlin.jvm.functions.Function1) callback).invoke(boxed2);
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind of 4 or more delegates to PackageInstallerProxy.a, with holder as the
                // string and value as the int.
                return PackageInstallerProxy.a((PackageInstallerProxy) callback, (String) holder, this.value);
        }
    }
}
