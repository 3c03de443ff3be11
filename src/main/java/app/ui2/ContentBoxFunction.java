/*
 * A two-argument composable body with three captured long values, where id chooses one of three
 * branches. Ids 0 and 2 take the modifier androidx.compose.foundation.layout.d_2.c and attach a
 * draw block; that block is a remembered StickerPanel built from the three longs, in mode 0 or
 * mode 1 respectively. Id 1 renders a c0.e5_2 element with a modifier built from 28, shape
 * L.f_2.a, color A0.x_2.k_2 and a border from Z.c_2.a. Its content is a new id-0
 * ContentBoxFunction over the same longs, so id 1 frames the id-0 drawing.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;
import app.core.base.Unit;
import r5.Function1;
import r5.Function2;

public final class ContentBoxFunction implements Function2 {

    public final long first;
    public final long second;
    public final long third;
    public final int id;

    public ContentBoxFunction(long j, long j2, long j3, int i) {
        this.id = i;
        this.first = j;
        this.second = j2;
        this.third = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        long j = this.third;
        long j2 = this.second;
        Unit unit = Unit.INSTANCE;
        long j3 = this.first;
        h0.s_2 composer = (h0.s_2) obj;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // The body is skipped through composer.V only when the low two bits of the int
                // argument equal 2 and composer.E() returns true. For example, 2 & 3 is 2, which
                // may skip, while 3 & 3 is 3, which always draws.
                if ((intValue & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    FillElement fill = androidx.compose.foundation.layout.d_2.c;
                    composer.b0(-1746271574);
                    // The non-short-circuit | makes sure composer.e is called for each of the
                    // three longs. A new StickerPanel is built only if one of those calls reports
                    // true, or if the remembered value is h0.m_2.a.
                    boolean changed = composer.e(j3) | composer.e(j2) | composer.e(j);
                    Object rememberedValue = composer.P();
                    if (changed || rememberedValue == h0.m_2.a) {
                        StickerPanel painter = new StickerPanel(j3, j2, j, 0);
                        // The new painter is handed to composer.m0 and also used directly for this
                        // pass.
                        composer.m0(painter);
                        rememberedValue = painter;
                    }
                    Function1 drawBlock = (Function1) rememberedValue;
                    composer.p(false);
                    D.n_2.a(androidx.compose.ui.draw.a_2.a(fill, drawBlock), composer, 0);
                }
                return unit;
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    L.e_2 shape = L.f_2.a;
                    long color = A0.x_2.k_2;
                    x.C_2 border = Z.c_2.a(1, ((c0.j0_2) composer.j(c0.k0_2.a)).B);
                    t0.r_2 modifier = androidx.compose.foundation.layout.d_2.m(t0.o_2.a, 28);
                    // The content lambda is an id-0 ContentBoxFunction over the same three longs,
                    // so the framed content is the fill-and-draw branch above.
                    c0.e5_2.a(modifier, shape, color, 0L, 0.0F, 0.0F, border, p0.i_2.d(-598314764, new ContentBoxFunction(j3, j2, j, 0), composer), composer, 12583302, 56);
                }
                return unit;
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    FillElement fill2 = androidx.compose.foundation.layout.d_2.c;
                    composer.b0(-1746271574);
                    boolean changed2 = composer.e(j3) | composer.e(j2) | composer.e(j);
                    Object rememberedValue2 = composer.P();
                    if (changed2 || rememberedValue2 == h0.m_2.a) {
                        // Identical to the id-0 branch except that the StickerPanel is built in
                        // mode 1 instead of mode 0.
                        StickerPanel painter2 = new StickerPanel(j3, j2, j, 1);
                        composer.m0(painter2);
                        rememberedValue2 = painter2;
                    }
                    Function1 drawBlock2 = (Function1) rememberedValue2;
                    composer.p(false);
                    D.n_2.a(androidx.compose.ui.draw.a_2.a(fill2, drawBlock2), composer, 0);
                }
                return unit;
        }
    }
}
