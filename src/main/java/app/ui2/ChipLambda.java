package app.ui2;

import app.dialog.PickerComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda; the flags argument is not stored, and each mode passes its own fixed mask.
 */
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
		switch (this.mode) {
			case 0: {
				PickerComposables.IconOrPlaceholder(first, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
				return kotlin.Unit.INSTANCE;
			}
			default: {
				ShapePaths.render(first, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
