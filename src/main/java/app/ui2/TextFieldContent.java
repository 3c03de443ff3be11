/*
 * Defers a call to one of two AppComponents composables, chosen by the constructor that built it.
 * The Function1 constructor sets kind 1 and forwards to OutlinedTextField; the G0.f_2 constructor
 * sets kind 0 and forwards to IconTextButton. The fields value and textStyle hold different types
 * per kind and are cast back on invoke, so each must be read only in the branch that matches its
 * constructor.
 */
package app.ui2;

import h0.Composer;
import r5.Function0;
import r5.Function1;
import r5.Function2;

public final class TextFieldContent implements Function2 {
	public final int kind;
	public final String text;
	public final Object value;
	public final t0.r_2 modifier;
	public final String label;
	/**
	 * Declared as e5.c_2 so that it can hold either the p0.d_2 lambda (kind 1) or the Function0
	 * (kind 0).
	 */
	public final e5.c_2 textStyle;
	public final int changedBits;
	public final int flags;

	public TextFieldContent(String str, Function1 function1, t0.r_2 modifier, String str2, p0.d_2 composableLambda, int i, int i2) {
		this.kind = 1;
		this.text = str;
		this.value = function1;
		this.modifier = modifier;
		this.label = str2;
		this.textStyle = composableLambda;
		this.changedBits = i;
		this.flags = i2;
	}

	public TextFieldContent(String str, t0.r_2 modifier, G0.f_2 imageVectorSpec, String text, Function0 function0, int i, int i2) {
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
			// The default branch handles kind 1, the only value besides 0 that the constructors
			// set.
			default:
				final Composer composer = (Composer) obj;
				((Integer) obj2).getClass();
				// changedBits is ORed with 1 before h0.b_2.J, so 4 becomes J(5); flags is passed
				// through unchanged.
				final int j = h0.b_2.J(1 | this.changedBits);
				final p0.d_2 composableLambda = (p0.d_2) this.textStyle;
				final int flags = this.flags;
				AppComponents.OutlinedTextField(this.text, (Function1) this.value, this.modifier, this.label, composableLambda, composer, j, flags);
				return e5.s_2.a;
			case 0: {
				final Composer composer2 = (Composer) obj;
				((Integer) obj2).getClass();
				final int j2 = h0.b_2.J(1 | this.changedBits);
				final String text = this.text;
				final t0.r_2 modifier = this.modifier;
				final G0.f_2 imageVectorSpec = (G0.f_2) this.value;
				final String label = this.label;
				final Function0 iconShortcut = (Function0) this.textStyle;
				final int flags2 = this.flags;
				AppComponents.IconTextButton(text, modifier, imageVectorSpec, label, iconShortcut, composer2, j2, flags2);
				return e5.s_2.a;
			}
		}
	}
}
