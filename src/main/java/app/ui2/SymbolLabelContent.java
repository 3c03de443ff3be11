/*
 * Provides prebuilt composable content lambdas for picker screens, one per variant number held in
 * a static constant. invoke switches on the variant to draw one of four kinds of content: a fixed
 * text label, a string-resource label, an icon button with an optional description and color, or
 * nothing. Every case follows the same guard, keeping the previous output when the low two flag
 * bits equal 2 and the composer is skipping. Colors come from the ColorScheme read from
 * ColorSchemeLocal at call time, so those cases follow theme changes.
 */
package app.ui2;

import app.core.base.Unit;
import app.dialog.PickerComposables;
import app.effect.IconPickerUtilsKt;
import app.ui3.ActionIconButton;
import app.ui3.ColorScheme;
import app.ui3.ColorSchemeLocal;
import app.ui3.ColorSwatch;
import app.ui3.PickerTextLabel;
import app.work.WorkIconProvider;
import functions.Function2;
import modifier.ModifierCompanion;
import navigation.NavigationIconUtils;
import rounding.RoundingUtils;
import runtime.Composer;
import toggle.ToggleComposables;
import util.MathUtils;
import util.ResourceUtil;
import vector.ImageVectorSpec;

public final class SymbolLabelContent implements Function2 {

    /**
     * The constants for variants 18 to 29 are declared before those for 0 to 17. Each constant's
     * number is the case it selects in invoke.
     */
    public static final SymbolLabelContent LABEL_2131755780 = new SymbolLabelContent(18);

    /**
     * Sync icon with description resource 2131755782.
     */
    public static final SymbolLabelContent SYNC_BUTTON = new SymbolLabelContent(19);

    /**
     * Bookmark icon tinted with the scheme's primary color.
     */
    public static final SymbolLabelContent BOOKMARK_BUTTON = new SymbolLabelContent(20);

    public static final SymbolLabelContent CLOSE_BUTTON_2131755338 = new SymbolLabelContent(21);

    /**
     * Variants 4, 22 and 28 draw nothing; they only honour the skip guard.
     */
    public static final SymbolLabelContent EMPTY_SLOT = new SymbolLabelContent(22);

    public static final SymbolLabelContent MORE_BUTTON = new SymbolLabelContent(23);

    /**
     * Close icon like variant 3, but sized 20 through a modifier.
     */
    public static final SymbolLabelContent SMALL_CLOSE_BUTTON = new SymbolLabelContent(24);

    public static final SymbolLabelContent SURFACE_LABEL = new SymbolLabelContent(25);

    /**
     * Uses the same description resource 2131755215 as the close buttons in variants 3, 15 and 24.
     */
    public static final SymbolLabelContent ARROW_BACK_BUTTON = new SymbolLabelContent(26);

    public static final SymbolLabelContent ROUNDED_ICON = new SymbolLabelContent(27);

    public static final SymbolLabelContent EMPTY_PLACEHOLDER = new SymbolLabelContent(28);

    /**
     * Variant 29 is handled by the default branch, as is any number outside 0 to 29.
     */
    public static final SymbolLabelContent LABEL_2131755181 = new SymbolLabelContent(29);

    public static final SymbolLabelContent DEFAULT_ICON = new SymbolLabelContent(0);

    public static final SymbolLabelContent LABEL_2131755376 = new SymbolLabelContent(1);

    public static final SymbolLabelContent LABEL_2131755113 = new SymbolLabelContent(2);

    /**
     * Cases 3 and 15 produce identical close buttons.
     */
    public static final SymbolLabelContent CLOSE_BUTTON = new SymbolLabelContent(3);

    public static final SymbolLabelContent EMPTY_CONTENT = new SymbolLabelContent(4);

    public static final SymbolLabelContent PRIMARY_SWATCH = new SymbolLabelContent(5);

    public static final SymbolLabelContent INFO_ICON = new SymbolLabelContent(6);

    public static final SymbolLabelContent LABEL_2131755358 = new SymbolLabelContent(7);
    public static final SymbolLabelContent LABEL_2131755717 = new SymbolLabelContent(8);

    public static final SymbolLabelContent HASH_LABEL = new SymbolLabelContent(9);

    public static final SymbolLabelContent DONE_BUTTON = new SymbolLabelContent(10);

    public static final SymbolLabelContent B_LABEL = new SymbolLabelContent(11);

    public static final SymbolLabelContent R_LABEL = new SymbolLabelContent(12);

    public static final SymbolLabelContent LABEL_2131755716 = new SymbolLabelContent(13);

    public static final SymbolLabelContent G_LABEL = new SymbolLabelContent(14);

    public static final SymbolLabelContent CLOSE_BUTTON_ALT = new SymbolLabelContent(15);

    public static final SymbolLabelContent CLOSE_BUTTON_2131755771 = new SymbolLabelContent(16);

    public static final SymbolLabelContent LABEL_2131755776 = new SymbolLabelContent(17);
    /**
     * Picks the branch in invoke. Values not matched by a case fall to the default label.
     */
    public final int variant;

