/*
 * Packs many small two-argument lambdas into one class, with kind choosing the body on each
 * invoke. Kinds 0 and 1 render overlays. Kinds 2 to 15 are composable bodies that draw an
 * indicator, draw a check icon or draw nothing. Kind 16 builds a layout modifier from remembered
 * insets. Kinds 17 to 20 and 23 to 26 forward an Integer to a Scope. Kinds 21, 22, 27 and 28 and
 * the default read values out of sheet, pair, triple, theme and text items.
 */
package app.ui2;

import app.collections.CollectionHelpers;
import app.collections.ListHelpers;
import app.insets.LayoutCache;
import app.insets.LayoutHelpers;
import app.insets.LayoutModifier;
import app.layout.Scope;
import app.saving.Context;
import app.screens.Overlays;
import app.text.AppItem;
import app.text.SaverHelpers;
import app.ui.content.ThemeHolder;
import app.typeface.creator.ListContext;
import app.ui3.IndicatorDefaults;
import app.ui3.ItemPair;
import app.ui3.SelectionDefaults;
import app.ui3.SheetState;
import app.ui3.TripleItem;
import compose.runtime.ComposeHelpers;
import compose.runtime.Composer;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFactory implements Function2 {
    /**
     * Selects the branch; any value above 28 reaches the default AppItem branch.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ ComposableLambdaFactory(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by the overlay branches and by the composable branches that break out of the
        // switch to reach the final return.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Overlays.showOverlay(ComposeHelpers.getCompositeKey(1), composer);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Overlays.showEmptyOverlay(ComposeHelpers.getCompositeKey(1), composer2);
                return unit;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                Composer composer3 = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The low flag bit goes in as the first argument, and the second is true unless
                // the two low bits equal 2. A false result skips the group. Either way these
                // eleven kinds emit nothing.
                if (!composer3.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer3.skipToGroupEnd();
                }
                break;
            // Kinds 8 and 9 run identical bodies: the default indicator with null and zero
            // arguments and the fixed flag value 196608.
            case 8:
                Composer composer4 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    IndicatorDefaults.INSTANCE.indicator(null, 0.0f, 0.0f, null, 0L, composer4, 196608);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 9:
                Composer composer5 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if (composer5.shouldExecute(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    IndicatorDefaults.INSTANCE.indicator(null, 0.0f, 0.0f, null, 0L, composer5, 196608);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            case 15:
                Composer composer6 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if (composer6.shouldExecute(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    SelectionDefaults.INSTANCE.checkIcon(6, composer6);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            case 16:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The start and end calls bracket the remembered layout as one balanced group.
                // Returning before endReplaceableGroup would leave the composer with an open
                // group.
                composer7.startReplaceableGroup(-511854661);
                IndicatorDefaults indicatorDefaults = IndicatorDefaults.INSTANCE;
                WeakHashMap cache = LayoutCache.cache;
                LayoutCache layoutCache = LayoutHelpers.rememberLayout(composer7);
                // Wraps the remembered layout's insets in a LayoutModifier together with the
                // constant 48.
                LayoutModifier layoutModifier = new LayoutModifier(layoutCache.insets, 48);
                composer7.endReplaceableGroup(false);
                return layoutModifier;
            case 17:
                // These kinds pair up: 17 and 25 both measure, 18 and 24 both place, 19 and 26
                // both take intrinsic, and 20 and 23 both lay out. The unboxing just before each
                // call throws on a null second argument before the Scope is reached.
                Scope scope = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope.measure((Integer) obj2);
            case 18:
                Scope scope2 = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope2.place((Integer) obj2);
            case 19:
                Scope scope3 = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope3.intrinsic((Integer) obj2);
            case 20:
                Scope scope4 = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope4.layout((Integer) obj2);
            case 21:
                // Only the second argument is used here and in kinds 22, 27 and 28; the first is
                // ignored.
                return ((SheetState) obj2).getCurrent();
            case 22:
                ItemPair itemPair = (ItemPair) obj2;
                // Builds a two-element list of the pair's current state value followed by its key,
                // in that order.
                return ListHelpers.listOf(new Object[]{itemPair.state.getValue(), itemPair.key});
            case 23:
                Scope scope5 = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope5.layout((Integer) obj2);
            case 24:
                Scope scope6 = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope6.place((Integer) obj2);
            case 25:
                Scope scope7 = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope7.measure((Integer) obj2);
            case 26:
                Scope scope8 = (Scope) obj;
                ((Integer) obj2).intValue();
                return scope8.intrinsic((Integer) obj2);
            case 27:
                TripleItem tripleItem = (TripleItem) obj2;
                // Builds a three-element Float list: the fixed value first, then the start and end
                // state values.
                return ListHelpers.listOf(new Float[]{tripleItem.value, tripleItem.startState.getValue(), tripleItem.endState.getValue()});
            case 28:
                // The cast assumes the theme state holds a Float, or null; any other type throws
                // ClassCastException.
                return (Float) ((ThemeHolder) obj2).state.getValue();
            default:
                // The default branch casts the first argument to Context. It combines the item's
                // text with its spans, saved through listSaver.
                AppItem appItem = (AppItem) obj2;
                String str = appItem.text;
                ListContext listContext = SaverHelpers.listSaver;
                return CollectionHelpers.combine(str, SaverHelpers.save(appItem.spans, listContext, (Context) obj));
        }
        return unit;
    }

    /**
     * Only i3 sets kind; i2 is ignored.
     */
    public ComposableLambdaFactory(int i2, int i3) {
        this.kind = i3;
    }
}
