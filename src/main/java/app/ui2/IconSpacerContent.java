/*
 * Replays ImageEditorUi.ShowIndicator with a stored visibility flag and a long duration when
 * called with a composer.
 */
package app.ui2;

import app.gradient.ImageEditorUi;

public final class IconSpacerContent implements r5.e_2 {
    public final boolean visible;
    public final long duration;
    public final int flags;

    /**
     * Arguments arrive as flags, duration and visibility; invoke ORs flags with 1, so 2 becomes 3
     * before it reaches h0.b_2.J.
     */
    public IconSpacerContent(int changed, long delayMs, boolean visible) {
        this.visible = visible;
        this.duration = delayMs;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Number) changedRaw).intValue();
        int changed = h0.b_2.J(flags | 1);
        boolean visible = this.visible;
        ImageEditorUi.ShowIndicator(visible, duration, composer, changed);
        return e5.s_2.a;
    }
}
