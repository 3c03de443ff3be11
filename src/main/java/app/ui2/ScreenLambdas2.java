/*
 * Supplies small pieces of composable content, icons and text labels, as shared Function2
 * instances that an integer index selects. invoke takes the composer and a change-flag int, and
 * for each index either composes its single icon or label or, when the flags show nothing changed
 * and the composer is skipping, skips to the end of the group. Colors come from the ColorScheme
 * read through ColorSchemeLocal.current, and strings come from resource ids resolved with the
 * composer. Four indices compose nothing, and one builds and caches a vector image on first use.
 * Every call returns Unit.
 */
package app.ui2;

import androidx.compose.foundation.layout.SizeKt;
import app.catalog.IconCatalog;
import app.core.base.Unit;
import app.dialog.PickerComposables;
import app.effect.IconPickerUtilsKt;
import app.ui3.ColorScheme;
import app.ui3.ColorSchemeLocal;
import app.ui3.LabelledIcon;
import app.ui3.PickerTextLabel;
import java.util.ArrayList;
import app.runtime.Composer;
import app.function.Function2;
import app.graphics.ColorDefaults;
import app.graphics.ResourceColor;
import app.vector.DefaultColors;
import app.vector.FlipXNode;
import app.vector.ImageVectorBuilder;
import app.vector.ImageVectorSpec;
import app.vector.LineToPoint;
import app.vector.PathSegments;
import app.vector.ScaleXNode;
import app.vector.ScaleYNode;
import app.navicons.NavigationIcons;
import app.resources.ResourceIcons;
import app.resources.ResourceStrings;
import app.resources.ResourceUtil;
import app.text.StringUtils;
import app.modifier.ModifierCompanion;
import app.shapes.RoundingUtils;

public final class ScreenLambdas2 implements Function2 {
    /**
     * Thirty shared instances: content0 to content28 reach the numbered cases and content29 falls
     * through to the default branch.
     */
    public static final ScreenLambdas2 content0 = new ScreenLambdas2(0);
    public static final ScreenLambdas2 content1 = new ScreenLambdas2(1);
    public static final ScreenLambdas2 content2 = new ScreenLambdas2(2);
    public static final ScreenLambdas2 content3 = new ScreenLambdas2(3);
    public static final ScreenLambdas2 content4 = new ScreenLambdas2(4);
    public static final ScreenLambdas2 content5 = new ScreenLambdas2(5);
    public static final ScreenLambdas2 content6 = new ScreenLambdas2(6);
    public static final ScreenLambdas2 content7 = new ScreenLambdas2(7);
    public static final ScreenLambdas2 content8 = new ScreenLambdas2(8);
    public static final ScreenLambdas2 content9 = new ScreenLambdas2(9);
    public static final ScreenLambdas2 content10 = new ScreenLambdas2(10);
    public static final ScreenLambdas2 content11 = new ScreenLambdas2(11);
    public static final ScreenLambdas2 content12 = new ScreenLambdas2(12);
    public static final ScreenLambdas2 content13 = new ScreenLambdas2(13);
    public static final ScreenLambdas2 content14 = new ScreenLambdas2(14);
    public static final ScreenLambdas2 content15 = new ScreenLambdas2(15);
    public static final ScreenLambdas2 content16 = new ScreenLambdas2(16);
    public static final ScreenLambdas2 content17 = new ScreenLambdas2(17);
    public static final ScreenLambdas2 content18 = new ScreenLambdas2(18);
    public static final ScreenLambdas2 content19 = new ScreenLambdas2(19);
    public static final ScreenLambdas2 content20 = new ScreenLambdas2(20);
    public static final ScreenLambdas2 content21 = new ScreenLambdas2(21);
    public static final ScreenLambdas2 content22 = new ScreenLambdas2(22);
    public static final ScreenLambdas2 content23 = new ScreenLambdas2(23);
    public static final ScreenLambdas2 content24 = new ScreenLambdas2(24);
    public static final ScreenLambdas2 content25 = new ScreenLambdas2(25);
    public static final ScreenLambdas2 content26 = new ScreenLambdas2(26);
    public static final ScreenLambdas2 content27 = new ScreenLambdas2(27);
    public static final ScreenLambdas2 content28 = new ScreenLambdas2(28);
    public static final ScreenLambdas2 content29 = new ScreenLambdas2(29);
    /**
     * Selects the switch branch in invoke and is set once in the constructor.
     */
    public final int index;

