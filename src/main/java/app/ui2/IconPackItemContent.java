/*
 * Draws one icon pack row for a given index. It looks up the pack, marks it selected when it
 * matches the current pack, builds a count text from two maps and total, loads the pack icon, and
 * shows a SettingRow whose click calls onSelect with the pack. The click action is kept across
 * calls through P and m0.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

import app.effect.IconPickerUtilsKt;
import app.iconpack2.IconPack;
import app.iconpack2.IconPackType;

public final class IconPackItemContent implements r5.g_2 {
    public final List packs;
    public final IconPackType selectedPack;

    public final String currentPackName;

    public final Map countsByName;

    public final Map lengthsByName;

    public final int total;

    public final r5.e_2 onSelect;

    public IconPackItemContent(
            List pk, IconPackType sp, String cp,
            Map cbn, Map lbn, int t, r5.e_2 os) {
        this.packs = pk;
        this.selectedPack = sp;
        this.currentPackName = cp;
        this.countsByName = cbn;
        this.lengthsByName = lbn;
        this.total = t;
        this.onSelect = os;
    }

    @Override
    public final Object f(Object a, Object b, Object c, Object d) {
        F.c_2 scope = (F.c_2) a;
        int index = ((Number) b).intValue();
        h0.s_2 composer = (h0.s_2) c;
        int flags = ((Number) d).intValue();
        // When both bits in mask 6 are clear, one of them is set: 4 or 2, based on
        // composer.f(scope). Mask 48 likewise gets 32 or 16, based on composer.d(index).
        if ((flags & 6) == 0) {
            flags |= composer.f(scope) ? 4 : 2;
        }

        if ((flags & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }

        // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear.
        // For example, flags 20 gives 20 & 147 = 16, so the argument is true. When S returns
        // false, V runs instead and nothing is drawn.
        if (composer.S(flags & 1, (flags & 147) != 146)) {
            IconPack pack = (IconPack) packs.get(index);
            composer.b0(555236775);

            // Requires both that icon packs are the chosen type and that the package names match.
            boolean isSelected = selectedPack == IconPackType.ICON_PACK &&
                    pack.packageName.equals(currentPackName);

            int installed = (countsByName.get(pack.packageName) != null) ? (Integer) countsByName.get(pack.packageName) : 0;
            int selected = (lengthsByName.get(pack.packageName) != null) ? (Integer) lengthsByName.get(pack.packageName) : 0;

            String description;
            // Packages missing from a map count as 0. A positive installed count picks the
            // three-value string (selected, total, installed); otherwise the two-value string
            // leaves installed out.
            if (installed > 0) {
                composer.b0(433563668);
                description = Z.g_2.L(2131755702, new Object[]{selected, total, installed}, composer);
                composer.p(false);
            } else {
                composer.b0(433568820);
                description = Z.g_2.L(2131755701, new Object[]{selected, total}, composer);
                composer.p(false);
            }

            A0.h_2 icon = IconLoader.rememberPackIcon(pack.packageName, composer);

            composer.b0(-1633490746);
            boolean pick = composer.f(onSelect) | composer.f(pack);
            Object rememberedValue = composer.P();
            // A new ActionLambda3 is built and stored only when a check on onSelect or the pack
            // reports true, or when P returned h0.m_2.a. Otherwise the stored action is reused.
            if (pick || rememberedValue == h0.m_2.a) {
                rememberedValue = new ActionLambda3(5, onSelect, pack);
                composer.m0(rememberedValue);
            }
            r5.a_2 onClick = (r5.a_2) rememberedValue;
            composer.p(false);

            IconPickerUtilsKt.SettingRow(pack.applicationName, description, icon, isSelected, onClick, composer, 0);
            composer.p(false);
        } else {
            composer.V();
        }

        return e5.s_2.a;
    }
}
