package app.ui2;

import app.dialog.PickerComposables;
import app.ui3.ToolbarComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda choosing one of three composables by mode; any mode other than 0 or 1 shows
 * the toolbar.
 */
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
				// Bit 0 is forced on in the passed flags before h0.b_2.J adjusts them, as in every
				// branch.
				PickerComposables.ActionButton(composeFunction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | flags));
				return kotlin.Unit.INSTANCE;
			case 1:
				PickerComposables.ShowToggleRow(composeFunction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | flags));
				return kotlin.Unit.INSTANCE;
			default:
				ToolbarComposables.show(composeFunction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | flags));
				return kotlin.Unit.INSTANCE;
		}
	}
}
