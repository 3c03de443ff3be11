/*
 * Replays GradientEditor.ColorSwatch when called with a composer, using a stored long id, a float
 * value, two booleans, three r5.a_2 handlers, an r5.c_2 and a t0.o_2.
 */
package app.ui2;

public final class SliderContent implements r5.e_2 {
    public final long id;
    public final float value;
    public final boolean enabled;
    public final boolean active;
    public final r5.a_2 onStart;
    public final r5.a_2 onEnd;
    public final r5.a_2 onChange;
    public final r5.c_2 onFinish;
    public final t0.o_2 style;

    public SliderContent(long id, float value, boolean enabled, boolean active, r5.a_2 onStart, r5.a_2 onEnd, r5.a_2 onChange, r5.c_2 onFinish, t0.o_2 style, int flags) {
        this.id = id;
        this.value = value;
        this.enabled = enabled;
        this.active = active;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onChange = onChange;
        this.onFinish = onFinish;
        this.style = style;
    }

    /**
     * Fields go out in constructor order, followed by the composer. The changed mask is always
     * h0.b_2.J(1), and a first argument that is not an h0.s_2 throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        h0.s_2 composer = (h0.s_2) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        int changed = h0.b_2.J(1);
        r5.c_2 onFinish = this.onFinish;
        t0.o_2 style = this.style;
        GradientEditor.ColorSwatch(this.id, this.value, this.enabled, this.active, this.onStart, this.onEnd, this.onChange, onFinish, style, composer, changed);
        return e5.s_2.a;
    }
}
