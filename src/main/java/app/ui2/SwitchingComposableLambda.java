/*
 * Repeats one of twelve composable calls with arguments captured at construction, with $r8$classId
 * choosing the target. The targets are a bitmap editor, a styled button, slider, canvas, preset,
 * app and vector panels, a launcher entry, a list panel, a theme provider, a sheet, or a plain
 * ComposableLambda call. The five Object fields are untyped slots whose meaning changes with the
 * variant, and each branch of invoke casts them back to the types its target expects. Most
 * branches turn the stored changed value ORed with 1 into flags through
 * ComposeHelpers.updateChangedFlags. The changed argument of invoke is never read.
 */
package app.ui2;

import android.graphics.Bitmap;

import java.util.List;

import layout.LayoutScope;
import vector.ImageVectorSpec;
import entries.LauncherEntry;
import app.core.base.ComposeBlock;
import app.core.base.Unit;
import app.effect2.ColorizerStyle;
import app.launcher.AppInfo;
import app.ui3.ColorScheme;
import material.IconTypography;
import material.PickerState;
import material.ListPanel;
import material.Shapes;
import material.ThemeProvider;
import app.ui3.ThemeTypography;
import rendering.RenderHelper;
import runtime.Composer;
import runtime.ComposeHelpers;
import runtime.MutableState;
import lambdas.ComposableLambda;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import modifier.ModifierChain;
import modifier.ModifierCompanion;
import imaging.RoundingUtils;
import shapes.ShapeHolder;

public final class SwitchingComposableLambda implements Function2 {
    public final int $r8$classId;
    public final Object bringIntoViewRequester;
    /**
     * Usually the flags input for updateChangedFlags. In variant 2 it holds the position passed to
     * renderSliderPanel instead.
     */
    public final int changed;
    public final Object enabled;
    public final Object imageBitmap;
    public final Object value;

    /**
     * Fixes variant 2, putting the layout scope in value, the picker state in enabled, the text in
     * imageBitmap and the content in bringIntoViewRequester. The flags argument is not kept.
     */
    public SwitchingComposableLambda(
            LayoutScope layoutScope,
            int position,
            PickerState value,
            String text,
            Function2 content,
            int flags) {
        this.$r8$classId = 2;
        this.value = layoutScope;
        this.changed = position;
        this.enabled = value;
        this.imageBitmap = text;
        this.bringIntoViewRequester = content;
    }

    /**
     * The caller supplies the variant. The first parameter goes to value, the second to enabled,
     * the third to bringIntoViewRequester and the fourth to imageBitmap, so field names do not
     * match parameter names. A call whose third argument is a ComposeBlock resolves here rather
     * than to the next constructor, because this signature is more specific.
     */
    public SwitchingComposableLambda(
            Object value,
            Object imageBitmap,
            ComposeBlock AsyncImage,
            Object style,
            int changed,
            int classId) {
        this.$r8$classId = classId;
        this.value = value;
        this.enabled = imageBitmap;
        this.bringIntoViewRequester = AsyncImage;
        this.imageBitmap = style;
        this.changed = changed;
    }

    /**
     * Value and enabled take the first two parameters. Unlike the previous constructor, the third
     * parameter lands in imageBitmap and the fourth in bringIntoViewRequester.
     */
    public SwitchingComposableLambda(
            Object value,
            Object enabled,
            Object style,
            Object imageBitmap,
            int changed,
            int classId) {
        this.$r8$classId = classId;
        this.value = value;
        this.enabled = enabled;
        this.imageBitmap = style;
        this.bringIntoViewRequester = imageBitmap;
        this.changed = changed;
    }

