package app.ui2;

import androidx.compose.foundation.layout.FillElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body chosen by id. Cases 0 and 2 fill their space with a StickerPanel drawing built
 * from the three longs; case 1 wraps case 0 in a 28-unit bordered surface.
 */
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // A value of 2 in the low bits means the caller saw no change, so skipping is
                // allowed whenever the composer permits.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fill = androidx.compose.foundation.layout.d_2.c;
                    composer.startReplaceGroup(-1746271574);
                    // The painter is rebuilt only when one of the three longs changes. They are
                    // passed to StickerPanel in the order first, second, third.
                    boolean changed = composer.changed(j3) | composer.changed(j2) | composer.changed(j);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        StickerPanel painter = new StickerPanel(j3, j2, j, 0);
                        composer.updateRememberedValue(painter);
                        rememberedValue = painter;
                    }
                    Function1 drawBlock = (Function1) rememberedValue;
                    composer.endReplaceGroup();
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.ui.draw.a_2.a(fill, drawBlock), composer, 0);
                }
                return unit;
            case 1:
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.foundation.shape.RoundedCornerShape shape = L.f_2.a;
                    long color = androidx.compose.ui.graphics.Color.k_2;
                    x.C_2 border = Z.c_2.a(1, ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).B);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier.Companion, 28);
                    // The inner content is a new ContentBoxFunction with id 0, so changing case 0
                    // also changes what this surface shows.
                    app.compose.SurfaceWrapper.Surface(modifier, shape, color, 0L, 0.0F, 0.0F, border, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-598314764, true, new ContentBoxFunction(j3, j2, j, 0), composer, 54), composer, 12583302, 56);
                }
                return unit;
            default:
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FillElement fill2 = androidx.compose.foundation.layout.d_2.c;
                    composer.startReplaceGroup(-1746271574);
                    boolean changed2 = composer.changed(j3) | composer.changed(j2) | composer.changed(j);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Identical to case 0 apart from the StickerPanel variant, 1 instead of 0.
                        StickerPanel painter2 = new StickerPanel(j3, j2, j, 1);
                        composer.updateRememberedValue(painter2);
                        rememberedValue2 = painter2;
                    }
                    Function1 drawBlock2 = (Function1) rememberedValue2;
                    composer.endReplaceGroup();
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.ui.draw.a_2.a(fill2, drawBlock2), composer, 0);
                }
                return unit;
        }
    }
}
