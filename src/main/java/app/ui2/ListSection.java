/*
 * Captures every argument of WorkLauncher.optionsSection so the call can be made again later with
 * only a composer. The constructor stores the arguments, and invoke forwards them in the same
 * order. invoke takes a composer and an Integer and always returns e5.s_2.a.
 */
package app.ui2;

import java.util.List;

import app.effect2.Accent;
import app.effect2.ColorizerStyle;
import app.work.WorkLauncher;

public final class ListSection implements r5.e_2 {
    public final Accent accent;
    public final boolean enabled;
    public final boolean expanded;
    public final r5.c_2 onAccentChange;
    public final boolean firstOption;
    public final r5.c_2 onFirstOptionChange;
    public final boolean secondOption;
    public final r5.c_2 onSecondOptionChange;
    public final List entries;
    public final int selectedIndex;
    public final r5.c_2 onSelectedIndexChange;
    public final ColorizerStyle startStyle;
    public final ColorizerStyle endStyle;
    public final r5.c_2 onStartStyleChange;
    public final r5.c_2 onEndStyleChange;
    public final r5.e_2 leadingContent;
    public final r5.e_2 trailingContent;
    /**
     * invoke ORs this int with 1 before passing it through h0.b_2.J, while extraChangedFlags goes
     * through J without that bit.
     */
    public final int changedFlags;
    public final int extraChangedFlags;

    public ListSection(Accent accent, boolean z, boolean z2, r5.c_2 function1, boolean z3, r5.c_2 function12, boolean z4, r5.c_2 function13, List list, int i, r5.c_2 function14, ColorizerStyle colorizerStyle, ColorizerStyle colorizerStyle2, r5.c_2 function15, r5.c_2 function16, r5.e_2 function2, r5.e_2 function22, int i2, int i3) {
        this.accent = accent;
        this.enabled = z;
        this.expanded = z2;
        this.onAccentChange = function1;
        this.firstOption = z3;
        this.onFirstOptionChange = function12;
        this.secondOption = z4;
        this.onSecondOptionChange = function13;
        this.entries = list;
        this.selectedIndex = i;
        this.onSelectedIndexChange = function14;
        this.startStyle = colorizerStyle;
        this.endStyle = colorizerStyle2;
        this.onStartStyleChange = function15;
        this.onEndStyleChange = function16;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.changedFlags = i2;
        this.extraChangedFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 turns, for example, a stored 0x30 into 0x31 before the call.
        int i = h0.b_2.J(this.changedFlags | 1);
        int i2 = h0.b_2.J(this.extraChangedFlags);
        List list = this.entries;
        r5.e_2 function2 = this.leadingContent;
        r5.e_2 function22 = this.trailingContent;
        // The argument order must match the parameters of optionsSection exactly. Many
        // neighbouring arguments share a type (several r5.c_2, two ColorizerStyle, two r5.e_2), so
        // a swap would still compile.
        WorkLauncher.optionsSection(this.accent, this.enabled, this.expanded, this.onAccentChange, this.firstOption, this.onFirstOptionChange, this.secondOption, this.onSecondOptionChange, list, this.selectedIndex, this.onSelectedIndexChange, this.startStyle, this.endStyle, this.onStartStyleChange, this.onEndStyleChange, function2, function22, composer, i, i2);
        return e5.s_2.a;
    }
}
