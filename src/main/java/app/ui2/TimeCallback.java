/*
 * One-argument callback that builds a color from an incoming int and three stored ints and hands
 * it to the stored TimeTarget.
 */
package app.ui2;

import app.color.TimeTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeCallback implements Function1 {
    // Which of the first three channels receives the new value.
    public final int kind;
    public final int $hour;
    public final int $minute;
    public final TimeTarget $onResult;
    public final int $second;

    public TimeCallback(int i, int i2, int i3, TimeTarget timeTarget, int i4) {
        this.kind = i4;
        this.$hour = i;
        this.$minute = i2;
        this.$second = i3;
        this.$onResult = timeTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // The four ints go to Color as red, green, blue and alpha, and $second is always
                // alpha. Example: kind 1 with $hour 10, $minute 20, $second 255 and an input of
                // 128 gives Color(10, 128, 20, 255).
                this.$onResult.accept(androidx.compose.ui.graphics.ColorKt.Color(intValue, this.$hour, this.$minute, this.$second));
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                this.$onResult.accept(androidx.compose.ui.graphics.ColorKt.Color(this.$hour, intValue2, this.$minute, this.$second));
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 puts the input in the blue channel.
            default:
                int intValue3 = ((Integer) obj).intValue();
                this.$onResult.accept(androidx.compose.ui.graphics.ColorKt.Color(this.$hour, this.$minute, intValue3, this.$second));
                return Unit.INSTANCE;
        }
    }
}
