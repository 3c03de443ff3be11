/*
 * Applies a drag delta to a stepped value. It cancels any Job held in the value state, clears the
 * drag state, then moves the float state by the delta converted to units, clamped to the range 0
 * to steps.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class SliderValueHandler implements Function1 {
	public final float pixelsPerUnit;
	public final int steps;
	public final MutableState valueState;
	public final MutableState dragState;
	public final androidx.compose.runtime.MutableFloatState sliderState;

	public SliderValueHandler(float pixelsPerUnit, int steps, MutableState valueState, MutableState dragState, androidx.compose.runtime.MutableFloatState sliderState) {
		this.pixelsPerUnit = pixelsPerUnit;
		this.steps = steps;
		this.valueState = valueState;
		this.dragState = dragState;
		this.sliderState = sliderState;
	}

	@Override
	public Object invoke(Object obj) {
		float floatValue = ((Float) obj).floatValue();
		float f = RulerSlider.getPaddingDp();
		kotlinx.coroutines.Job cancelHandle = (kotlinx.coroutines.Job) this.valueState.getValue();
		// A null Job means there is nothing to cancel.
		if (cancelHandle != null) {
			cancelHandle.cancel(null);
		}
		this.dragState.setValue(null);
		int i = this.steps;
		// A positive delta lowers the value. With 20 pixels per unit, a value of 3 and a delta of
		// 40, the result is 3 - 2 = 1. Results below 0 or above steps are clamped to that end.
		this.sliderState.setFloatValue(kotlin.ranges.RangesKt.coerceIn(this.sliderState.getFloatValue() - (floatValue / this.pixelsPerUnit), 0.0f, i));
		return kotlin.Unit.INSTANCE;
	}
}
