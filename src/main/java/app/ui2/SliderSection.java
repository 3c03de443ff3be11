/*
 * Repeats Controls.slider with a stored icon, flag, animation, decoration and two float values
 * when given a composer.
 */
package app.ui2;

import app.controls.Controls;
import app.drawable.Icon;

public final class SliderSection implements r5.e_2 {
    public final Icon icon;
    public final boolean enabled;
    public final v.O_2 animation;
    public final u.P_2 decoration;
    public final float startValue;
    public final float endValue;
    public final int changed;

    public SliderSection(Icon icon, boolean z, v.O_2 animation, u.P_2 decoration, float f, float f2, int i) {
        this.icon = icon;
        this.enabled = z;
        this.animation = animation;
        this.decoration = decoration;
        this.startValue = f;
        this.endValue = f2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Integer) obj2).intValue();
        // changed is ORed with 1 (for example 4 becomes 5) before h0.b_2.J.
        int i = h0.b_2.J(this.changed | 1);
        Controls.slider(this.icon, this.enabled, this.animation, this.decoration, this.startValue, this.endValue, composer, i);
        return e5.s_2.a;
    }
}
