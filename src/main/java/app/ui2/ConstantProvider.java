package app.ui2;

import app.effect2.ColorSchemeType;
import app.effect2.TextCase;
import app.iconpack2.FallbackSource;
import app.iconpack2.IconPackType;

/**
 * Sends one fixed value to the callback, chosen by kind. Each run of cases feeds a different
 * setting type.
 */
public final class ConstantProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public ConstantProvider(int changed, kotlin.jvm.functions.Function1 callback) {
        this.kind = changed;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Float delta;
        kotlin.jvm.functions.Function1 valueHandler;
        kotlin.jvm.functions.Function1 firstNullHandler;
        kotlin.jvm.functions.Function1 secondNullHandler;
        kotlin.jvm.functions.Function1 caseHandler;
        kotlin.jvm.functions.Function1 thirdNullHandler;
        kotlin.jvm.functions.Function1 fourthNullHandler;
        kotlin.jvm.functions.Function1 schemeHandler;
        kotlin.jvm.functions.Function1 countHandler;
        kotlin.jvm.functions.Function1 packTypeHandler;
        kotlin.jvm.functions.Function1 sortHandler;
        kotlin.jvm.functions.Function1 fallbackHandler;
        switch (kind) {
            // Cases 0 and 1 nudge a value by -0.05 and +0.05 and return TRUE. Every other case
            // returns unit.
            case 0:
                delta = Float.valueOf(-0.05f);
                valueHandler = (kotlin.jvm.functions.Function1) callback;
                valueHandler.invoke(delta);
                return Boolean.TRUE;
            case 1:
                delta = Float.valueOf(0.05f);
                valueHandler = (kotlin.jvm.functions.Function1) callback;
                valueHandler.invoke(delta);
                return Boolean.TRUE;
            case 2:
                obj = f5.x_2.o;
                valueHandler = (kotlin.jvm.functions.Function1) callback;
                valueHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 3:
                obj = Boolean.TRUE;
                valueHandler = (kotlin.jvm.functions.Function1) callback;
                valueHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 4:
                obj = Boolean.FALSE;
                valueHandler = (kotlin.jvm.functions.Function1) callback;
                valueHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 5:
                firstNullHandler = (kotlin.jvm.functions.Function1) callback;
                firstNullHandler.invoke(null);
                return kotlin.Unit.INSTANCE;
            case 6:
                secondNullHandler = (kotlin.jvm.functions.Function1) callback;
                secondNullHandler.invoke(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                obj = TextCase.AS_IS;
                caseHandler = (kotlin.jvm.functions.Function1) callback;
                caseHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 8:
                obj = TextCase.UPPER;
                caseHandler = (kotlin.jvm.functions.Function1) callback;
                caseHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 9:
                obj = TextCase.LOWER;
                caseHandler = (kotlin.jvm.functions.Function1) callback;
                caseHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 10:
                // Case 10 sends the integer -1 through the same callback type as the text case
                // values.
                obj = -1;
                caseHandler = (kotlin.jvm.functions.Function1) callback;
                caseHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 11:
                thirdNullHandler = (kotlin.jvm.functions.Function1) callback;
                thirdNullHandler.invoke(null);
                return kotlin.Unit.INSTANCE;
            case 12:
                fourthNullHandler = (kotlin.jvm.functions.Function1) callback;
                fourthNullHandler.invoke(null);
                return kotlin.Unit.INSTANCE;
            case 13:
                obj = ColorSchemeType.DEFAULT;
                schemeHandler = (kotlin.jvm.functions.Function1) callback;
                schemeHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 14:
                obj = ColorSchemeType.MATERIAL_YOU;
                schemeHandler = (kotlin.jvm.functions.Function1) callback;
                schemeHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 15:
                obj = ColorSchemeType.MONOCHROME;
                schemeHandler = (kotlin.jvm.functions.Function1) callback;
                schemeHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            // Cases 16 to 18 send the counts 0, 1 and 3. The value 2 is never sent.
            case 16:
                obj = 0;
                countHandler = (kotlin.jvm.functions.Function1) callback;
                countHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 17:
                obj = 1;
                countHandler = (kotlin.jvm.functions.Function1) callback;
                countHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 18:
                obj = 3;
                countHandler = (kotlin.jvm.functions.Function1) callback;
                countHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 19:
                obj = IconPackType.ICON_PACK;
                packTypeHandler = (kotlin.jvm.functions.Function1) callback;
                packTypeHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 20:
                obj = IconPackType.APPLICATION_ICON;
                packTypeHandler = (kotlin.jvm.functions.Function1) callback;
                packTypeHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 21:
                obj = IconPackType.APPLICATION_NAME;
                packTypeHandler = (kotlin.jvm.functions.Function1) callback;
                packTypeHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            // Cases 22 to 26 each choose one SortOrder, in the order EFFECT, ICON_SCALE, SHAPE,
            // OUTLINE, SHADOW.
            case 22:
                obj = SortOrder.EFFECT;
                sortHandler = (kotlin.jvm.functions.Function1) callback;
                sortHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 23:
                obj = SortOrder.ICON_SCALE;
                sortHandler = (kotlin.jvm.functions.Function1) callback;
                sortHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 24:
                obj = SortOrder.SHAPE;
                sortHandler = (kotlin.jvm.functions.Function1) callback;
                sortHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 25:
                obj = SortOrder.OUTLINE;
                sortHandler = (kotlin.jvm.functions.Function1) callback;
                sortHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 26:
                obj = SortOrder.SHADOW;
                sortHandler = (kotlin.jvm.functions.Function1) callback;
                sortHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 27:
                obj = FallbackSource.NONE;
                fallbackHandler = (kotlin.jvm.functions.Function1) callback;
                fallbackHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            case 28:
                obj = FallbackSource.PRIMARY;
                fallbackHandler = (kotlin.jvm.functions.Function1) callback;
                fallbackHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
            // Every kind of 29 or more, and every negative kind, sends FallbackSource.SECONDARY.
            default:
                obj = FallbackSource.SECONDARY;
                fallbackHandler = (kotlin.jvm.functions.Function1) callback;
                fallbackHandler.invoke(obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
