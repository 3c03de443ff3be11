package app.ui2;

/**
 * Keeps the swatch arguments so ColorSwatch can be replayed. The flags argument is not stored.
 */
public final class SliderContent implements kotlin.jvm.functions.Function2 {
    public final long id;
    public final float value;
    public final boolean enabled;
    public final boolean active;
    public final kotlin.jvm.functions.Function0 onStart;
    public final kotlin.jvm.functions.Function0 onEnd;
    public final kotlin.jvm.functions.Function0 onChange;
    public final kotlin.jvm.functions.Function1 onFinish;
    public final t0.o_2 style;

    public SliderContent(long id, float value, boolean enabled, boolean active, kotlin.jvm.functions.Function0 onStart, kotlin.jvm.functions.Function0 onEnd, kotlin.jvm.functions.Function0 onChange, kotlin.jvm.functions.Function1 onFinish, t0.o_2 style, int flags) {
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

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        // The call always gets J(1), whatever bits the caller passes.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        kotlin.jvm.functions.Function1 onFinish = this.onFinish;
        t0.o_2 style = this.style;
        GradientEditor.ColorSwatch(this.id, this.value, this.enabled, this.active, this.onStart, this.onEnd, this.onChange, onFinish, style, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
