/*
 * Implements a Compose content function of a composer and an integer mask, and picks its body by
 * index from 29 branches: cases 0 to 27 and a default. Every branch runs the same guard first. If
 * the body is not skipped, the branch calls one of c0.l0_2.u, c0.l0_2.j, c0.l0_2.b, c0.v_2.c,
 * c0.e5_2.a or c0.u3.a. Most branches pass the shared content function and a static p0.d_2 held in
 * another class. Branches 8, 19, 24, 26, 27 and the default build further ContentLambda5 instances
 * over the same content with other indices, so one instance can head a small tree of nested
 * bodies.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda5 implements Function2 {
    // Selects which content body this lambda renders.
    public final int index;
    /**
     * Shared by every branch. It is the first argument of most c0.l0_2 calls, is wrapped in an
     * IndexedLambda with index 5 in case 20, and is handed on unchanged to each nested
     * ContentLambda5 that branches 8, 19, 24, 26, 27 and the default build.
     */
    public final Function0 content;

    /**
     * The content function comes first and the index second, the reverse of the field order.
     * Nested constructions such as new ContentLambda5(function0, 7) follow the same order.
     */
    public ContentLambda5(Function0 function0, int i) {
        this.index = i;
        this.content = function0;
    }

    /**
     * The first argument must be an h0.s_2 and the second a Number, or the casts throw
     * ClassCastException. An index outside 0 to 27, including a negative one, falls to the default
     * branch. Every path returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.content;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                // The body is skipped only when the two low bits of the mask equal 2 and
                // composer.E() returns true. With a mask of 6, 6 & 3 is 2, so E() decides. With a
                // mask of 5, 5 & 3 is 1, so the body runs and, because || short-circuits, E() is
                // never called.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    p0.d_2 composableLambdaImpl = SelectPackLambda.lambda2;
                    // The u form takes the content function, a null, false and three nulls, then
                    // the body lambda, the composer and the pair 805306368 and 510. Every u call
                    // in this switch repeats that pair.
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl, composer, 805306368, 510);
                    return unit;
                }
                // Reached only when the guard holds. composer.V() is called instead of any render
                // call, and nothing is constructed.
                composer.V();
                return unit;
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.E()) {
                    p0.d_2 composableLambdaImpl2 = SelectPackLambda.lambda3;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl2, composer2, 805306368, 510);
                    return unit;
                }
                composer2.V();
                return unit;
            case 2:
                h0.s_2 composer3 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.E()) {
                    p0.d_2 composableLambdaImpl3 = ComposableLambdaHolder.lambda2;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl3, composer3, 805306368, 510);
                    return unit;
                }
                composer3.V();
                return unit;
            case 3:
                h0.s_2 composer4 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.E()) {
                    p0.d_2 composableLambdaImpl4 = ComposableLambdaHolder2.bodyLambda;
                    // Cases 3, 7, 18, 20, 21 and 23 use c0.l0_2.j instead of u. j takes one fewer
                    // null before the body lambda and uses 1572864 and 62 instead of 805306368 and
                    // 510, so moving a branch between the two forms means changing its whole
                    // argument list.
                    c0.l0_2.j(function0, null, false, null, null, composableLambdaImpl4, composer4, 1572864, 62);
                    return unit;
                }
                composer4.V();
                return unit;
            case 4:
                h0.s_2 composer5 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.E()) {
                    p0.d_2 composableLambdaImpl5 = ComposeTokens.ButtonTextStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl5, composer5, 805306368, 510);
                    return unit;
                }
                composer5.V();
                return unit;
            case 5:
                h0.s_2 composer6 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.E()) {
                    p0.d_2 composableLambdaImpl6 = TextStyleTokens2.HeadlineTextStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl6, composer6, 805306368, 510);
                    return unit;
                }
                composer6.V();
                return unit;
            case 6:
                h0.s_2 composer7 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.E()) {
                    p0.d_2 composableLambdaImpl7 = ThemeComposableHolder.lambda1;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl7, composer7, 805306368, 510);
                    return unit;
                }
                composer7.V();
                return unit;
            case 7:
                h0.s_2 composer8 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.E()) {
                    p0.d_2 composableLambdaImpl8 = ColorLocals.LocalOnSurfaceColor;
                    c0.l0_2.j(function0, null, false, null, null, composableLambdaImpl8, composer8, 1572864, 62);
                    return unit;
                }
                composer8.V();
                return unit;
            case 8:
                h0.s_2 composer9 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.E()) {
                    p0.d_2 composableLambdaImpl9 = ColorLocals.LocalSurfaceColor;
                    D.l0_2 paddingValues = app.ui3.Q5_2.a;
                    // Builds the case 7 body over the same content function, passes it through
                    // p0.i_2.d with the fixed integer 524211704 and the composer, and gives it to
                    // c0.v_2.c as the third argument, after the static lambda. The seventh
                    // argument comes from app.ui3.Q5_2.b. It receives fields n and a of the value
                    // composer.j(c0.k0_2.a) returns (read twice), plus 0L, the composer and 54.
                    c0.v_2.c(composableLambdaImpl9, null, p0.i_2.d(524211704, new ContentLambda5(function0, 7), composer9), null, 0.0f, null, app.ui3.Q5_2.b(((c0.j0_2) composer9.j(c0.k0_2.a)).n, 0L, ((c0.j0_2) composer9.j(c0.k0_2.a)).a, composer9, 54), null, null, composer9, 390, 442);
                    return unit;
                }
                composer9.V();
                return unit;
            case 9:
                h0.s_2 composer10 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.E()) {
                    p0.d_2 composableLambdaImpl10 = ComposableStyleKeys.PlaceholderLambda;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl10, composer10, 805306368, 510);
                    return unit;
                }
                composer10.V();
                return unit;
            case 10:
                h0.s_2 composer11 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.E()) {
                    p0.d_2 composableLambdaImpl11 = ComposableStyleKeys.PrefixLambda;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl11, composer11, 805306368, 510);
                    return unit;
                }
                composer11.V();
                return unit;
            case 11:
                h0.s_2 composer12 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.E()) {
                    p0.d_2 composableLambdaImpl12 = TypographyTokens3.displayStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl12, composer12, 805306368, 510);
                    return unit;
                }
                composer12.V();
                return unit;
            case 12:
                h0.s_2 composer13 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.E()) {
                    p0.d_2 composableLambdaImpl13 = TypographyTokens3.subtitleStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl13, composer13, 805306368, 510);
                    return unit;
                }
                composer13.V();
                return unit;
            case 13:
                h0.s_2 composer14 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.E()) {
                    p0.d_2 composableLambdaImpl14 = ShapeTokens.dialogStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl14, composer14, 805306368, 510);
                    return unit;
                }
                composer14.V();
                return unit;
            case 14:
                h0.s_2 composer15 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.E()) {
                    p0.d_2 composableLambdaImpl15 = ShapeTokens.fabStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl15, composer15, 805306368, 510);
                    return unit;
                }
                composer15.V();
                return unit;
            case 15:
                h0.s_2 composer16 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.E()) {
                    p0.d_2 composableLambdaImpl16 = ShapeTokens.sheetStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl16, composer16, 805306368, 510);
                    return unit;
                }
                composer16.V();
                return unit;
            case 16:
                h0.s_2 composer17 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.E()) {
                    p0.d_2 composableLambdaImpl17 = TextStyleCache.labelExtraSmallStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl17, composer17, 805306368, 510);
                    return unit;
                }
                composer17.V();
                return unit;
            case 17:
                h0.s_2 composer18 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.E()) {
                    p0.d_2 composableLambdaImpl18 = TokenKeys.tertiaryKey;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl18, composer18, 805306368, 510);
                    return unit;
                }
                composer18.V();
                return unit;
            case 18:
                h0.s_2 composer19 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.E()) {
                    p0.d_2 composableLambdaImpl19 = TokenKeys.secondaryKey;
                    c0.l0_2.j(function0, null, false, null, null, composableLambdaImpl19, composer19, 1572864, 62);
                    return unit;
                }
                composer19.V();
                return unit;
            case 19:
                h0.s_2 composer20 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.E()) {
                    p0.d_2 composableLambdaImpl20 = TokenKeys.primaryKey;
                    D.l0_2 paddingValues2 = app.ui3.Q5_2.a;
                    // Same shape as case 8, with TokenKeys.primaryKey as the first argument and a
                    // nested body of index 18, which uses the j form.
                    c0.v_2.c(composableLambdaImpl20, null, p0.i_2.d(1296128431, new ContentLambda5(function0, 18), composer20), null, 0.0f, null, app.ui3.Q5_2.b(((c0.j0_2) composer20.j(c0.k0_2.a)).n, 0L, ((c0.j0_2) composer20.j(c0.k0_2.a)).a, composer20, 54), null, null, composer20, 390, 442);
                    return unit;
                }
                composer20.V();
                return unit;
            case 20:
                h0.s_2 composer21 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.E()) {
                    // The content function is not passed straight through here. Between
                    // b0(5004770) and p(false), an IndexedLambda(function0, 5) is built and handed
                    // to m0 only when composer.f(function0) returns true or P() yields h0.m_2.a.
                    // Otherwise the object from P() is cast to Function0 and used as it is, so any
                    // other type there fails that cast.
                    composer21.b0(5004770);
                    boolean changed = composer21.f(function0);
                    Object obj3 = composer21.P();
                    if (changed || obj3 == h0.m_2.a) {
                        obj3 = new IndexedLambda(function0, 5);
                        composer21.m0(obj3);
                    }
                    Function0 function03 = (Function0) obj3;
                    composer21.p(false);
                    c0.l0_2.j(function03, null, false, null, null, TextLambdas.contentLambda, composer21, 1572864, 62);
                    return unit;
                }
                composer21.V();
                return unit;
            case 21:
                h0.s_2 composer22 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.E()) {
                    p0.d_2 composableLambdaImpl21 = IconLambdas.titleSmallStyle;
                    c0.l0_2.j(function0, null, false, null, null, composableLambdaImpl21, composer22, 1572864, 62);
                    return unit;
                }
                composer22.V();
                return unit;
            case 22:
                h0.s_2 composer23 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.E()) {
                    p0.d_2 composableLambdaImpl22 = TypographyStyles.defaultStyle;
                    c0.l0_2.u(function0, null, false, null, null, null, composableLambdaImpl22, composer23, 805306368, 510);
                    return unit;
                }
                composer23.V();
                return unit;
            case 23:
                h0.s_2 composer24 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.E()) {
                    p0.d_2 composableLambdaImpl23 = TypographyStyles.captionStyle;
                    c0.l0_2.j(function0, null, false, null, null, composableLambdaImpl23, composer24, 1572864, 62);
                    return unit;
                }
                composer24.V();
                return unit;
            case 24:
                h0.s_2 composer25 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.E()) {
                    p0.d_2 composableLambdaImpl24 = TypographyStyles.bodyStyle;
                    D.l0_2 paddingValues3 = app.ui3.Q5_2.a;
                    // Same shape as case 8, wrapping the index 23 body, which calls the j form
                    // with TypographyStyles.captionStyle.
                    c0.v_2.c(composableLambdaImpl24, null, p0.i_2.d(689632252, new ContentLambda5(function0, 23), composer25), null, 0.0f, null, app.ui3.Q5_2.b(((c0.j0_2) composer25.j(c0.k0_2.a)).n, 0L, ((c0.j0_2) composer25.j(c0.k0_2.a)).a, composer25, 54), null, null, composer25, 390, 442);
                    return unit;
                }
                composer25.V();
                return unit;
            case 25:
                h0.s_2 composer26 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer26.E()) {
                    // This is the only c0.l0_2 call whose second argument is not null. The value
                    // starts from t0.o_2.a, goes through androidx.compose.foundation.layout.d_2.e
                    // with 1.0f and then a_2.o with 24 and 12. It is passed to c0.l0_2.b together
                    // with TypographyStyles.titleSmallStyle.
                    t0.r_2 then = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.e(t0.o_2.a, 1.0f), 24, 12);
                    p0.d_2 composableLambdaImpl25 = TypographyStyles.titleSmallStyle;
                    c0.l0_2.b(function0, then, false, null, null, null, null, null, composableLambdaImpl25, composer26, 805306416, 508);
                    return unit;
                }
                composer26.V();
                return unit;
            case 26:
                h0.s_2 composer27 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer27.E()) {
                    // No static body and no direct content function are passed here. The last
                    // lambda argument is the index 25 body built on this line, and the third
                    // argument is field n of the value from composer.j(c0.k0_2.a).
                    c0.e5_2.a(null, null, ((c0.j0_2) composer27.j(c0.k0_2.a)).n, 0L, 0.0f, 0.0f, null, p0.i_2.d(-266284066, new ContentLambda5(function0, 25), composer27), composer27, 12582912, 123);
                    return unit;
                }
                composer27.V();
                return unit;
            case 27:
                h0.s_2 composer28 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer28.E()) {
                    // Field n is read once into j and given as the seventh argument. The second
                    // and third arguments wrap the index 24 and index 26 bodies, so this branch
                    // reaches cases 24, 23, 26 and 25 through nesting.
                    long j = ((c0.j0_2) composer28.j(c0.k0_2.a)).n;
                    c0.u3.a(null, p0.i_2.d(-175173246, new ContentLambda5(function0, 24), composer28), p0.i_2.d(1968310915, new ContentLambda5(function0, 26), composer28), null, null, 0, j, 0L, null, TypographyStyles.hintStyle, composer28, 805306800, 441);
                    return unit;
                }
                composer28.V();
                return unit;
            default:
                h0.s_2 composer29 = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer29.E()) {
                    // Any unmatched index, for example 28 or -1, lands here. It wraps the index 27
                    // body and passes androidx.compose.foundation.layout.d_2.c as the first
                    // argument, with 12582918 and 122 instead of case 26's 12582912 and 123. Such
                    // an instance heads the deepest chain here: default, 27, then 24, 23, 26 and
                    // 25.
                    c0.e5_2.a(androidx.compose.foundation.layout.d_2.c, null, ((c0.j0_2) composer29.j(c0.k0_2.a)).n, 0L, 0.0f, 0.0f, null, p0.i_2.d(-1347956546, new ContentLambda5(function0, 27), composer29), composer29, 12582918, 122);
                    return unit;
                }
                composer29.V();
                return unit;
        }
    }
}