    // Each $r8$classId selects the composable this lambda restarts with its captured arguments.
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // For a stored value of 2 the flags input is 3.
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                EditorStateHolder editorState = (EditorStateHolder) this.enabled;
                Function1 onChange = (Function1) this.imageBitmap;
                Function0 onDone = (Function0) this.bringIntoViewRequester;
                RoundingUtils.BitmapEditor((Bitmap) this.value, editorState, onChange, onDone, composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                Function0 onClick = (Function0) this.bringIntoViewRequester;
                ModifierCompanion modifierCompanion = (ModifierCompanion) this.imageBitmap;
                StyleButtons.StyledButton((String) this.value, (ColorizerStyle) this.enabled, onClick, modifierCompanion, composer, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                // Flags here come from the fixed value 385, because changed carries the position.
                int $changed = ComposeHelpers.updateChangedFlags(385);
                String text = (String) this.imageBitmap;
                Function2 content = (Function2) this.bringIntoViewRequester;
                ShapePaths.renderSliderPanel((LayoutScope) this.value, this.changed, (PickerState) this.enabled, text, content, composer, $changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // After the bitmap come the Function2 held in imageBitmap and then the Function0
                // held in bringIntoViewRequester.
                ShapePaths.renderCanvas((EditorStateHolder) this.enabled, (Bitmap) this.value, (Function2) this.imageBitmap, (Function0) this.bringIntoViewRequester, composer, $changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // The bitmap sits in value and is passed last, after the preset state.
                ShapePaths.renderPresets((SettingsHolder) this.enabled, (List) this.imageBitmap, (PresetState) this.bringIntoViewRequester, (Bitmap) this.value, composer, $changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // Variants 5 and 6 read the same slots. They differ only in whether value is cast
                // to AppInfo or ImageVectorSpec, and in which ShapePaths method is called.
                ShapePaths.renderAppPanel((AppInfo) this.value, (UiState) this.enabled, (Function2) this.bringIntoViewRequester, (Function1) this.imageBitmap, composer, $changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ShapePaths.renderVectorPanel((ImageVectorSpec) this.value, (UiState) this.enabled, (Function2) this.bringIntoViewRequester, (Function1) this.imageBitmap, composer, $changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                String text = (String) this.imageBitmap;
                Function0 onClick = (Function0) this.bringIntoViewRequester;
                LauncherEntry.showEntry((String) this.value, (AppInfo) this.enabled, text, onClick, composer, $changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                // Here the callback in bringIntoViewRequester comes first and the modifier chain
                // in value second.
                ListPanel.show((Function0) this.bringIntoViewRequester, (ModifierChain) this.value, (ShapeHolder) this.enabled, (ComposableLambda) this.imageBitmap, composer, $changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.bringIntoViewRequester;
                ThemeProvider.apply((ColorScheme) this.value, (Shapes) this.enabled, (ThemeTypography) this.imageBitmap, composableLambda, composer, $changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                int $changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.bringIntoViewRequester;
                // Variants 9 and 10 both pass the ComposableLambda held in bringIntoViewRequester
                // as the last argument before the composer.
                RenderHelper.renderSheet((IconTypography) this.value, (MutableState) this.enabled, (ModifierChain) this.imageBitmap, composableLambda, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                // Unlike the other branches, 1 is ORed onto the result of updateChangedFlags
                // rather than onto its input. Value must hold the ComposableLambda, and the other
                // three slots become its arguments.
                int $changed = ComposeHelpers.updateChangedFlags(this.changed) | 1;
                ((ComposableLambda) this.value).invoke(this.enabled, this.imageBitmap, this.bringIntoViewRequester, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant 3, with the editor state in enabled, the bitmap in value, the Function2 in
     * imageBitmap and the action in bringIntoViewRequester.
     */
    public SwitchingComposableLambda(EditorStateHolder editorState, Bitmap imageBitmap, Function2 onBitmapReady, Function0 applyEdit, int changed) {
        this.$r8$classId = 3;
        this.enabled = editorState;
        this.value = imageBitmap;
        this.imageBitmap = onBitmapReady;
        this.bringIntoViewRequester = applyEdit;
        this.changed = changed;
    }

    /**
     * Fixes variant 4. The preview bitmap goes to value and the presets list to imageBitmap.
     */
    public SwitchingComposableLambda(
            SettingsHolder holder,
            List presets,
            PresetState presetState,
            Bitmap previewMap,
            int changed) {
        this.$r8$classId = 4;
        this.enabled = holder;
        this.imageBitmap = presets;
        this.bringIntoViewRequester = presetState;
        this.value = previewMap;
        this.changed = changed;
    }

    /**
     * Fixes variant 8, with the dismiss callback in bringIntoViewRequester, the modifier chain in
     * value, the shape holder in enabled and the content in imageBitmap.
     */
    public SwitchingComposableLambda(
            Function0 onDismiss,
            ModifierChain modifierChain,
            ShapeHolder shapeHolder,
            ComposableLambda content,
            int changed) {
        this.$r8$classId = 8;
        this.bringIntoViewRequester = onDismiss;
        this.value = modifierChain;
        this.enabled = shapeHolder;
        this.imageBitmap = content;
        this.changed = changed;
    }
}
