/*
 * Holds a zero-argument function, an integer and a mode, and on invoke passes the function to one
 * of three composables. Mode 0 uses PickerComposables.ActionButton, mode 1 uses ShowToggleRow, and
 * any other mode uses ToolbarComposables.show.
 */
package app.ui2;

import app.dialog.PickerComposables;
import app.ui3.ToolbarComposables;
import h0.Composer;
import r5.Function0;
import r5.Function2;

public final class PainterLambda implements Function2 {
	public final int mode;
	public final Function0 transform;
	public final int flags;

	public PainterLambda(Function0 drawerState, int flags, int mode) {
		this.mode = mode;
		this.transform = drawerState;
		this.flags = flags;
	}

	public Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		int flags = this.flags;
		int mode = this.mode;
		Function0 composeFunction = transform;
		switch (mode) {
			case 0:
				// Each branch ORs the stored integer with 1 before h0.b_2.J, so a stored 6 becomes
				// J(7).
				PickerComposables.ActionButton(composeFunction, composer, h0.b_2.J(1 | flags));
				return e5.s_2.a;
			case 1:
				PickerComposables.ShowToggleRow(composeFunction, composer, h0.b_2.J(1 | flags));
				return e5.s_2.a;
			default:
				ToolbarComposables.show(composeFunction, composer, h0.b_2.J(1 | flags));
				return e5.s_2.a;
		}
	}
}
