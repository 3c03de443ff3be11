package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class serves many composable bodies; the index chosen at construction picks the
 * branch, so an index must keep meaning the same body wherever instances are created, including
 * the nested ones built in cases 8, 19, 24, 26, 27 and default.
 */
public final class ContentLambda5 implements Function2 {
    // Selects which content body this lambda renders.
    public final int index;
    public final Function0 content;

    /**
     * The same content callback is shared by every branch; only the index changes what it is wired
     * to.
     */
    public ContentLambda5(Function0 function0, int i) {
        this.index = i;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.content;
        Unit unit = Unit.INSTANCE;
        // Every branch skips its work only when the low two bits of the changed-flags equal 2 and
        // the composer reports it may skip; any other value, or a composer that cannot skip,
        // renders the body.
        switch (index) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skipping falls through to V(), so the branch returns without emitting anything
                // new in that pass.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl = SelectPackLambda.lambda2;
                    // The trailing pair of ints is a flag word and a defaults mask passed straight
                    // to the callee; the mask 510 differs from 62 used with j, so the two callees
                    // must not be swapped without changing both numbers.
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl, composer, 805306368, 510);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl2 = SelectPackLambda.lambda3;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl2, composer2, 805306368, 510);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl3 = ComposableLambdaHolder.lambda2;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl3, composer3, 805306368, 510);
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl4 = ComposableLambdaHolder2.bodyLambda;
                    // This branch uses j with a shorter argument list, so its flag word is 1572864
                    // and its mask 62 rather than 805306368 and 510.
                    app.compose.IconButtonWrapper.IconButton(function0, null, false, null, null, composableLambdaImpl4, composer4, 1572864, 62);
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl5 = ComposeTokens.ButtonTextStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl5, composer5, 805306368, 510);
                    return unit;
                }
                composer5.skipToGroupEnd();
                return unit;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl6 = TextStyleTokens2.HeadlineTextStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl6, composer6, 805306368, 510);
                    return unit;
                }
                composer6.skipToGroupEnd();
                return unit;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl7 = ThemeComposableHolder.lambda1;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl7, composer7, 805306368, 510);
                    return unit;
                }
                composer7.skipToGroupEnd();
                return unit;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl8 = ColorLocals.LocalOnSurfaceColor;
                    app.compose.IconButtonWrapper.IconButton(function0, null, false, null, null, composableLambdaImpl8, composer8, 1572864, 62);
                    return unit;
                }
                composer8.skipToGroupEnd();
                return unit;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl9 = ColorLocals.LocalSurfaceColor;
                    // The padding value is read but not passed on; the call below reads the theme
                    // locals twice through j(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()).
                    androidx.compose.foundation.layout.PaddingValuesImpl paddingValues = app.ui3.Q5_2.a;
                    // The inner content is a ContentLambda5 with index 7, so case 8 and case 7
                    // must stay paired; the group key 524211704 identifies that inner lambda to
                    // the composer and should stay fixed for it.
                    c0.v_2.c(composableLambdaImpl9, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(524211704, true, new ContentLambda5(function0, 7), composer9, 54), null, 0.0f, null, app.ui3.Q5_2.b(((androidx.compose.material3.ColorScheme) composer9.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).n, 0L, ((androidx.compose.material3.ColorScheme) composer9.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a, composer9, 54), null, null, composer9, 390, 442);
                    return unit;
                }
                composer9.skipToGroupEnd();
                return unit;
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl10 = ComposableStyleKeys.PlaceholderLambda;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl10, composer10, 805306368, 510);
                    return unit;
                }
                composer10.skipToGroupEnd();
                return unit;
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl11 = ComposableStyleKeys.PrefixLambda;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl11, composer11, 805306368, 510);
                    return unit;
                }
                composer11.skipToGroupEnd();
                return unit;
            case 11:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl12 = TypographyTokens3.displayStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl12, composer12, 805306368, 510);
                    return unit;
                }
                composer12.skipToGroupEnd();
                return unit;
            case 12:
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl13 = TypographyTokens3.subtitleStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl13, composer13, 805306368, 510);
                    return unit;
                }
                composer13.skipToGroupEnd();
                return unit;
            case 13:
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl14 = ShapeTokens.dialogStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl14, composer14, 805306368, 510);
                    return unit;
                }
                composer14.skipToGroupEnd();
                return unit;
            case 14:
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl15 = ShapeTokens.fabStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl15, composer15, 805306368, 510);
                    return unit;
                }
                composer15.skipToGroupEnd();
                return unit;
            case 15:
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl16 = ShapeTokens.sheetStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl16, composer16, 805306368, 510);
                    return unit;
                }
                composer16.skipToGroupEnd();
                return unit;
            case 16:
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl17 = TextStyleCache.labelExtraSmallStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl17, composer17, 805306368, 510);
                    return unit;
                }
                composer17.skipToGroupEnd();
                return unit;
            case 17:
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl18 = TokenKeys.tertiaryKey;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl18, composer18, 805306368, 510);
                    return unit;
                }
                composer18.skipToGroupEnd();
                return unit;
            case 18:
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl19 = TokenKeys.secondaryKey;
                    app.compose.IconButtonWrapper.IconButton(function0, null, false, null, null, composableLambdaImpl19, composer19, 1572864, 62);
                    return unit;
                }
                composer19.skipToGroupEnd();
                return unit;
            case 19:
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl20 = TokenKeys.primaryKey;
                    androidx.compose.foundation.layout.PaddingValuesImpl paddingValues2 = app.ui3.Q5_2.a;
                    // Pairs with index 18 through key 1296128431, the same pattern as case 8.
                    c0.v_2.c(composableLambdaImpl20, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1296128431, true, new ContentLambda5(function0, 18), composer20, 54), null, 0.0f, null, app.ui3.Q5_2.b(((androidx.compose.material3.ColorScheme) composer20.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).n, 0L, ((androidx.compose.material3.ColorScheme) composer20.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a, composer20, 54), null, null, composer20, 390, 442);
                    return unit;
                }
                composer20.skipToGroupEnd();
                return unit;
            case 20:
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.getSkipping()) {
                    // Start of a replace group keyed 5004770; it is closed by p(false) below, and
                    // the two calls must stay balanced.
                    composer21.startReplaceGroup(5004770);
                    boolean changed = composer21.changed(function0);
                    Object obj3 = composer21.rememberedValue();
                    // The wrapper is rebuilt only when the callback instance changed or nothing
                    // was remembered yet, so recompositions reuse one IndexedLambda per callback.
                    if (changed || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        obj3 = new IndexedLambda(function0, 5);
                        composer21.updateRememberedValue(obj3);
                    }
                    Function0 function03 = (Function0) obj3;
                    composer21.endReplaceGroup();
                    app.compose.IconButtonWrapper.IconButton(function03, null, false, null, null, TextLambdas.contentLambda, composer21, 1572864, 62);
                    return unit;
                }
                composer21.skipToGroupEnd();
                return unit;
            case 21:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl21 = IconLambdas.titleSmallStyle;
                    app.compose.IconButtonWrapper.IconButton(function0, null, false, null, null, composableLambdaImpl21, composer22, 1572864, 62);
                    return unit;
                }
                composer22.skipToGroupEnd();
                return unit;
            case 22:
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl22 = TypographyStyles.defaultStyle;
                    app.compose.TextButtonWrapper.TextButton(function0, null, false, null, null, null, composableLambdaImpl22, composer23, 805306368, 510);
                    return unit;
                }
                composer23.skipToGroupEnd();
                return unit;
            case 23:
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl23 = TypographyStyles.captionStyle;
                    app.compose.IconButtonWrapper.IconButton(function0, null, false, null, null, composableLambdaImpl23, composer24, 1572864, 62);
                    return unit;
                }
                composer24.skipToGroupEnd();
                return unit;
            case 24:
                androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl24 = TypographyStyles.bodyStyle;
                    androidx.compose.foundation.layout.PaddingValuesImpl paddingValues3 = app.ui3.Q5_2.a;
                    // Pairs with index 23 through key 689632252.
                    c0.v_2.c(composableLambdaImpl24, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(689632252, true, new ContentLambda5(function0, 23), composer25, 54), null, 0.0f, null, app.ui3.Q5_2.b(((androidx.compose.material3.ColorScheme) composer25.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).n, 0L, ((androidx.compose.material3.ColorScheme) composer25.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a, composer25, 54), null, null, composer25, 390, 442);
                    return unit;
                }
                composer25.skipToGroupEnd();
                return unit;
            case 25:
                androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer26.getSkipping()) {
                    // Full width with padding of 24 horizontally and 12 vertically, assuming o
                    // takes horizontal then vertical.
                    androidx.compose.ui.Modifier then = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.Modifier.Companion, 1.0f), 24, 12);
                    androidx.compose.runtime.internal.ComposableLambdaImpl composableLambdaImpl25 = TypographyStyles.titleSmallStyle;
                    app.compose.ButtonWrapper.Button(function0, then, false, null, null, null, null, null, composableLambdaImpl25, composer26, 805306416, 508);
                    return unit;
                }
                composer26.skipToGroupEnd();
                return unit;
            case 26:
                androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer27.getSkipping()) {
                    // Wraps the index-25 body, so cases 26 and 25 form one chain.
                    app.compose.SurfaceWrapper.Surface(null, null, ((androidx.compose.material3.ColorScheme) composer27.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).n, 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-266284066, true, new ContentLambda5(function0, 25), composer27, 54), composer27, 12582912, 123);
                    return unit;
                }
                composer27.skipToGroupEnd();
                return unit;
            case 27:
                androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer28.getSkipping()) {
                    long j = ((androidx.compose.material3.ColorScheme) composer28.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).n;
                    // Nests two bodies, index 24 and index 26; since 26 in turn nests 25, this
                    // branch renders the chain 27 to 24, 26 and 25.
                    c0.u3.a(null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-175173246, true, new ContentLambda5(function0, 24), composer28, 54), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1968310915, true, new ContentLambda5(function0, 26), composer28, 54), null, null, 0, j, 0L, null, TypographyStyles.hintStyle, composer28, 805306800, 441);
                    return unit;
                }
                composer28.skipToGroupEnd();
                return unit;
            default:
                androidx.compose.runtime.Composer composer29 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer29.getSkipping()) {
                    // The fallback branch covers every index above 27 and wraps index 27, so any
                    // unknown index renders this outermost layout.
                    app.compose.SurfaceWrapper.Surface(androidx.compose.foundation.layout.d_2.c, null, ((androidx.compose.material3.ColorScheme) composer29.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).n, 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1347956546, true, new ContentLambda5(function0, 27), composer29, 54), composer29, 12582918, 122);
                    return unit;
                }
                composer29.skipToGroupEnd();
                return unit;
        }
    }
}
