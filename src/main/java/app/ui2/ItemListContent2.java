/*
 * Renders one row of a lazy list for two screens, and the mode set by the chosen constructor
 * decides which. Mode 0 takes an app list and shows the AppInfo at the row index through
 * ImageEditorUi.ShowImageItem, passing two icon sets that are dropped while loadingState is true.
 * Mode 1 takes a preset list, marks the row selected when its id equals the stored Long, and hands
 * presetItem three callbacks. Each callback is remembered in the composer and rebuilt only when
 * its inputs change, and the whole row is skipped when the change flags allow it.
 */
package app.ui2;

import app.core.base.Unit;
import app.editor.actions.LazyListScope;
import app.effect2.IconSet;
import app.gradient.ImageEditorUi;
import app.iconpack2.ModifierPreset;
import app.launcher.AppInfo;
import app.main.GlobalOptionsViewModel;
import java.util.ArrayList;
import java.util.List;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.MutableState;
import app.runtime.PickerStateHolder;
import app.function.Function0;
import app.function.Function1;
import app.function.Function4;
import app.graphics.LazyGridItems;
import app.lazy.LazyItemScope;
import app.modifier.ModifierChain;

public final class ItemListContent2 implements Function4 {
    /**
     * 0 when built from the app-list constructor and 1 from the preset constructor; invoke treats
     * any value other than 0 as the preset case.
     */
    public final int mode;
    /**
     * A GlobalOptionsViewModel in mode 0 and a nullable Long preset id in mode 1; invoke casts it
     * to the matching type.
     */
    public final Object selection;
    public final List items;
    public final MutableState loadingState;
    /**
     * PickerStateHolder for the first icon set in mode 0, PresetState in mode 1.
     */
    public final Object firstValue;
    /**
     * PickerStateHolder for the second icon set in mode 0, the Function1 bound into the click
     * callback in mode 1.
     */
    public final Object secondValue;
    public final MutableState resetState;

    public ItemListContent2(List list, Long l, PresetState presetState, Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.mode = 1;
        this.items = list;
        this.selection = l;
        this.firstValue = presetState;
        this.secondValue = function1;
        this.loadingState = mutableState;
        this.resetState = mutableState2;
    }

    public ItemListContent2(ArrayList arrayList, GlobalOptionsViewModel globalOptionsViewModel, MutableState mutableState, PickerStateHolder pickerStateHolder, PickerStateHolder pickerStateHolder2, MutableState mutableState2) {
        this.mode = 0;
        this.items = arrayList;
        this.selection = globalOptionsViewModel;
        this.loadingState = mutableState;
        this.firstValue = pickerStateHolder;
        this.secondValue = pickerStateHolder2;
        this.resetState = mutableState2;
    }