    public ScreenLambdas2(int i) {
        this.index = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Object unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        // The second argument carries change flags, and only its low two bits are tested below.
        int intValue = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Skipping happens only when the low two bits equal 2 and the composer reports it
                // is skipping. Flags 2 with isSkipping true skips, while flags 3 or 0, or
                // isSkipping false, composes the icon. Every case below uses the same test.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // A filled icon of size 18 tinted with the scheme's primary color and labelled
                    // by a resource string.
                    LabelledIcon.show(SliderMath.createFilledIcon(), ResourceUtil.getString(2131755678, composer), SizeKt.size(ModifierCompanion.INSTANCE, 18), ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 384, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                // Composes nothing, and the skip test is kept as in the other cases; case 2 below
                // is the same.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Back arrow labelled by a resource string, with no modifier and a 0L color.
                    LabelledIcon.show(NavigationIcons.getArrowBackIcon(), ResourceUtil.getString(2131755215, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Add icon with no label, tinted with the primary color.
                    LabelledIcon.show(PickerComposables.getAddIcon(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 5:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Text label from a resource string, with every other argument passed as null,
                    // zero or false.
                    PickerTextLabel.show(ResourceUtil.getString(2131755377, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 6:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755195, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 7:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755729, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 8:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    LabelledIcon.show(ResourceIcons.getIcon(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 9:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Like the plain text labels, but with the scheme's secondary color in the
                    // third argument.
                    PickerTextLabel.show(ResourceUtil.getString(2131755208, composer), null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 10:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Folder icon with no label, tinted with the primary color.
                    LabelledIcon.show(IconCatalog.getFolderIcon(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 11:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Icon from ResourceStrings.getLabel with no text, tinted with the primary
                    // color.
                    LabelledIcon.show(ResourceStrings.getLabel(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 12:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755226, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 13:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Appends " *" to the resource string, so a string X shows as X *.
                    PickerTextLabel.show(StringUtils.concat(ResourceUtil.getString(2131755733, composer), " *"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 14:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755768, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 15:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // More-vert icon labelled by a resource string and tinted with the primary
                    // color.
                    LabelledIcon.show(PickerComposables.getMoreVert(), ResourceUtil.getString(2131755572, composer), null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 0, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 16:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Back arrow as in case 3, but labelled by a different resource string.
                    LabelledIcon.show(NavigationIcons.getArrowBackIcon(), ResourceUtil.getString(2131755084, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 17:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755759, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 18:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Same " *" suffix as case 13, applied to another resource string.
                    PickerTextLabel.show(StringUtils.concat(ResourceUtil.getString(2131755734, composer), " *"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 19:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Shows the same resource string as case 17.
                    PickerTextLabel.show(ResourceUtil.getString(2131755759, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 20:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Rounded-corner icon without text, tinted with the secondary color.
                    LabelledIcon.show(RoundingUtils.getRoundedCorner(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).secondary, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 21:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Builds an annotated string from a resource id with an empty format-argument
                    // array and renders it through showWithExtras instead of show.
                    PickerTextLabel.showWithExtras(AppComponents.formatAnnotatedString(2131755767, 6, composer, new Object[0]), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 524286);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 22:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Edit icon with no label, tinted with the primary color.
                    LabelledIcon.show(IconPickerUtilsKt.getEditIcon(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 23:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    PickerTextLabel.show(ResourceUtil.getString(2131755850, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 24:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Add icon with a text label and a 0L color, unlike case 4, which has no label
                    // and a primary tint.
                    LabelledIcon.show(PickerComposables.getAddIcon(), ResourceUtil.getString(2131755764, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 25:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // Check icon labelled by a resource string and tinted with the primary color.
                    LabelledIcon.show(NavigationIcons.getCheckIcon(), ResourceUtil.getString(2131755216, composer), null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, composer, 0, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 26:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    // The "Filled.Remove" vector is built once and cached.
                    ImageVectorSpec imageVectorSpec = RoundingUtils.removeIcon;
                    // Only a call that finds the static field null builds the vector; later calls
                    // reuse the stored ImageVectorSpec.
                    if (imageVectorSpec == null) {
                        float f = 24f;
                        // A 24 by 24 image on a 24 by 24 viewport.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Remove", f, f, 24f, 24f, 0L, 0, false, 96);
                        int i = DefaultColors.defaultFillType;
                        ResourceColor resourceColor = new ResourceColor(ColorDefaults.fillColor);
                        // Path nodes in drawing order, ending with the shared close segment; the
                        // path is drawn with ColorDefaults.fillColor wrapped as a ResourceColor.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new LineToPoint(19.0f, 13.0f));
                        arrayList.add(new ScaleXNode(5.0f));
                        arrayList.add(new FlipXNode(-2.0f));
                        arrayList.add(new ScaleYNode(14.0f));
                        arrayList.add(new FlipXNode(2.0f));
                        arrayList.add(PathSegments.close);
                        ImageVectorBuilder.buildPath(imageVectorBuilder, arrayList, 0, resourceColor, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336);
                        // build turns the collected path into the spec, which is stored in
                        // RoundingUtils.removeIcon before it is shown.
                        imageVectorSpec = imageVectorBuilder.build();
                        RoundingUtils.removeIcon = imageVectorSpec;
                    }
                    LabelledIcon.show(imageVectorSpec, ResourceUtil.getString(2131755763, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 27:
                // Composes nothing, like case 28 below.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 28:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                // Reached by content29 and by any index outside 0 to 28: a back arrow with its own
                // resource string.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    LabelledIcon.show(NavigationIcons.getArrowBackIcon(), ResourceUtil.getString(2131755150, composer), null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        // Unit is returned whether the branch composed or skipped.
        return unit;
    }
}
