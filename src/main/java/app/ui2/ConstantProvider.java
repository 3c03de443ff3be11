/*
 * Turns one stored selector into a fixed value handed to a one-argument callback, so a single
 * class serves as many no-argument handlers. invoke switches on kind and picks a constant: a step
 * of plus or minus 0.05, a boolean, null, a small integer or an enum entry. It passes that
 * constant to callback and returns either Boolean.TRUE or e5.s_2.a.
 */
package app.ui2;

import app.effect2.ColorSchemeType;
import app.effect2.TextCase;
import app.iconpack2.FallbackSource;
import app.iconpack2.IconPackType;

public final class ConstantProvider implements r5.a_2 {
    /**
     * Chosen by the constructor's first argument; 0 to 28 each map to one case, and every other
     * value, including negatives, falls to the default case.
     */
    public final int kind;
    public final r5.c_2 callback;

    /**
     * Nothing ties kind to the type the callback expects, so the caller must pair kinds with a
     * matching handler, for example kinds 7 to 9 with one that accepts TextCase.
     */
    public ConstantProvider(int changed, r5.c_2 callback) {
        this.kind = changed;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Float delta;
        r5.c_2 valueHandler;
        r5.c_2 firstNullHandler;
        r5.c_2 secondNullHandler;
        r5.c_2 caseHandler;
        r5.c_2 thirdNullHandler;
        r5.c_2 fourthNullHandler;
        r5.c_2 schemeHandler;
        r5.c_2 countHandler;
        r5.c_2 packTypeHandler;
        r5.c_2 sortHandler;
        r5.c_2 fallbackHandler;
        switch (kind) {
            // Kinds 0 and 1 pass a Float step of -0.05 and +0.05 and, unlike every other case,
            // return Boolean.TRUE rather than e5.s_2.a.
            case 0:
                delta = Float.valueOf(-0.05f);
                valueHandler = (r5.c_2) callback;
                valueHandler.invoke(delta);
                return Boolean.TRUE;
            case 1:
                delta = Float.valueOf(0.05f);
                valueHandler = (r5.c_2) callback;
                valueHandler.invoke(delta);
                return Boolean.TRUE;
            // Kind 2 passes f5.x_2.o; kinds 3 and 4 pass Boolean.TRUE and Boolean.FALSE.
            case 2:
                obj = f5.x_2.o;
                valueHandler = (r5.c_2) callback;
                valueHandler.invoke(obj);
                return e5.s_2.a;
            case 3:
                obj = Boolean.TRUE;
                valueHandler = (r5.c_2) callback;
                valueHandler.invoke(obj);
                return e5.s_2.a;
            case 4:
                obj = Boolean.FALSE;
                valueHandler = (r5.c_2) callback;
                valueHandler.invoke(obj);
                return e5.s_2.a;
            // Kinds 5, 6, 11 and 12 pass null, which the callback must accept.
            case 5:
                firstNullHandler = (r5.c_2) callback;
                firstNullHandler.invoke(null);
                return e5.s_2.a;
            case 6:
                secondNullHandler = (r5.c_2) callback;
                secondNullHandler.invoke(null);
                return e5.s_2.a;
            // Kinds 7 to 9 pick TextCase.AS_IS, UPPER or LOWER; kind 10 passes the boxed Integer
            // -1 instead of a TextCase.
            case 7:
                obj = TextCase.AS_IS;
                caseHandler = (r5.c_2) callback;
                caseHandler.invoke(obj);
                return e5.s_2.a;
            case 8:
                obj = TextCase.UPPER;
                caseHandler = (r5.c_2) callback;
                caseHandler.invoke(obj);
                return e5.s_2.a;
            case 9:
                obj = TextCase.LOWER;
                caseHandler = (r5.c_2) callback;
                caseHandler.invoke(obj);
                return e5.s_2.a;
            case 10:
                obj = -1;
                caseHandler = (r5.c_2) callback;
                caseHandler.invoke(obj);
                return e5.s_2.a;
            case 11:
                thirdNullHandler = (r5.c_2) callback;
                thirdNullHandler.invoke(null);
                return e5.s_2.a;
            case 12:
                fourthNullHandler = (r5.c_2) callback;
                fourthNullHandler.invoke(null);
                return e5.s_2.a;
            // Kinds 13 to 15 pick a ColorSchemeType entry.
            case 13:
                obj = ColorSchemeType.DEFAULT;
                schemeHandler = (r5.c_2) callback;
                schemeHandler.invoke(obj);
                return e5.s_2.a;
            case 14:
                obj = ColorSchemeType.MATERIAL_YOU;
                schemeHandler = (r5.c_2) callback;
                schemeHandler.invoke(obj);
                return e5.s_2.a;
            case 15:
                obj = ColorSchemeType.MONOCHROME;
                schemeHandler = (r5.c_2) callback;
                schemeHandler.invoke(obj);
                return e5.s_2.a;
            // Kinds 16, 17 and 18 pass the boxed Integers 0, 1 and 3; no kind passes 2.
            case 16:
                obj = 0;
                countHandler = (r5.c_2) callback;
                countHandler.invoke(obj);
                return e5.s_2.a;
            case 17:
                obj = 1;
                countHandler = (r5.c_2) callback;
                countHandler.invoke(obj);
                return e5.s_2.a;
            case 18:
                obj = 3;
                countHandler = (r5.c_2) callback;
                countHandler.invoke(obj);
                return e5.s_2.a;
            // Kinds 19 to 21 pick an IconPackType entry, and kinds 22 to 26 a SortOrder entry.
            case 19:
                obj = IconPackType.ICON_PACK;
                packTypeHandler = (r5.c_2) callback;
                packTypeHandler.invoke(obj);
                return e5.s_2.a;
            case 20:
                obj = IconPackType.APPLICATION_ICON;
                packTypeHandler = (r5.c_2) callback;
                packTypeHandler.invoke(obj);
                return e5.s_2.a;
            case 21:
                obj = IconPackType.APPLICATION_NAME;
                packTypeHandler = (r5.c_2) callback;
                packTypeHandler.invoke(obj);
                return e5.s_2.a;
            case 22:
                obj = SortOrder.EFFECT;
                sortHandler = (r5.c_2) callback;
                sortHandler.invoke(obj);
                return e5.s_2.a;
            case 23:
                obj = SortOrder.ICON_SCALE;
                sortHandler = (r5.c_2) callback;
                sortHandler.invoke(obj);
                return e5.s_2.a;
            case 24:
                obj = SortOrder.SHAPE;
                sortHandler = (r5.c_2) callback;
                sortHandler.invoke(obj);
                return e5.s_2.a;
            case 25:
                obj = SortOrder.OUTLINE;
                sortHandler = (r5.c_2) callback;
                sortHandler.invoke(obj);
                return e5.s_2.a;
            case 26:
                obj = SortOrder.SHADOW;
                sortHandler = (r5.c_2) callback;
                sortHandler.invoke(obj);
                return e5.s_2.a;
            // Kinds 27 and 28 pick FallbackSource.NONE and PRIMARY.
            case 27:
                obj = FallbackSource.NONE;
                fallbackHandler = (r5.c_2) callback;
                fallbackHandler.invoke(obj);
                return e5.s_2.a;
            case 28:
                obj = FallbackSource.PRIMARY;
                fallbackHandler = (r5.c_2) callback;
                fallbackHandler.invoke(obj);
                return e5.s_2.a;
            // Reached by 29 and by any value outside 0 to 28, so an out-of-range kind also yields
            // FallbackSource.SECONDARY instead of failing.
            default:
                obj = FallbackSource.SECONDARY;
                fallbackHandler = (r5.c_2) callback;
                fallbackHandler.invoke(obj);
                return e5.s_2.a;
        }
    }
}
