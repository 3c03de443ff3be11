package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda serving two components; which constructor is used fixes kind and what value
 * and textStyle hold.
 */
public final class TextFieldContent implements Function2 {
	public final int kind;
	public final String text;
	public final Object value;
	public final androidx.compose.ui.Modifier modifier;
	public final String label;
	public final e5.c_2 textStyle;
	public final int changedBits;
	public final int flags;

	/**
	 * Kind 1: value is the change callback and textStyle the label lambda for OutlinedTextField.
	 */
	public TextFieldContent(String str, Function1 function1, androidx.compose.ui.Modifier modifier, String str2, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i, int i2) {
		this.kind = 1;
		this.text = str;
		this.value = function1;
		this.modifier = modifier;
		this.label = str2;
		this.textStyle = composableLambda;
		this.changedBits = i;
		this.flags = i2;
	}

	/**
	 * Kind 0: value is the vector spec and textStyle the click action for IconTextButton.
	 */
	public TextFieldContent(String str, androidx.compose.ui.Modifier modifier, G0.f_2 imageVectorSpec, String text, Function0 function0, int i, int i2) {
		this.kind = 0;
		this.text = str;
		this.modifier = modifier;
		this.value = imageVectorSpec;
		this.label = text;
		this.textStyle = function0;
		this.changedBits = i;
		this.flags = i2;
	}

	public Object invoke(Object obj, Object obj2) {
		switch (this.kind) {
			default:
				final Composer composer = (Composer) obj;
				((Integer) obj2).getClass();
				final int j = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedBits);
				final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.textStyle;
				final int flags = this.flags;
				AppComponents.OutlinedTextField(this.text, (Function1) this.value, this.modifier, this.label, composableLambda, composer, j, flags);
				return kotlin.Unit.INSTANCE;
			case 0: {
				final Composer composer2 = (Composer) obj;
				((Integer) obj2).getClass();
				final int j2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedBits);
				final String text = this.text;
				final androidx.compose.ui.Modifier modifier = this.modifier;
				final G0.f_2 imageVectorSpec = (G0.f_2) this.value;
				final String label = this.label;
				final Function0 iconShortcut = (Function0) this.textStyle;
				final int flags2 = this.flags;
				AppComponents.IconTextButton(text, modifier, imageVectorSpec, label, iconShortcut, composer2, j2, flags2);
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
