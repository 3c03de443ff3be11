/*
 * Renders one stored string in one of seventeen branches chosen by a fixed mode, as a function of
 * a composer and an integer flags value. Every branch first checks the flags and the composer.
 * When the low two bits of the flags equal 2 and composer.E() returns true, the branch calls
 * composer.V() instead of rendering. Cases 0, 5 to 9, 11, 12 and 14 make the same c0.v5_2.b call
 * with the plain string. The other cases add a style and color, markup parsing, a formatted
 * resource string, an icon, or a modifier.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {
    public final String $text;
    public final int $switching_field;

    /**
     * The mode and text are fixed at construction, so each instance always takes the same branch.
     */
    public SwitchableContent(String str, int mode) {
        this.$switching_field = mode;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switching_field;
        // Cases 2, 10 and 13 extend this base value into their own modifier argument. The other
        // cases pass null or no modifier.
        t0.o_2 modifier = t0.o_2.a;
        String str = this.$text;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                h0.s_2 composer = (h0.s_2) obj;
                // Only the low two bits of the flags matter here. Flags 2 and 6 both give 2, so
                // composer.E() is consulted; flags 3 gives 3, so rendering happens without asking
                // the composer.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // This reads the field directly, but it is the same string as str.
                    c0.v5_2.b(this.$text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // The string goes through AppComponents.parseBoldMarkup first, and c0.v5_2.c
                    // receives that result instead of the raw text.
                    c0.v5_2.c(AppComponents.parseBoldMarkup(str), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 524286);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // Cases 2 and 3 both read a style and a color from the composer but use
                    // different fields: case 2 takes n and i, while case 3 takes m and a.
                    f1.O_2 textStyle = ((app.ui3.V5_2) composer.j(app.ui3.W5_2.a)).n;
                    long color = ((c0.j0_2) composer.j(c0.k0_2.a)).i;
                    // The 48 in the flags position goes with the non-null modifier argument, as it
                    // also does in case 13.
                    c0.v5_2.b(str, androidx.compose.foundation.layout.a_2.o(modifier, 8, 2), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    f1.O_2 textStyle = ((app.ui3.V5_2) composer.j(app.ui3.W5_2.a)).m;
                    long color = ((c0.j0_2) composer.j(c0.k0_2.a)).a;
                    // Case 3 passes 2 and 1 in integer slots where the plain cases pass 0, and
                    // uses different trailing masks to match.
                    c0.v5_2.b(str, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 110586);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // The fixed id 2131755637 is formatted with str as its only argument, and the
                    // 6 is passed through unchanged.
                    c0.v5_2.c(AppComponents.formatAnnotatedString(2131755637, 6, composer, new Object[]{str}), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 524286);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 5: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 7: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // The fixed id 2131755807 is formatted with str through Z.g_2.L. The result
                    // goes to app.ui3.A1_2.b along with L0.c_2.Z() and a modifier built with 16,
                    // with 384 in the flags position.
                    app.ui3.A1_2.b(L0.c_2.Z(), Z.g_2.L(2131755807, new Object[]{str}, composer), androidx.compose.foundation.layout.d_2.m(modifier, 16), 0L, composer, 384, 8);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 12: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 13: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    f1.O_2 textStyle = ((app.ui3.V5_2) composer.j(app.ui3.W5_2.a)).l;
                    // The modifier applies d_2.r with 220 first and then a_2.o with 4 and 4;
                    // changing the order changes the chain. A new q1.k(3) is created on each
                    // render.
                    c0.v5_2.b(str, androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.r(modifier, 220), 4, 4), 0L, 0L, null, null, 0L, new q1.k(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130044);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 14: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 15: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // This matches the plain call except for a 1 in the twelfth argument and its
                    // own trailing masks.
                    c0.v5_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                h0.s_2 composer = (h0.s_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
                    // The default branch covers mode 16 and any other unlisted value. It passes
                    // str to IconLoader.PackIcon with 18 and 48 instead of rendering text.
                    IconLoader.PackIcon(str, 18, composer, 48);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
