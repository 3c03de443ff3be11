/*
 * Composable content that renders an outlined text field bound to the string held in styleState.
 * The field's change callback is remembered across recompositions and rebuilt only when
 * onValueChange changes. Its inner content is another remembered lambda that wraps
 * ShapeLayerLambda. Nine of the captured values are handed to it positionally, and it renders the
 * menu built from them.
 */
package app.ui2;

import app.composable.ComposableLambdaKt;
import app.core.base.Unit;
import app.functions.Function1;
import app.functions.Function2;
import app.iconpack2.Mode;
import app.runtime.Composer;
import app.runtime.MutableState;
import app.runtime.RememberSentinel;
import app.ui.ModifierCompanion;

public final class StyleEditorLambda implements Function2 {
    public final Function1 onValueChange;
    public final MutableState styleState;
    public final Mode style;
    public final boolean enabled;
    public final boolean expanded;
    public final Function1 onStyleChange;
    public final Function1 onOutlineChange;
    public final Function1 onColorChange;
    public final boolean crop;
    public final boolean outlined;
    public final Function1 onLabelChange;

    public StyleEditorLambda(Function1 onValueChange, MutableState styleState, Mode style, boolean enabled, boolean expanded, Function1 onStyleChange, Function1 onOutlineChange, Function1 onColorChange, boolean crop, boolean outlined, Function1 onLabelChange) {
        this.onValueChange = onValueChange;
        this.styleState = styleState;
        this.style = style;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onStyleChange = onStyleChange;
        this.onOutlineChange = onOutlineChange;
        this.onColorChange = onColorChange;
        this.crop = crop;
        this.outlined = outlined;
        this.onLabelChange = onLabelChange;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The low two bits equal 2 when no inputs changed. The whole body is then skipped, but
        // only if the composer permits it.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The stored value is read as the field's current text. Reading it here makes this
            // content depend on styleState.
            String value = (String) this.styleState.getValue();
            // A replace group with a fixed key surrounds the remember step so that its slot stays
            // in the same place on every composition.
            composer.startReplaceGroup(-1633490746);
            Function1 valueCallback = this.onValueChange;
            boolean callbackChanged = composer.changed(valueCallback);
            Object remembered = composer.rememberedValue();
            // A new StateCallback is built on the first composition, when the slot holds the EMPTY
            // sentinel, or whenever onValueChange is a different instance. Otherwise, the earlier
            // instance is reused, so the field keeps receiving the same callback object.
            if (callbackChanged || remembered == RememberSentinel.EMPTY) {
                remembered = new StateCallback(3, this.styleState, valueCallback);
                // Storing the new callback in the slot lets the next composition find it.
                composer.updateRememberedValue(remembered);
            }
            // Closes the group opened above; the two calls must stay paired.
            composer.end(false);
            // The content lambda is remembered under its own fixed key, and the ShapeLayerLambda
            // inside it is rebuilt on each pass with the current captured values.
            AppComponents.OutlinedTextField(value, (Function1) remembered, androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.e(ModifierCompanion.INSTANCE, 1.0f), 16, 0.0f, 16, 8, 2), null, ComposableLambdaKt.rememberComposableLambda(-1177401453, new ShapeLayerLambda(this.style, this.enabled, this.expanded, this.onStyleChange, this.onOutlineChange, this.onColorChange, this.crop, this.outlined, this.onLabelChange), composer), composer, 24960, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
