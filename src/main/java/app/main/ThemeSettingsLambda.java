/*
 * A two-argument composable lambda with three bodies, chosen by the variant that each constructor
 * fixes. Variant 1 provides the activity's compositionValue through AppComponents.compositionLocal
 * and nests a variant-0 instance under it. Variant 0 reads the preset list, remembers save and
 * delete references to the view model, and shows PresetDialogs.PresetList. Variant 2 picks
 * TwoPaneLayout or SidePanelRow according to flag. The shared Object fields hold different types
 * per variant and are cast back in each body, so each must be filled with the type its variant
 * expects.
 */
package app.main;

import app.ui2.AppComponents;
import app.ui2.BlueprintLayouts;
import app.ui2.EditorStateHolder;
import app.ui2.PackItemContent;
import app.ui2.PresetDialogs;
import app.ui2.SettingsSectionContent;
import dev.sytaTia.zalmeren.GlobalOptionsActivity;

import java.util.List;

public final class ThemeSettingsLambda implements r5.e_2 {
    // 0: preset list, 1: composition local wrapper, 2: editor layout
    public final int variant;
    public final Object subject;
    public final Object primaryState;
    public final Object secondaryState;
    public final boolean flag;
    public final Object host;

    /**
     * Variant 0: subject is the view model, primaryState holds the preset list, secondaryState
     * goes on to ModifierPresetContent, and host is the activity.
     */
    public ThemeSettingsLambda(GlobalOptionsViewModel globalOptionsViewModel, h0.a0 mutableState, h0.a0 mutableState2, boolean flag, GlobalOptionsActivity globalOptionsActivity) {
        this.variant = 0;
        this.subject = globalOptionsViewModel;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.flag = flag;
        this.host = globalOptionsActivity;
    }

    /**
     * Variant 1 takes the same values as variant 0 in a different order, and later forwards them
     * unchanged to the variant-0 constructor.
     */
    public ThemeSettingsLambda(GlobalOptionsActivity globalOptionsActivity, GlobalOptionsViewModel globalOptionsViewModel, h0.a0 mutableState, h0.a0 mutableState2, boolean flag) {
        this.variant = 1;
        this.host = globalOptionsActivity;
        this.subject = globalOptionsViewModel;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.flag = flag;
    }

