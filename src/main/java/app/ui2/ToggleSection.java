/*
 * Repeats ListItems.toggleItem with a checked flag, two ints and a change callback.
 */
package app.ui2;

public final class ToggleSection implements r5.e_2 {
    public final boolean checked;
    public final int title;
    public final int summary;
    public final r5.c_2 onCheckedChange;

    public ToggleSection(boolean z, int i, int i2, r5.c_2 function1, int i3) {
        this.checked = z;
        this.title = i;
        this.summary = i2;
        this.onCheckedChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from the literal 433 on every call rather than from a stored value.
        int i = h0.b_2.J(433);
        ListItems.toggleItem(this.checked, this.title, this.summary, this.onCheckedChange, composer, i);
        return e5.s_2.a;
    }
}
