/*
 * Renders one of three image-icon sections from a stored options state and view model. The section
 * is chosen by the mode fixed at construction, and each call also passes along the first call
 * argument. Every branch returns e5.s_2.a after drawing.
 */
package app.ui2;

import app.effect.IconPickerUtilsKt;
import app.main.MainViewModel;

public final class ActionButtonLambda implements r5.e_2 {
    public final int mode;
    public final AdvancedOptionsState action;

    public final MainViewModel label;

    public ActionButtonLambda(AdvancedOptionsState a, MainViewModel l, int b, int mode) {
        this.mode = mode;
        this.action = a;
        this.label = l;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Mode 0 draws ImageEditorContent and mode 1 draws ImagePreviewSection. Any other value
        // draws SourceSelectionSection.
        switch (mode) {
            case 0: {
                // The second argument must be an Integer or the cast throws ClassCastException;
                // its value is read and then dropped.
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                IconPickerUtilsKt.ImageEditorContent(action, label, comp, h0.b_2.J(1));
                return e5.s_2.a;
            }
            case 1: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                IconPickerUtilsKt.ImagePreviewSection(action, label, comp, h0.b_2.J(1));
                return e5.s_2.a;
            }
            default: {
                h0.s_2 f = (h0.s_2) a;
                ((Integer) b).intValue();
                h0.s_2 comp = f;
                IconPickerUtilsKt.SourceSelectionSection(action, label, comp, h0.b_2.J(1));
                return e5.s_2.a;
            }
        }
    }
}
