package app.ui2;

import app.launcher.AppInfo;
import h0.MutableState;
import r5.Function0;

/**
 * Click action that stores the captured item as the selected value; every kind does the same
 * thing.
 */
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
		switch (this.kind) {
			case 0:
				this.selectedState.setValue(this.item);
				return e5.s_2.a;
			case 1:
				this.selectedState.setValue(this.item);
				return e5.s_2.a;
			case 2:
				this.selectedState.setValue(this.item);
				return e5.s_2.a;
			default:
				this.selectedState.setValue(this.item);
				return e5.s_2.a;
		}
	}
}
