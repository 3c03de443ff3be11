package app.main;

import app.ui2.AppComponents;
import ui.ColorPresetsScreenKt;

import dev.sytaTia.zalmeren.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda with two bodies chosen by index: 1 provides the activity locals, and 0 draws
 * the color presets screen inside them.
 */
public final class ColorPresetContent implements Function2 {
    public final int index;
    public final MainActivity activity;
    public final androidx.compose.runtime.MutableState presetsState;
    public final androidx.compose.runtime.MutableState uiState;
    public final boolean isDarkTheme;
    public final androidx.compose.runtime.MutableState selectedState;

    public ColorPresetContent(MainActivity activity, androidx.compose.runtime.MutableState presetsState, androidx.compose.runtime.MutableState uiState, boolean isDark, androidx.compose.runtime.MutableState state, int i) {
        this.index = i;
        this.activity = activity;
        this.presetsState = presetsState;
        this.uiState = uiState;
        this.isDarkTheme = isDark;
        this.selectedState = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int i = ((Number) p2).intValue();
                    // With bits 0b10 set and the composer able to skip, nothing changed, so the
                    // group is skipped.
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {

                        MainActivity activity = this.activity;

                        List presets = (List) this.presetsState.getValue();
                        r1_2 pVM1 = activity.getViewModel();
                        // Remembered save callback, recreated when the view model changes
                        composer.startReplaceGroup(5004770);
                        boolean saveChanged = composer.changedInstance(pVM1);
                        Object save2 = composer.rememberedValue();
                        Object none2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The callback is rebuilt only on the first composition or when a
                        // different view model instance is seen, so children receive a stable
                        // lambda.
                        if (saveChanged || save2 == none2) {
                            save2 = new ViewModelFunctionReference(2, pVM1, r1_2.class, "saveColorPreset", "saveColorPreset(Ljava/lang/String;Ljava/lang/String;)V", 0, 2);
                            composer.updateRememberedValue(save2);
                        }
                        kotlin.reflect.KFunction pVar = (kotlin.reflect.KFunction) save2;
                        composer.endReplaceGroup();
                        Function2 save = (Function2) pVar;
                        r1_2 pVM2 = activity.getViewModel();
                        // Remembered delete callback, recreated when the view model changes
                        composer.startReplaceGroup(5004770);
                        boolean deleteChanged = composer.changedInstance(pVM2);
                        Object delete2 = composer.rememberedValue();
                        if (deleteChanged || delete2 == none2) {
                            delete2 = new B5.m0_2(1, pVM2, r1_2.class, "deleteColorPreset", "deleteColorPreset(J)V", 0, 4);
                            composer.updateRememberedValue(delete2);
                        }
                        Function1 pVar2 = (Function1) ((kotlin.reflect.KFunction) delete2);
                        composer.endReplaceGroup();
                        Function1 delete = pVar2;
                        MainContent scope = new MainContent(activity, this.uiState, this.isDarkTheme, this.selectedState, 1);
                        ColorPresetsScreenKt.ColorPresetsScreen(presets, save, delete, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1398986601, true, scope, composer, 54), composer, 3072);
                    }
                    return unit;
                }
        }
        // Any index other than 0 lands here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int mask = ((Number) p2).intValue();
        if ((mask & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            androidx.compose.runtime.ProvidedValue pVar2 = AppComponents.activityLocal.provides(this.activity);
            // Both locals must be provided before the index 0 content composes, because the screen
            // reads the activity and the toaster from them.
            androidx.compose.runtime.ProvidedValue[] values = new androidx.compose.runtime.ProvidedValue[]{pVar2, AppComponents.toasterLocal.provides(this.activity.messageSender)};

            ColorPresetContent content = new ColorPresetContent(this.activity, this.presetsState, this.uiState, this.isDarkTheme, this.selectedState, 0);
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-87368211, true, content, composer, 54), composer, 56);
        }
        return unit;
    }
}
