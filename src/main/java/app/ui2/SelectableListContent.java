/*
 * Renders a small close icon button for a list entry, which runs a remembered ListItemClickAction
 * when clicked. The action captures targetIndex, index, the IntState, the item list and the
 * onChange callback. It is rebuilt only when items, index, onChange or targetIndex change. The
 * icon gets an 18-unit size modifier, then a theme modifier, then a click modifier that carries an
 * empty SemanticsConfig.
 */
package app.ui2;

import app.core.base.Unit;
import app.dialog.PickerComposables;
import app.textselection.ListItemClickAction;
import app.ui3.ActionIconButton;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import modifier.ModifierChain;
import modifier.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.IntState;
import semantics.SemanticsConfig;
import theme.ThemeColors;
import util.MathUtils;
import util.ResourceUtil;
import vector.ImageVectorSpec;
import java.util.List;

public final class SelectableListContent implements Function2 {

    public final int index;

    public final Function1 onChange;

    public final int targetIndex;

    public final IntState state;

    public final List items;

    public SelectableListContent(int index, int targetIndex, IntState intState, List list, Function1 function1) {
        this.index = index;
        this.onChange = function1;
        this.targetIndex = targetIndex;
        this.state = intState;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The content is redrawn unless the low two flag bits equal 2 and the composer is
        // skipping; only then is the previous output kept.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            ImageVectorSpec closeIcon = PickerComposables.getCloseIcon();
            // Resolves the button description from string resource 2131755805 through the
            // composer.
            String string = ResourceUtil.getString(2131755805, composer);
            ModifierChain iconModifier = MathUtils.applyModifier(androidx.compose.foundation.layout.d_2.m(ModifierCompanion.INSTANCE, 18), ThemeColors.DEFAULT);
            SemanticsConfig semanticsConfig = new SemanticsConfig(0);
            composer.startReplaceGroup(-1224400529);
            // The bitwise | runs every check. The state field is not among the keys, so a
            // different IntState alone does not rebuild the action.
            boolean changed = composer.changedInstance(this.items) | composer.changed(this.index) | composer.changed(this.onChange) | composer.changed(this.targetIndex);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                List list = this.items;
                int index = this.index;
                Function1 function1 = this.onChange;
                // The IntState is captured when the action is built and is reused until one of the
                // keyed inputs changes.
                Function0 listItemClickAction = new ListItemClickAction(this.targetIndex, index, this.state, list, function1);
                composer.updateRememberedValue(listItemClickAction);
                remembered = listItemClickAction;
            }
            composer.endReplaceGroup(false);
            // The click handler lives in the modifier chain, not in a parameter of
            // ActionIconButton.show.
            ActionIconButton.show(closeIcon, string, androidx.compose.foundation.a_2.d(iconModifier, false, null, semanticsConfig, (Function0) remembered, 11), 0L, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
