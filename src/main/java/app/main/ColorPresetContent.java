/*
 * Composable body with two modes chosen by index. Index 0 draws ColorPresetsScreen with the list
 * held in presetsState, save and delete callbacks bound to the activity's view model, and a
 * MainContent of mode 1 as its content lambda. Any other index builds values from
 * AppComponents.activityLocal for the activity and toasterLocal for its messageSender, then runs a
 * new ColorPresetContent of mode 0 with them, so the screen sits under both.
 */
package app.main;

import app.ui2.AppComponents;
import ui.ColorPresetsScreenKt;

import dev.sytaTia.zalmeren.MainActivity;

import java.util.List;

import r5.c_2;
import r5.e_2;

public final class ColorPresetContent implements e_2 {
    public final int index;
    public final MainActivity activity;
    public final h0.a0 presetsState;
    public final h0.a0 uiState;
    public final boolean isDarkTheme;
    public final h0.a0 selectedState;

    public ColorPresetContent(MainActivity activity, h0.a0 presetsState, h0.a0 uiState, boolean isDark, h0.a0 state, int i) {
        this.index = i;
        this.activity = activity;
        this.presetsState = presetsState;
        this.uiState = uiState;
        this.isDarkTheme = isDark;
        this.selectedState = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        e5.s_2 unit = e5.s_2.a;
        switch (this.index) {
            case 0:
                {
                    h0.s_2 composer = (h0.s_2) p1;
                    int i = ((Number) p2).intValue();
                    // When the low two bits of the mask are 2 and composer.E() is true, only V is
                    // called and nothing is drawn; for example a mask of 6 gives 6 & 3 = 2 and can
                    // skip, while 3 always draws.
                    if ((i & 3) == 2 && composer.E()) {
                        composer.V();
                    } else {

                        MainActivity activity = this.activity;

                        List presets = (List) this.presetsState.getValue();
                        r1_2 pVM1 = activity.getViewModel();
                        // Remembered save callback, recreated when the view model changes
                        composer.b0(5004770);
                        boolean saveChanged = composer.h(pVM1);
                        // A new function reference is made only when h(pVM1) is true or P()
                        // returned the none2 marker; otherwise the object from P() is reused, and
                        // m0 is called only with a new one.
                        Object save2 = composer.P();
                        h0.V_2 none2 = h0.m_2.a;
                        if (saveChanged || save2 == none2) {
                            // The descriptor names saveColorPreset taking two Strings and
                            // returning nothing, so the screen calls save with two string
                            // arguments.
                            save2 = new ViewModelFunctionReference(2, pVM1, r1_2.class, "saveColorPreset", "saveColorPreset(Ljava/lang/String;Ljava/lang/String;)V", 0, 2);
                            composer.m0(save2);
                        }
                        x5.e_2 pVar = (x5.e_2) save2;
                        composer.p(false);
                        e_2 save = (e_2) pVar;
                        r1_2 pVM2 = activity.getViewModel();
                        // Remembered delete callback, recreated when the view model changes
                        composer.b0(5004770);
                        // The delete callback follows the same reuse rule, keyed on the second
                        // view model read, and none2 from above is reused as the empty marker.
                        boolean deleteChanged = composer.h(pVM2);
                        Object delete2 = composer.P();
                        if (deleteChanged || delete2 == none2) {
                            // deleteColorPreset takes one long (descriptor J), which is why the
                            // reference is cast to the one-argument c_2.
                            delete2 = new B5.m0_2(1, pVM2, r1_2.class, "deleteColorPreset", "deleteColorPreset(J)V", 0, 4);
                            composer.m0(delete2);
                        }
                        c_2 pVar2 = (c_2) ((x5.e_2) delete2);
                        composer.p(false);
                        c_2 delete = pVar2;
                        // Mode 1 of MainContent receives the same ui state, theme flag and
                        // selected state this lambda was built with.
                        MainContent scope = new MainContent(activity, this.uiState, this.isDarkTheme, this.selectedState, 1);
                        ColorPresetsScreenKt.ColorPresetsScreen(presets, save, delete, p0.i_2.d(1398986601, scope, composer), composer, 3072);
                    }
                    return unit;
                }
        }
        // Reached for every index other than 0, with the same mask check as above before anything
        // is built.
        h0.s_2 composer = (h0.s_2) p1;
        int mask = ((Number) p2).intValue();
        if ((mask & 3) == 2 && composer.E()) {
            composer.V();
        } else {

            h0.r0_2 pVar2 = AppComponents.activityLocal.a(this.activity);
            h0.r0_2[] values = new h0.r0_2[]{pVar2, AppComponents.toasterLocal.a(this.activity.messageSender)};

            // The inner lambda is a fresh instance with index 0 sharing every field, so both modes
            // read the same state holders.
            ColorPresetContent content = new ColorPresetContent(this.activity, this.presetsState, this.uiState, this.isDarkTheme, this.selectedState, 0);
            h0.b_2.b(values, p0.i_2.d(-87368211, content, composer), composer, 56);
        }
        return unit;
    }
}
