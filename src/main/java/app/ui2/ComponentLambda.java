package app.ui2;

import app.effect2.IconSet;
import app.ui2.ImageEditorUi;
import app.launcher.AppInfo;
import app.main.GlobalOptionsViewModel;
import app.work.TextFieldComposables;

/**
 * Replays one of three composables, chosen by kind. Shared fields carry different types and
 * meanings per kind, so each cast in invoke must match its constructor.
 */
public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final float width;
    public final Object onChange;
    public final androidx.compose.ui.Modifier style;
    public final boolean checked;
    public final Object shape;
    public final Object colors;
    public final Object modifier;
    public final int flags;
    public final int changed;

    public ComponentLambda(float width, kotlin.jvm.functions.Function1 onChange, androidx.compose.ui.Modifier style, boolean checked, kotlin.ranges.ClosedFloatingPointRange shape, androidx.compose.material3.SliderColors colors, androidx.compose.foundation.interaction.MutableInteractionSource modifier, int flags, int changed) {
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
     * Note the swap: the changed argument goes into flags and flags goes into changed. Invoke
     * passes flags | 1 as the composer bits and changed as the last argument.
     */
    public ComponentLambda(AppInfo appInfo, IconSet icon, GlobalOptionsViewModel viewModel, boolean hideAppName, float elevation, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 isMenuOpen, int changed, int flags) {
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

    /**
     * The PreviewCache is kept in modifier and the modifier in style. Invoke reads them back
     * crosswise in the same way.
     */
    public ComponentLambda(String text, float labelSize, kotlin.jvm.functions.Function1 paddingValues, kotlin.ranges.ClosedFloatingPointRange content, boolean isDarkMode, PreviewCache style, androidx.compose.ui.Modifier modifier, int changedValue, int state) {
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

    @Override
    public final Object invoke(Object obj, Object changedRaw) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Number number = (Number) changedRaw;
        number.intValue();
        switch (kind) {
            case 0:
                // Setting bit 1 on top of the stored bits is the same step every kind takes before
                // calling its composable.
                int changedValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                androidx.compose.ui.Modifier modifier = style;
                int state = changed;
                String text = (String) colors;
                float labelSize = width;
                kotlin.jvm.functions.Function1 paddingValues = (kotlin.jvm.functions.Function1) onChange;
                kotlin.ranges.ClosedFloatingPointRange content = (kotlin.ranges.ClosedFloatingPointRange) shape;
                boolean isDarkMode = checked;
                PreviewCache style = (PreviewCache) this.modifier;
                TextFieldComposables.TextField(text, labelSize, paddingValues, content, isDarkMode, style, modifier, composer, changedValue, state);
                return kotlin.Unit.INSTANCE;
            case 1:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                GlobalOptionsViewModel viewModel = (GlobalOptionsViewModel) shape;
                kotlin.jvm.functions.Function0 isMenuOpen = (kotlin.jvm.functions.Function0) this.modifier;
                int changed2 = this.changed;
                ImageEditorUi.ShowImageCard((AppInfo) colors, (IconSet) onChange, viewModel, checked, width, this.style, isMenuOpen, composer, changed, changed2);
                return kotlin.Unit.INSTANCE;
            default:
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                androidx.compose.foundation.interaction.MutableInteractionSource modifier2 = (androidx.compose.foundation.interaction.MutableInteractionSource) this.modifier;
                int changed4 = this.changed;
                // Shape and colors are stored as Object and are cast back to kotlin.ranges.ClosedFloatingPointRange and androidx.compose.material3.SliderColors
                // here.
                c0.x4_2.b(width, (kotlin.jvm.functions.Function1) onChange, this.style, checked, (kotlin.ranges.ClosedFloatingPointRange) shape, (androidx.compose.material3.SliderColors) colors, modifier2, composer, changed3, changed4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
