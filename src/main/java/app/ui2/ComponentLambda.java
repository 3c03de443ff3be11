/*
 * Packs the arguments of one of three composable calls into a two-argument function and replays
 * that call when invoked with a composer. Each constructor stores a fixed kind (0, 1 or 2) and
 * spreads its arguments across shared, mostly Object-typed fields. invoke switches on kind, casts
 * the fields back and calls TextFieldComposables.TextField, ImageEditorUi.ShowImageCard or
 * c0.x4_2.b.
 */
package app.ui2;

import app.effect2.IconSet;
import app.gradient.ImageEditorUi;
import app.launcher.AppInfo;
import app.main.GlobalOptionsViewModel;
import app.work.TextFieldComposables;

public final class ComponentLambda implements r5.e_2 {
    /**
     * Set only by the constructors and never changed, so the casts in invoke always match what
     * that constructor stored; kind 2 is the one that takes the default branch.
     */
    public final int kind;
    public final float width;
    /**
     * The Object fields hold different types per kind; for example, colors holds the String text
     * for kind 0, the AppInfo for kind 1 and a c0.a4_2 for kind 2.
     */
    public final Object onChange;
    public final t0.r_2 style;
    public final boolean checked;
    public final Object shape;
    public final Object colors;
    public final Object modifier;
    public final int flags;
    public final int changed;

    /**
     * Kind 2: arguments go to the like-named fields in order; as in every constructor, the eighth
     * argument is stored in flags and the ninth in changed.
     */
    public ComponentLambda(float width, r5.c_2 onChange, t0.r_2 style, boolean checked, w5.a_2 shape, c0.a4_2 colors, B.l_2 modifier, int flags, int changed) {
        this.kind = 2;
        this.width = width;
        this.onChange = onChange;
        this.style = style;
        this.checked = checked;
        this.shape = shape;
        this.colors = colors;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind 1: the eighth parameter, named changed, lands in flags and the ninth, named flags,
     * lands in changed, so flags is the value OR-ed with 1 in invoke.
     */
    public ComponentLambda(AppInfo appInfo, IconSet icon, GlobalOptionsViewModel viewModel, boolean hideAppName, float elevation, t0.r_2 modifier, r5.a_2 isMenuOpen, int changed, int flags) {
        this.kind = 1;
        this.colors = appInfo;
        this.onChange = icon;
        this.shape = viewModel;
        this.checked = hideAppName;
        this.width = elevation;
        this.style = modifier;
        this.modifier = isMenuOpen;
        this.flags = changed;
        this.changed = flags;
    }

    public ComponentLambda(String text, float labelSize, r5.c_2 paddingValues, w5.a_2 content, boolean isDarkMode, PreviewCache style, t0.r_2 modifier, int changedValue, int state) {
        this.kind = 0;
        this.colors = text;
        this.width = labelSize;
        this.onChange = paddingValues;
        this.shape = content;
        this.checked = isDarkMode;
        this.modifier = style;
        this.style = modifier;
        this.flags = changedValue;
        this.changed = state;
    }

    /**
     * In every branch the first argument must be an h0.s_2 and the second a Number. The stored
     * flags is OR-ed with 1 and passed through h0.b_2.J, so flags 4 becomes 5 before the call,
     * while changed is passed unaltered as the last argument.
     */
    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        h0.s_2 composer = (h0.s_2) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        switch (kind) {
            case 0:
                int changedValue = h0.b_2.J(flags | 1);
                t0.r_2 modifier = style;
                int state = changed;
                String text = (String) colors;
                float labelSize = width;
                r5.c_2 paddingValues = (r5.c_2) onChange;
                w5.a_2 content = (w5.a_2) shape;
                boolean isDarkMode = checked;
                PreviewCache style = (PreviewCache) this.modifier;
                TextFieldComposables.TextField(text, labelSize, paddingValues, content, isDarkMode, style, modifier, composer, changedValue, state);
                return e5.s_2.a;
            case 1:
                int changed = h0.b_2.J(flags | 1);
                GlobalOptionsViewModel viewModel = (GlobalOptionsViewModel) shape;
                r5.a_2 isMenuOpen = (r5.a_2) this.modifier;
                int changed2 = this.changed;
                ImageEditorUi.ShowImageCard((AppInfo) colors, (IconSet) onChange, viewModel, checked, width, this.style, isMenuOpen, composer, changed, changed2);
                return e5.s_2.a;
            default:
                int changed3 = h0.b_2.J(flags | 1);
                B.l_2 modifier2 = (B.l_2) this.modifier;
                int changed4 = this.changed;
                c0.x4_2.b(width, (r5.c_2) onChange, this.style, checked, (w5.a_2) shape, (c0.a4_2) colors, modifier2, composer, changed3, changed4);
                return e5.s_2.a;
        }
    }
}
