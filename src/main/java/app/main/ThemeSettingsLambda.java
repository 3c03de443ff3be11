package app.main;

import app.ui2.AppComponents;
import app.ui2.BlueprintLayouts;
import app.ui2.EditorStateHolder;
import app.ui2.PackItemContent;
import app.ui2.PresetDialogs;
import app.ui2.SettingsSectionContent;
import dev.sytaTia.zalmeren.GlobalOptionsActivity;

import java.util.List;

/**
 * One class backs three composable lambdas. `variant` picks the body `invoke` runs, and each
 * constructor puts different types into the shared fields, so the casts in `invoke` must match the
 * constructor that set `variant`.
 */
public final class ThemeSettingsLambda implements kotlin.jvm.functions.Function2 {
    // 0: preset list, 1: composition local wrapper, 2: editor layout
    public final int variant;
    public final Object subject;
    public final Object primaryState;
    public final Object secondaryState;
    public final boolean flag;
    public final Object host;

    public ThemeSettingsLambda(GlobalOptionsViewModel globalOptionsViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, boolean flag, GlobalOptionsActivity globalOptionsActivity) {
        this.variant = 0;
        this.subject = globalOptionsViewModel;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.flag = flag;
        this.host = globalOptionsActivity;
    }

    public ThemeSettingsLambda(GlobalOptionsActivity globalOptionsActivity, GlobalOptionsViewModel globalOptionsViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, boolean flag) {
        this.variant = 1;
        this.host = globalOptionsActivity;
        this.subject = globalOptionsViewModel;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.flag = flag;
    }

    /**
     * In this variant `subject` and `primaryState` hold the two content lambdas, `secondaryState`
     * holds the editor holder and `host` holds the callback.
     */
    public ThemeSettingsLambda(boolean flag, androidx.compose.runtime.internal.ComposableLambda composableLambda, androidx.compose.runtime.internal.ComposableLambda composableLambda2, EditorStateHolder editorStateHolder, kotlin.jvm.functions.Function0 function0) {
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
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // When the low two bits of the changed mask are 2 and the composer allows
                    // skipping, the whole body is skipped.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        List list = (List) ((androidx.compose.runtime.MutableState) this.primaryState).getValue();
                        // Each `b0` group opened here must be closed by the `p(false)` that
                        // follows, or the composer's group structure goes out of step.
                        composer.startReplaceGroup(5004770);
                        GlobalOptionsViewModel globalOptionsViewModel = (GlobalOptionsViewModel) this.subject;
                        boolean changed = composer.changedInstance(globalOptionsViewModel);
                        Object saveCallback = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The callback is rebuilt only when the view model instance changes or
                        // nothing has been remembered yet, so the list gets the same callback
                        // object across recompositions.
                        if (changed || saveCallback == empty) {
                            FunctionReferenceAdapter saveReference = new FunctionReferenceAdapter(2, globalOptionsViewModel, GlobalOptionsViewModel.class, "saveColorPreset",
                                    "saveColorPreset(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                            composer.updateRememberedValue(saveReference);
                            saveCallback = saveReference;
                        }
                        kotlin.reflect.KFunction saveFunction = (kotlin.reflect.KFunction) saveCallback;
                        composer.endReplaceGroup();
                        kotlin.jvm.functions.Function2 onSave = (kotlin.jvm.functions.Function2) saveFunction;
                        composer.startReplaceGroup(5004770);
                        boolean deleteChanged = composer.changedInstance(globalOptionsViewModel);
                        Object deleteCallback = composer.rememberedValue();
                        if (deleteChanged || deleteCallback == empty) {
                            // This reference takes one argument, a long, so it is cast to the
                            // single-argument function type below.
                            B5.m0_2 deleteReference = new B5.m0_2(1, globalOptionsViewModel, GlobalOptionsViewModel.class, "deleteColorPreset", "deleteColorPreset(J)V", 0,
                                    1);
                            composer.updateRememberedValue(deleteReference);
                            deleteCallback = deleteReference;
                        }
                        kotlin.reflect.KFunction deleteFunction = (kotlin.reflect.KFunction) deleteCallback;
                        composer.endReplaceGroup();
                        kotlin.jvm.functions.Function1 onDelete = (kotlin.jvm.functions.Function1) deleteFunction;
                        GlobalOptionsActivity globalOptionsActivity = (GlobalOptionsActivity) this.host;
                        androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.secondaryState;
                        boolean enabled = this.flag;
                        PresetDialogs.PresetList(list, onSave, onDelete, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-345896343, true, new ModifierPresetContent(globalOptionsViewModel, mutableState2, enabled, globalOptionsActivity, 0), composer, 54), composer, 3072);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        androidx.compose.runtime.ProvidableCompositionLocal local = AppComponents.compositionLocal;
                        GlobalOptionsActivity globalOptionsActivity = (GlobalOptionsActivity) this.host;
                        // Provides the activity's `compositionValue` through
                        // `AppComponents.compositionLocal`, so content composed inside this call
                        // can read it.
                        androidx.compose.runtime.ProvidedValue provided = local.provides(globalOptionsActivity.compositionValue);
                        GlobalOptionsViewModel globalOptionsViewModel = (GlobalOptionsViewModel) this.subject;
                        boolean enabled = this.flag;
                        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.primaryState;
                        androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.secondaryState;
                        // This argument order matches the first constructor, which builds the
                        // preset-list variant with the same state.
                        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(provided, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1829832723, true, new ThemeSettingsLambda(globalOptionsViewModel, mutableState, mutableState2, enabled, globalOptionsActivity), composer2, 54), composer2, 56);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        EditorStateHolder editorStateHolder = (EditorStateHolder) this.secondaryState;
                        androidx.compose.runtime.internal.ComposableLambda secondContent = (androidx.compose.runtime.internal.ComposableLambda) this.primaryState;
                        androidx.compose.runtime.internal.ComposableLambda firstContent = (androidx.compose.runtime.internal.ComposableLambda) this.subject;
                        // `flag` chooses the two-pane layout or the side-panel row. Each branch
                        // opens its own group key, so a change of `flag` is seen as a different
                        // group.
                        if (this.flag) {
                            composer3.startReplaceGroup(-1080546331);
                            androidx.compose.runtime.internal.ComposableLambda headerContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1824414387, true, new SettingsSectionContent(editorStateHolder, 0), composer3, 54);
                            androidx.compose.runtime.internal.ComposableLambda bodyContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1252273292, true, new SettingsSectionContent(editorStateHolder, 1), composer3, 54);
                            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.host;
                            BlueprintLayouts.TwoPaneLayout(firstContent, headerContent, bodyContent, secondContent, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1184285942, true, new PackItemContent(callback, 0), composer3, 54), 240, composer3, 224694, 0);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(-1078699134);
                            BlueprintLayouts.SidePanelRow(firstContent, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-782052348, true, new M.E0_2(2, secondContent, editorStateHolder), composer3, 54), composer3, 54);
                            composer3.endReplaceGroup();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
