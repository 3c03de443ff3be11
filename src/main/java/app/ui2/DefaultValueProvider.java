/*
 * Supplies one initial value per fixed mode. Most cases pass a default constant through h0.b_2.x;
 * several build a new h0.f0_2 with 0 or a new Attributes; case 23 returns null.
 */
package app.ui2;

import app.effect2.CaseMode;
import app.effect2.ColorMode;
import app.effect2.InstallOptions;
import app.iconpack2.ArchiveEntry;
import app.iconpack2.IconPackType;
import app.iconpack2.ImageEditType;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    /**
     * This field picks the case. Any value outside 0 to 28 falls to the default branch, which
     * gives the same result as the Boolean.FALSE cases.
     */
    public final int $switching_field;

    public DefaultValueProvider(int mode) {
        this.$switching_field = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching_field) {
            case 0:
                // Only case 0 starts from a number, the float 90.
                return h0.b_2.x(Float.valueOf(90.0f));
            case 1:
                return h0.b_2.x(null);
            case 2:
                return h0.b_2.x("");
            case 3:
                return h0.b_2.x(null);
            case 4:
                return h0.b_2.x("");
            case 5:
                return h0.b_2.x(null);
            case 6:
                return h0.b_2.x(Boolean.FALSE);
            case 7:
                // Cases 7, 10, 15 and 24 create a new instance on every invoke, so two calls never
                // share one.
                return new h0.f0_2(0);
            case 8:
                return h0.b_2.x(UsageType.USAGE);
            case 9:
                return h0.b_2.x(IconPackType.ICON_PACK);
            case 10:
                return new h0.f0_2(0);
            case 11:
                // Case 11 gives a fresh Attributes object directly, without passing it through
                // h0.b_2.x.
                return new Attributes();
            case 12:
                return h0.b_2.x(Boolean.FALSE);
            case 13:
                return h0.b_2.x(ImageEditType.NONE);
            case 14:
                return h0.b_2.x(ArchiveEntry.FULL_NAME);
            case 15:
                return new h0.f0_2(0);
            case 16:
                return h0.b_2.x(CaseMode.AS_IS);
            case 17:
                return h0.b_2.x(Boolean.FALSE);
            case 18:
                return h0.b_2.x(ColorMode.DEFAULT);
            case 19:
                return h0.b_2.x(Boolean.FALSE);
            case 20:
                // Cases 20 and 21 each wrap a new A0.x_2, built from the static values d and b of
                // that class respectively.
                return h0.b_2.x(new A0.x_2(A0.x_2.d));
            case 21:
                return h0.b_2.x(new A0.x_2(A0.x_2.b));
            case 22:
                return h0.b_2.x(InstallOptions.NAME_ASC);
            case 23: {
                // Case 23 returns plain null instead of a wrapped null. Reading this static field
                // still causes WhatsNewTabs to be initialized if it has not been already.
                h0.Z0_2 localConfig = WhatsNewTabs.defaultLocalConfig;
                return null;
            }
            case 24:
                return new h0.f0_2(0);
            case 25:
                return h0.b_2.x(Boolean.FALSE);
            case 26:
                return h0.b_2.x(Boolean.FALSE);
            case 27:
                return h0.b_2.x(Boolean.FALSE);
            case 28:
                return h0.b_2.x(Boolean.FALSE);
            default:
                return h0.b_2.x(Boolean.FALSE);
        }
    }
}
