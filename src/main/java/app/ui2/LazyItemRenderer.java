/*
 * Item content for a lazy list. invoke receives the list scope, an item index, the composer and a
 * flag word, then looks up items at that index and renders it. With switchId 0 each item is an
 * AppInfo handed to a stored composable lambda. Otherwise each item is an IconPack drawn as a
 * selectable row. That row's checked state comes from the stored SelectedIds, and its click action
 * is remembered per item.
 */
package app.ui2;

import app.common.StringResources;
import app.editor.actions.LazyListScope;
import app.graphics.IconImage;
import app.iconpack2.IconPack;
import app.launcher.AppInfo;
import app.state.SelectedIds;
import compose.lambdas.ComposableLambda;
import compose.runtime.Composer;
import compose.runtime.ComposerEmpty;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class LazyItemRenderer implements Function4 {
    public final /* synthetic */ int switchId;
    public final List items;
    /**
     * The type of owner depends on switchId: a ComposableLambda for 0 and a SelectedIds for any
     * other value. A mismatch throws ClassCastException.
     */
    public final Object owner;

    public /* synthetic */ LazyItemRenderer(List list, Object obj, int i2) {
        this.switchId = i2;
        this.items = list;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.switchId) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // When the flag word carries no change state for the scope (mask 6), add 4 if it
                // changed or 2 if not. The index gets the same treatment under mask 48, with 32 or
                // 16.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.changed(lazyListScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
                }
                // Mask 147 is 128 + 16 + 2 + 1, and the body may be skipped only when the masked
                // value is exactly 146 = 128 + 16 + 2. Example: incoming flags 0 with an unchanged
                // scope and index become 18, and 18 & 147 = 18, not 146, so the body runs.
                if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    // The index must lie within items, or List.get throws
                    // IndexOutOfBoundsException.
                    AppInfo appInfo = (AppInfo) this.items.get(iIntValue);
                    composer.startReplaceableGroup(-899591645);
                    ((ComposableLambda) this.owner).invoke(appInfo, composer, 48);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= composer2.changed(lazyListScope2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= composer2.changed(iIntValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute(iIntValue4 & 1, (iIntValue4 & 147) != 146)) {
                    IconPack iconPack = (IconPack) this.items.get(iIntValue3);
                    composer2.startReplaceableGroup(-1184896316);
                    String str = iconPack.packageName;
                    SelectedIds selectedIds = (SelectedIds) this.owner;
                    // Membership is checked by package name, so the row's checked state follows
                    // the SelectedIds set.
                    boolean zContains = selectedIds.contains(str);
                    IconImage iconPainter = IconLoader.rememberPackIcon(iconPack.packageName, composer2);
                    String strResolve = StringResources.resolve(13, iconPack.applicationName);
                    // This inner group holds the remembered click action inside the item group
                    // opened above. The two groups are closed in reverse order below.
                    composer2.startReplaceableGroup(-1746271574);
                    // The click action is rebuilt when the checked state or the pack changes, or
                    // when nothing is remembered yet. Otherwise the remembered PackSelectAction is
                    // reused, holding the checked state from when it was built.
                    boolean zChanged = composer2.changed(zContains) | composer2.changed(iconPack);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == ComposerEmpty.Empty) {
                        objRememberedValue = new PackSelectAction(zContains, selectedIds, iconPack);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer2.endReplaceableGroup(false);
                    StringResources.showRow(iconPainter, strResolve, zContains, null, function0, composer2, 0, 8);
                    composer2.endReplaceableGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
