/*
 * When invoked, writes its stored AppInfo into the given state. All four kind branches perform the
 * same write, so kind never changes the outcome.
 */
package app.ui2;

import app.launcher.AppInfo;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateSetter2 implements Function0 {
	public final int kind;
	public final AppInfo item;
	public final MutableState selectedState;

	public StateSetter2(AppInfo appInfo, MutableState selectedState, int kind) {
		this.kind = kind;
		this.item = appInfo;
		this.selectedState = selectedState;
	}

	@Override
	public Object invoke() {
		// ItemListContent builds these with kinds 0, 2 and 3; kind 3 lands in default.
		switch (this.kind) {
			case 0:
				this.selectedState.setValue(this.item);
				return kotlin.Unit.INSTANCE;
			case 1:
				this.selectedState.setValue(this.item);
				return kotlin.Unit.INSTANCE;
			case 2:
				this.selectedState.setValue(this.item);
				return kotlin.Unit.INSTANCE;
			default:
				this.selectedState.setValue(this.item);
				return kotlin.Unit.INSTANCE;
		}
	}
}