    @Override // Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        IconSet iconSet;
        IconSet iconSet2;
        int i = this.mode;
        switch (i) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerH = (Composer) obj3;
                int iIntValue = ((Number) obj4).intValue();
                // The scope is compared only when the caller left both bits of 6 unset: 4 marks it
                // changed and 2 unchanged. Bits 48 do the same for the index with 32 and 16.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composerH.changed(lazyListScope) ? 4 : 2;
                }
                if ((iIntValue & 48) == 0) {
                    iIntValue |= composerH.changed(intValue) ? 32 : 16;
                }
                // The row is composed only when shouldSkip returns true; otherwise the rest of the
                // group is skipped. The second argument is false only when bits 2, 16 and 128 are
                // set and bit 1 is clear, for example flags 146 from an unchanged scope and index,
                // since 146 & 147 is 146.
                if (!composerH.shouldSkip(iIntValue & 1, (iIntValue & 147) != 146)) {
                    composerH.skipToGroupEnd();
                } else {
                    // items is an ArrayList in this mode, as its constructor requires; an index
                    // outside the list throws IndexOutOfBoundsException.
                    AppInfo appInfo = (AppInfo) ((ArrayList) this.items).get(intValue);
                    composerH.startReplaceableGroup(864731216);
                    PickerStateHolder mutableState = this.loadingState;
                    // While loadingState holds true both icon sets are passed as null; once it is
                    // false each holder's current value is read in this composition.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        iconSet = null;
                    } else {
                        iconSet = (IconSet) ((PickerStateHolder) this.firstValue).getValue();
                    }
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        iconSet2 = null;
                    } else {
                        iconSet2 = (IconSet) ((PickerStateHolder) this.secondValue).getValue();
                    }
                    ModifierChain modifierChainS = LazyGridItems.itemModifier(lazyListScope);
                    composerH.startReplaceableGroup(-1633490746);
                    boolean z = composerH.changedInstance(appInfo);
                    Object objRememberedValue = composerH.rememberedValue();
                    // A new StateSetter2 is made on first composition, when the slot holds the
                    // ComposerEmpty sentinel, or when a different AppInfo instance reaches this
                    // row; otherwise the stored one is reused, so ShowImageItem keeps getting the
                    // same callback object.
                    if (z || objRememberedValue == ComposerEmpty.INSTANCE) {
                        objRememberedValue = new StateSetter2(appInfo, this.resetState, 1);
                        composerH.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0Action = (Function0) objRememberedValue;
                    composerH.endReplaceableGroup(false);
                    ImageEditorUi.ShowImageItem(appInfo, iconSet, iconSet2, (GlobalOptionsViewModel) this.selection, 0.0f, modifierChainS, function0Action, composerH, 0);
                    // Closes the outer group opened before the icon reads; it has to come after
                    // the inner group's end so the groups stay nested.
                    composerH.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composerH2 = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composerH2.changed(lazyItemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composerH2.changed(intValue2) ? 32 : 16;
                }
                if (!composerH2.shouldSkip(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    composerH2.skipToGroupEnd();
                } else {
                    // Here items may be any List; the index comes from the lazy item call.
                    ModifierPreset modifierPreset = (ModifierPreset) this.items.get(intValue2);
                    composerH2.startReplaceableGroup(-673773919);
                    long j = modifierPreset.id;
                    Long l = (Long) this.selection;
                    // A null selection means no row is selected. For a preset with id 7, selection
                    // 7L marks it selected, while 8L or null does not.
                    boolean z2 = l != null && j == l.longValue();
                    composerH2.startReplaceableGroup(-1633490746);
                    Function1 function1 = (Function1) this.secondValue;
                    // The non-short-circuit | makes both changed checks run every time, rather
                    // than the second being skipped when the first is true.
                    boolean zChanged = composerH2.changed(function1) | composerH2.changed(modifierPreset);
                    Object objRememberedValue2 = composerH2.rememberedValue();
                    if (zChanged || objRememberedValue2 == ComposerEmpty.INSTANCE) {
                        // ActionLambda3 with mode 6 binds this preset and the Function1, and is
                        // rebuilt when either of them changes.
                        objRememberedValue2 = new ActionLambda3(6, modifierPreset, function1);
                        composerH2.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function0 = (Function0) objRememberedValue2;
                    composerH2.endReplaceableGroup(false);
                    composerH2.startReplaceableGroup(-1633490746);
                    MutableState mutableState2 = this.loadingState;
                    boolean zChanged2 = composerH2.changed(mutableState2) | composerH2.changed(modifierPreset);
                    Object objRememberedValue3 = composerH2.rememberedValue();
                    if (zChanged2 || objRememberedValue3 == ComposerEmpty.INSTANCE) {
                        // LongSetter mode 0 binds the preset to loadingState, and mode 1 below
                        // binds it to resetState; each is rebuilt when its state object or the
                        // preset changes.
                        objRememberedValue3 = new LongSetter(modifierPreset, mutableState2, 0);
                        composerH2.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function02 = (Function0) objRememberedValue3;
                    composerH2.endReplaceableGroup(false);
                    composerH2.startReplaceableGroup(-1633490746);
                    MutableState mutableState3 = this.resetState;
                    boolean zChanged3 = composerH2.changed(mutableState3) | composerH2.changed(modifierPreset);
                    Object objRememberedValue4 = composerH2.rememberedValue();
                    if (zChanged3 || objRememberedValue4 == ComposerEmpty.INSTANCE) {
                        objRememberedValue4 = new LongSetter(modifierPreset, mutableState3, 1);
                        composerH2.updateRememberedValue(objRememberedValue4);
                    }
                    Function0 function03 = (Function0) objRememberedValue4;
                    composerH2.endReplaceableGroup(false);
                    // The three remembered callbacks go to presetItem together with the selection
                    // flag and the PresetState; the argument after the first callback is passed as
                    // null.
                    PresetComposables.presetItem(modifierPreset, z2, (PresetState) this.firstValue, function0, null, function02, function03, composerH2, 0, 16);
                    composerH2.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
        }
    }
}
