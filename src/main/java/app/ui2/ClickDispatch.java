/*
 * Binds one OnlineIcon to a Function1, so a no-argument click callback can pass the icon on. Every
 * kind runs the same call, so kind does not change the result.
 */
package app.ui2;

import app.iconify.OnlineIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatch implements Function0 {
    public final int kind;
    public final OnlineIcon argument;
    public final Function1 onClick;

    public ClickDispatch(Function1 function1, OnlineIcon onlineIcon, int i) {
        this.kind = i;
        this.onClick = function1;
        this.argument = onlineIcon;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // onClick receives the same stored icon on each call, including null if null was
                // given to the constructor.
                this.onClick.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
