package app.ui2;

import java.util.List;

import app.effect2.Accent;
import app.effect2.ColorizerStyle;
import app.work.WorkLauncher;

/**
 * Restart lambda for optionsSection; its arguments need two changed-flag words.
 */
public final class ListSection implements kotlin.jvm.functions.Function2 {
    public final Accent accent;
    public final boolean enabled;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onAccentChange;
    public final boolean firstOption;
    public final kotlin.jvm.functions.Function1 onFirstOptionChange;
    public final boolean secondOption;
    public final kotlin.jvm.functions.Function1 onSecondOptionChange;
    public final List entries;
    public final int selectedIndex;
    public final kotlin.jvm.functions.Function1 onSelectedIndexChange;
    public final ColorizerStyle startStyle;
    public final ColorizerStyle endStyle;
    public final kotlin.jvm.functions.Function1 onStartStyleChange;
    public final kotlin.jvm.functions.Function1 onEndStyleChange;
    public final kotlin.jvm.functions.Function2 leadingContent;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final int changedFlags;
    public final int extraChangedFlags;

    public ListSection(Accent accent, boolean z, boolean z2, kotlin.jvm.functions.Function1 function1, boolean z3, kotlin.jvm.functions.Function1 function12, boolean z4, kotlin.jvm.functions.Function1 function13, List list, int i, kotlin.jvm.functions.Function1 function14, ColorizerStyle colorizerStyle, ColorizerStyle colorizerStyle2, kotlin.jvm.functions.Function1 function15, kotlin.jvm.functions.Function1 function16, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, int i2, int i3) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets bit 1 forced; the second is passed through J unchanged.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.extraChangedFlags);
        List list = this.entries;
        kotlin.jvm.functions.Function2 function2 = this.leadingContent;
        kotlin.jvm.functions.Function2 function22 = this.trailingContent;
        // Parameter order must match optionsSection exactly, since many callbacks share the same
        // type.
        WorkLauncher.optionsSection(this.accent, this.enabled, this.expanded, this.onAccentChange, this.firstOption, this.onFirstOptionChange, this.secondOption, this.onSecondOptionChange, list, this.selectedIndex, this.onSelectedIndexChange, this.startStyle, this.endStyle, this.onStartStyleChange, this.onEndStyleChange, function2, function22, composer, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
