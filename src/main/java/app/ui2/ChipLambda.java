/*
 * Stores two zero-argument callbacks and a mode, and on invoke renders them with
 * PickerComposables.IconOrPlaceholder for mode 0 or with ShapePaths.render for any other mode.
 */
package app.ui2;

import app.dialog.PickerComposables;
import h0.Composer;
import r5.Function0;
import r5.Function2;

public final class ChipLambda implements Function2 {
	public final int mode;
	public final Function0 first;
	public final Function0 second;

	public ChipLambda(Function0 function0, Function0 function2, int flags, int mode) {
		this.mode = mode;
		this.first = function0;
		this.second = function2;
	}

	public Object invoke(Object obj, Object obj2) {
		final Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		final Function0 second = this.second;
		final Function0 first = this.first;
		// Every mode other than 0 falls to default, so modes 1 and 5 render alike. The branches
		// pass different constants, 1 and 7, through h0.b_2.J.
		switch (this.mode) {
			case 0: {
				PickerComposables.IconOrPlaceholder(first, second, composer, h0.b_2.J(1));
				return e5.s_2.a;
			}
			default: {
				ShapePaths.render(first, second, composer, h0.b_2.J(7));
				return e5.s_2.a;
			}
		}
	}
}