    /**
     * Variant 2: subject and primaryState are the two content lambdas, secondaryState is the
     * EditorStateHolder, and host is the r5.a_2 callback.
     */
    public ThemeSettingsLambda(boolean flag, p0.d_2 composableLambda, p0.d_2 composableLambda2, EditorStateHolder editorStateHolder, r5.a_2 function0) {
        this.variant = 2;
        this.flag = flag;
        this.subject = composableLambda;
        this.primaryState = composableLambda2;
        this.secondaryState = editorStateHolder;
        this.host = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    h0.s_2 composer = (h0.s_2) obj;
                    // When the low two bits of the flags equal 2 and composer.E() is true, only
                    // composer.V() runs and nothing is emitted. Every variant begins with this
                    // same check.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
                        composer.V();
                    } else {
                        List list = (List) ((h0.a0) this.primaryState).getValue();
                        composer.b0(5004770);
                        GlobalOptionsViewModel globalOptionsViewModel = (GlobalOptionsViewModel) this.subject;
                        boolean changed = composer.h(globalOptionsViewModel);
                        Object saveCallback = composer.P();
                        h0.V_2 empty = h0.m_2.a;
                        // The saveColorPreset reference is created only when the view model
                        // changed or nothing is remembered yet. Recomposition therefore reuses the
                        // same callback instance.
                        if (changed || saveCallback == empty) {
                            FunctionReferenceAdapter saveReference = new FunctionReferenceAdapter(2, globalOptionsViewModel, GlobalOptionsViewModel.class, "saveColorPreset",
                                    "saveColorPreset(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                            composer.m0(saveReference);
                            saveCallback = saveReference;
                        }
                        x5.e_2 saveFunction = (x5.e_2) saveCallback;
                        // Each b0 group opened before a remembered lookup is closed with p(false)
                        // straight after it. Removing either call unbalances the composer's
                        // groups.
                        composer.p(false);
                        r5.e_2 onSave = (r5.e_2) saveFunction;
                        composer.b0(5004770);
                        boolean deleteChanged = composer.h(globalOptionsViewModel);
                        Object deleteCallback = composer.P();
                        if (deleteChanged || deleteCallback == empty) {
                            // Delete uses a one-argument reference to deleteColorPreset(long),
                            // cast to r5.c_2. Save, by contrast, is two-argument and cast to
                            // r5.e_2.
                            B5.m0_2 deleteReference = new B5.m0_2(1, globalOptionsViewModel, GlobalOptionsViewModel.class, "deleteColorPreset", "deleteColorPreset(J)V", 0,
                                    1);
                            composer.m0(deleteReference);
                            deleteCallback = deleteReference;
                        }
                        x5.e_2 deleteFunction = (x5.e_2) deleteCallback;
                        composer.p(false);
                        r5.c_2 onDelete = (r5.c_2) deleteFunction;
                        GlobalOptionsActivity globalOptionsActivity = (GlobalOptionsActivity) this.host;
                        h0.a0 mutableState2 = (h0.a0) this.secondaryState;
                        boolean enabled = this.flag;
                        // The trailing content is a ModifierPresetContent in variant 0, built from
                        // the view model, secondaryState, the flag and the activity.
                        PresetDialogs.PresetList(list, onSave, onDelete, p0.i_2.d(-345896343, new ModifierPresetContent(globalOptionsViewModel, mutableState2, enabled, globalOptionsActivity, 0), composer), composer, 3072);
                    }
                    return e5.s_2.a;
                }
            case 1:
                {
                    h0.s_2 composer2 = (h0.s_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.E()) {
                        composer2.V();
                    } else {
                        h0.Z0_2 local = AppComponents.compositionLocal;
                        GlobalOptionsActivity globalOptionsActivity = (GlobalOptionsActivity) this.host;
                        // compositionValue is read from the activity on every run of this body, so
                        // a changed value is provided on the next recomposition.
                        h0.r0_2 provided = local.a(globalOptionsActivity.compositionValue);
                        GlobalOptionsViewModel globalOptionsViewModel = (GlobalOptionsViewModel) this.subject;
                        boolean enabled = this.flag;
                        h0.a0 mutableState = (h0.a0) this.primaryState;
                        h0.a0 mutableState2 = (h0.a0) this.secondaryState;
                        // Wraps a fresh variant-0 instance, built from the same view model,
                        // states, flag and activity, as the content under the provided local.
                        h0.b_2.a(provided, p0.i_2.d(-1829832723, new ThemeSettingsLambda(globalOptionsViewModel, mutableState, mutableState2, enabled, globalOptionsActivity), composer2), composer2, 56);
                    }
                    return e5.s_2.a;
                }
            default:
                {
                    h0.s_2 composer3 = (h0.s_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer3.E()) {
                        composer3.V();
                    } else {
                        EditorStateHolder editorStateHolder = (EditorStateHolder) this.secondaryState;
                        p0.d_2 secondContent = (p0.d_2) this.primaryState;
                        p0.d_2 firstContent = (p0.d_2) this.subject;
                        // Each branch opens its own group with a distinct key and closes it with
                        // p(false), which keeps the two layouts apart in the composition when flag
                        // flips.
                        if (this.flag) {
                            composer3.b0(-1080546331);
                            p0.d_2 headerContent = p0.i_2.d(1824414387, new SettingsSectionContent(editorStateHolder, 0), composer3);
                            p0.d_2 bodyContent = p0.i_2.d(-1252273292, new SettingsSectionContent(editorStateHolder, 1), composer3);
                            r5.a_2 callback = (r5.a_2) this.host;
                            // Header and body come from SettingsSectionContent variants 0 and 1 on
                            // the same holder. The host callback is passed only here, wrapped in
                            // PackItemContent variant 0.
                            BlueprintLayouts.TwoPaneLayout(firstContent, headerContent, bodyContent, secondContent, p0.i_2.d(1184285942, new PackItemContent(callback, 0), composer3), 240, composer3, 224694, 0);
                            composer3.p(false);
                        } else {
                            composer3.b0(-1078699134);
                            // This branch uses only the first content, the second content and the
                            // editor state holder, which it passes through an E0_2 of variant 2.
                            BlueprintLayouts.SidePanelRow(firstContent, p0.i_2.d(-782052348, new M.E0_2(2, secondContent, editorStateHolder), composer3), composer3, 54);
                            composer3.p(false);
                        }
                    }
                    return e5.s_2.a;
                }
        }
    }
}
