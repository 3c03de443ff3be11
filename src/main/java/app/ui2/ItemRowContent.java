/*
 * Renders one cell of a scrolling icon-picker list, with two variants chosen by the variant field.
 * For a given index it reads the item, derives selected, active, match and marked flags from the
 * shared selection state, and remembers a click action built from onSelect and that item. It then
 * draws an IconPickerChip. Variant 0 takes a LazyListScope and passes that scope's item modifier
 * and a size of 56. Any other variant takes a LazyItemScope and leaves modifier and size at null
 * and zero.
 */
package app.ui2;

import app.core.base.Unit;
import app.editor.actions.LazyListScope;
import app.effect2.PackIconPreview;
import collections.CollectionsKt;
import functions.ComposeFunction3;
import functions.Function0;
import functions.Function4;
import grid.LazyGridItems;
import iconnames.IconNameUtils;
import lazy.LazyItemScope;
import modifier.ModifierChain;
import runtime.Composer;
import runtime.ComposerEmpty;
import text.StringRegion;
import java.util.List;
import java.util.Set;

public final class ItemRowContent implements Function4 {
    /**
     * 0 picks the LazyListScope branch; any other value picks the LazyItemScope branch.
     */
    public final int variant;

    public final List items;

    /**
     * Null means no pack is selected, so no chip shows as selected.
     */
    public final Integer selectedId;

    public final Set activeIcons;

    /**
     * A null or empty query turns off match highlighting for every chip.
     */
    public final String query;

    /**
     * Checked against the raw item name, without resolving it first.
     */
    public final Set markedNames;

    public final ComposeFunction3 onSelect;

    public ItemRowContent(List list, Integer selectedId, Set activeIcons, String query, Set markedNames, ComposeFunction3 onSelect, int variant) {
        this.variant = variant;
        this.items = list;
        this.selectedId = selectedId;
        this.activeIcons = activeIcons;
        this.query = query;
        this.markedNames = markedNames;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When the caller has not supplied a state for the scope in bits 6, set 4 if it
                // changed and 2 if it did not. The index uses bits 48 the same way, with 32 and
                // 16.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer3.changed(lazyListScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer3.changed(intValue) ? 32 : 16;
                }
                // The body can be skipped only when the flags masked with 147 equal 146, meaning
                // bits 2, 16 and 128 are set and bit 1 is clear. Bit 1 is passed separately to
                // shouldExecute.
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                    // The index must be within items, or List.get throws.
                    PackIconPreview packIconPreview = (PackIconPreview) this.items.get(intValue);
                    composer3.startReplaceGroup(-10616845);
                    // Selected means the item's pack id equals selectedId. With a null selectedId
                    // it is false.
                    boolean isSelected = this.selectedId != null && packIconPreview.pack.id == this.selectedId.intValue();
                    // Active is decided on the resolved icon name, not the raw name.
                    boolean isActive = CollectionsKt.contains(this.activeIcons, IconNameUtils.resolveIcon(packIconPreview.name));
                    String queryText = this.query;
                    // Short-circuiting means regionMatches is never called for a null or empty
                    // query. Even a text match needs the name to resolve to a non-null icon. For
                    // example, query "ar" on a name that region-matches but does not resolve gives
                    // false.
                    boolean isMatch = queryText != null && queryText.length() != 0 && StringRegion.regionMatches(packIconPreview.name, queryText) && IconNameUtils.resolveIcon(packIconPreview.name) != null;
                    boolean isMarked = this.markedNames.contains(packIconPreview.name);
                    ModifierChain itemModifier = LazyGridItems.getItemModifier(lazyListScope);
                    composer3.startReplaceGroup(-1633490746);
                    ComposeFunction3 composeFunction3 = this.onSelect;
                    // The bitwise | evaluates both checks every time, so the composer's reads stay
                    // in the same order on each pass.
                    boolean changed = composer3.changed(composeFunction3) | composer3.changedInstance(packIconPreview);
                    Object remembered = composer3.rememberedValue();
                    // The action is rebuilt when onSelect or the item changed, or when nothing is
                    // remembered yet. Otherwise the cached action is reused, so the chip sees the
                    // same lambda.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        // This branch passes 0 as the last argument and the other branch passes 1.
                        remembered = new PackIconSelectAction(composeFunction3, packIconPreview, 0);
                        composer3.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer3.endReplaceGroup(false);
                    // This branch passes the scope's item modifier, size 56 and flag 1572864. The
                    // other branch passes null, 0 and default mask 72 instead.
                    IconPickerUi.IconPickerChip(packIconPreview, isSelected, isActive, itemModifier, isMatch, isMarked, 56.0f, function0, composer3, 1572864, 0);
                    composer3.endReplaceGroup(false);
                } else {
                    // Leaves the previously emitted chip in place when both inputs are unchanged.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                // Works on a copy, so the incoming value is still tested for bits 6 and 48.
                int flags = intValue4;
                if ((intValue4 & 6) == 0) {
                    flags = intValue4 | (composer4.changed(lazyItemScope) ? 4 : 2);
                }
                if ((intValue4 & 48) == 0) {
                    flags |= composer4.changed(intValue3) ? 32 : 16;
                }
                if (composer4.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    PackIconPreview packIconPreview2 = (PackIconPreview) this.items.get(intValue3);
                    composer4.startReplaceGroup(1705379766);
                    boolean isSelected2 = this.selectedId != null && packIconPreview2.pack.id == this.selectedId.intValue();
                    boolean isActive2 = CollectionsKt.contains(this.activeIcons, IconNameUtils.resolveIcon(packIconPreview2.name));
                    String queryText2 = this.query;
                    boolean isMatch2 = queryText2 != null && queryText2.length() != 0 && StringRegion.regionMatches(packIconPreview2.name, queryText2) && IconNameUtils.resolveIcon(packIconPreview2.name) != null;
                    boolean isMarked2 = this.markedNames.contains(packIconPreview2.name);
                    composer4.startReplaceGroup(-1633490746);
                    ComposeFunction3 composeFunction32 = this.onSelect;
                    boolean changed2 = composer4.changed(composeFunction32) | composer4.changedInstance(packIconPreview2);
                    Object remembered2 = composer4.rememberedValue();
                    if (changed2 || remembered2 == ComposerEmpty.EMPTY) {
                        remembered2 = new PackIconSelectAction(composeFunction32, packIconPreview2, 1);
                        composer4.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    composer4.endReplaceGroup(false);
                    // No modifier or size is given here, so the last argument marks those as
                    // defaults.
                    IconPickerUi.IconPickerChip(packIconPreview2, isSelected2, isActive2, null, isMatch2, isMarked2, 0.0F, function02, composer4, 0, 72);
                    composer4.endReplaceGroup(false);
                } else {
                    // Skips this group and keeps the previous output.
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