    public SymbolLabelContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Redraws unless the low two flag bits equal 2 and the composer is in skipping
                // mode.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ImageVectorSpec iconFromImageVector = MathUtils.getDefaultIcon();
                    // Reading the color scheme here ties this content to the current theme, so a
                    // theme change recomposes it.
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.LOCAL);
                    // No description is given and the icon is tinted with onSurface.
                    ActionIconButton.show(iconFromImageVector, null, null, colorScheme.onSurface, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Shows a label from a string resource and leaves every other parameter at its
                    // default through the 262142 mask.
                    PickerTextLabel.show(ResourceUtil.getString(2131755376, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755113, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ActionIconButton.show(PickerComposables.getCloseIcon(), ResourceUtil.getString(2131755215, composer4), null, 0L, composer4, 0, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                // The guard only skips; when not skipping, this case still emits nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                // The condition is inverted compared with the other cases, but the outcome is the
                // same: skip, or draw the swatch.
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Swatch filled with the current theme's primary color.
                    ColorSwatch.show(null, ((ColorScheme) composer6.consume(ColorSchemeLocal.LOCAL)).primary, null, composer6, 0, 5);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // Info icon with no description, passing 48 as its flag.
                    ActionIconButton.show(ToggleComposables.getInfoIcon(), null, null, 0L, composer7, 48, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755358, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755717, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // Literal labels pass 6 as their flag, where the resource labels pass 0.
                    PickerTextLabel.show("#", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    // Done icon with description resource 2131755169.
                    ActionIconButton.show(PickerComposables.getDoneIcon(), ResourceUtil.getString(2131755169, composer11), null, 0L, composer11, 0, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    PickerTextLabel.show("B", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    PickerTextLabel.show("R", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755716, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    PickerTextLabel.show("G", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    ActionIconButton.show(PickerComposables.getCloseIcon(), ResourceUtil.getString(2131755215, composer16), null, 0L, composer16, 0, 12);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    // Same close icon as variants 3 and 15, but with description resource
                    // 2131755771.
                    ActionIconButton.show(PickerComposables.getCloseIcon(), ResourceUtil.getString(2131755771, composer17), null, 0L, composer17, 0, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755776, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755780, composer19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    ActionIconButton.show(WorkIconProvider.getSyncIcon(), ResourceUtil.getString(2131755782, composer20), null, 0L, composer20, 0, 12);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.getSkipping()) {
                    // Unlike the other buttons, this passes an explicit primary color and 4 as its
                    // last argument instead of 12.
                    ActionIconButton.show(IconPickerUtilsKt.getBookmarkIcon(), ResourceUtil.getString(2131755778, composer21), null, ((ColorScheme) composer21.consume(ColorSchemeLocal.LOCAL)).primary, composer21, 0, 4);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    // Close icon with description resource 2131755338.
                    ActionIconButton.show(PickerComposables.getCloseIcon(), ResourceUtil.getString(2131755338, composer22), null, 0L, composer22, 0, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.getSkipping()) {
                    // Overflow menu icon sized 20 by modifier. Passing a modifier changes the
                    // flags to 384 and 8.
                    ActionIconButton.show(PickerComposables.getMoreVert(), ResourceUtil.getString(2131755572, composer24), androidx.compose.foundation.layout.d_2.m(ModifierCompanion.INSTANCE, 20), 0L, composer24, 384, 8);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.getSkipping()) {
                    // Same icon and description as variant 3, plus the size-20 modifier.
                    ActionIconButton.show(PickerComposables.getCloseIcon(), ResourceUtil.getString(2131755215, composer25), androidx.compose.foundation.layout.d_2.m(ModifierCompanion.INSTANCE, 20), 0L, composer25, 384, 8);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer26.getSkipping()) {
                    // Sets the label color to onSurface, so the last argument is 262138 instead of
                    // the 262142 used by plain labels.
                    PickerTextLabel.show(ResourceUtil.getString(2131755760, composer26), null, ((ColorScheme) composer26.consume(ColorSchemeLocal.LOCAL)).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262138);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer27.getSkipping()) {
                    // Back arrow sized 22, reusing description resource 2131755215.
                    ActionIconButton.show(NavigationIconUtils.getArrowBackIcon(), ResourceUtil.getString(2131755215, composer27), androidx.compose.foundation.layout.d_2.m(ModifierCompanion.INSTANCE, 22), 0L, composer27, 384, 8);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer28.getSkipping()) {
                    // Rounded icon tinted onSurface with no description, laid out like variant 0.
                    ImageVectorSpec roundedIcon = RoundingUtils.getRoundedIcon();
                    ColorScheme colorScheme2 = (ColorScheme) composer28.consume(ColorSchemeLocal.LOCAL);
                    ActionIconButton.show(roundedIcon, null, null, colorScheme2.onSurface, composer28, 48, 4);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Catches variant 29 and any number not listed above, showing label resource
                // 2131755181.
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer30.getSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755181, composer30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
