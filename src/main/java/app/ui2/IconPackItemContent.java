package app.ui2;

import java.util.List;
import java.util.Map;

import app.effect.IconPickerUtilsKt;
import app.iconpack2.IconPack;
import app.iconpack2.IconPackType;

/**
 * Item content for a lazy list of icon packs; index selects the entry in packs.
 */
public final class IconPackItemContent implements kotlin.jvm.functions.Function4 {
    public final List packs;
    public final IconPackType selectedPack;

    public final String currentPackName;

    public final Map countsByName;

    public final Map lengthsByName;

    public final int total;

    public final kotlin.jvm.functions.Function2 onSelect;

    public IconPackItemContent(
            List pk, IconPackType sp, String cp,
            Map cbn, Map lbn, int t, kotlin.jvm.functions.Function2 os) {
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
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) a;
        int index = ((Number) b).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) c;
        int flags = ((Number) d).intValue();
        // If the caller left the scope bits (mask 6) empty, they are filled from whether the
        // composer reports the scope as changed.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }

        if ((flags & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }

        // When no relevant bit says changed and skipping is allowed, the body is skipped and
        // composer.skipToGroupEnd() runs instead.
        if (composer.S(flags & 1, (flags & 147) != 146)) {
            IconPack pack = (IconPack) packs.get(index);
            composer.startReplaceGroup(555236775);

            // A pack is highlighted only when icon packs are the selected type and its package
            // name matches currentPackName.
            boolean isSelected = selectedPack == IconPackType.ICON_PACK &&
                    pack.packageName.equals(currentPackName);

            // A package missing from either map counts as 0.
            int installed = (countsByName.get(pack.packageName) != null) ? (Integer) countsByName.get(pack.packageName) : 0;
            int selected = (lengthsByName.get(pack.packageName) != null) ? (Integer) lengthsByName.get(pack.packageName) : 0;

            String description;
            // With an installed count above 0 the three-value string is used; otherwise the
            // two-value string without it.
            if (installed > 0) {
                composer.startReplaceGroup(433563668);
                description = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131755702, new Object[]{selected, total, installed}, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(433568820);
                description = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131755701, new Object[]{selected, total}, composer, 0);
                composer.endReplaceGroup();
            }

            androidx.compose.ui.graphics.ImageBitmap icon = IconLoader.rememberPackIcon(pack.packageName, composer);

            composer.startReplaceGroup(-1633490746);
            boolean pick = composer.changed(onSelect) | composer.changed(pack);
            Object rememberedValue = composer.rememberedValue();
            // The click handler is rebuilt only when onSelect or pack changed, or nothing is
            // stored yet.
            if (pick || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ActionLambda3(5, onSelect, pack);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
            composer.endReplaceGroup();

            IconPickerUtilsKt.SettingRow(pack.applicationName, description, icon, isSelected, onClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
