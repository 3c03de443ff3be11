/*
 * Draws one status line of text from editor state, picking among four cases by variant: 0 looks at
 * the rotation and straighten angles, 1 at the history size, 2 at the layer count, and any other
 * value at lock aspect with font size and vibrance. Every case chooses a string resource inside
 * its own replace group, then draws it through TextWrapper.Text with the local typography's
 * labelLarge style and the local colour scheme's primary colour; each case ends with
 * skipToGroupEnd instead when the composer allows skipping.
 */
package app.ui2;

public final class StatusLabel implements kotlin.jvm.functions.Function2 {

    /**
     * Fixed at construction; 0, 1 and 2 each select their own case, and every other value,
     * negative ones included, selects the lock-aspect case.
     */
    public final int variant;

    public final EditorStateHolder editor;

    /**
     * Arguments arrive as editor first and variant second, the reverse of the field order.
     */
    public StatusLabel(EditorStateHolder editor, int variant) {
        this.variant = variant;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String text;
        androidx.compose.ui.text.TextStyle textStyle;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Work is skipped only when the low two bits of the second argument equal 2 and
                // getSkipping() is true; flags 2 with skipping true calls skipToGroupEnd, while
                // flags 3, or flags 2 with skipping false, redraws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Exact float equality: only when both angles are exactly 0.0 is the first
                    // resource used; a rotation of 0.5 with straighten 0.0 already picks the
                    // other.
                    if (this.editor.rotationAngle.getFloatValue() == 0.0f && this.editor.straightenAngle.getFloatValue() == 0.0f) {
                        // Each branch uses a distinct replace group key, so Compose treats the two
                        // string lookups as separate groups when the branch flips.
                        composer.startReplaceGroup(1645542535);
                        text = app.compose.StringResourceWrapper.stringResource(2131755719, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1645458184);
                        text = app.compose.StringResourceWrapper.stringResource(2131755718, composer);
                        composer.endReplaceGroup();
                    }
                    textStyle = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelLarge();
                    // Text colour comes from the local colour scheme (primary) and style from the
                    // local typography (labelLarge); 131066 marks the defaulted parameters.
                    app.compose.TextWrapper.Text(text, null, app.compose.ColorSchemeRoles.primary((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // An empty history reuses the resource that case 0 shows when both angles are
                    // zero; otherwise the size is the single format argument, so three entries
                    // format resource 2131755232 with 3.
                    if (this.editor.getHistory().isEmpty()) {
                        composer2.startReplaceGroup(604687121);
                        text = app.compose.StringResourceWrapper.stringResource(2131755719, composer2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(604842183);
                        text = app.compose.StringResourceWrapper.stringResource(2131755232, new Object[]{Integer.valueOf(this.editor.getHistory().size())}, composer2);
                        composer2.endReplaceGroup();
                    }
                    textStyle = ((androidx.compose.material3.Typography) composer2.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelLarge();
                    app.compose.TextWrapper.Text(text, null, app.compose.ColorSchemeRoles.primary((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer2, 0, 0, 131066);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Same pair of resources as case 1, counted over getLayers() instead of
                    // getHistory().
                    if (this.editor.getLayers().isEmpty()) {
                        composer3.startReplaceGroup(-592709130);
                        text = app.compose.StringResourceWrapper.stringResource(2131755719, composer3);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-592599204);
                        text = app.compose.StringResourceWrapper.stringResource(2131755232, new Object[]{Integer.valueOf(this.editor.getLayers().size())}, composer3);
                        composer3.endReplaceGroup();
                    }
                    textStyle = ((androidx.compose.material3.Typography) composer3.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelLarge();
                    app.compose.TextWrapper.Text(text, null, app.compose.ColorSchemeRoles.primary((androidx.compose.material3.ColorScheme) composer3.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 131066);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // With lock aspect on, font size is rounded and vibrance is scaled by 100 and
                    // rounded, so 14.6 and 0.42 format as 15 and 42; with it off, a resource
                    // without arguments is used.
                    if (this.editor.getLockAspect()) {
                        composer4.startReplaceGroup(-1938729181);
                        text = app.compose.StringResourceWrapper.stringResource(2131755822, new Object[]{kotlin.math.MathKt.roundToInt(this.editor.fontSize.getFloatValue()), kotlin.math.MathKt.roundToInt(this.editor.vibrance.getFloatValue() * 100)}, composer4);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(-1938446771);
                        text = app.compose.StringResourceWrapper.stringResource(2131755829, composer4);
                        composer4.endReplaceGroup();
                    }
                    textStyle = ((androidx.compose.material3.Typography) composer4.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelLarge();
                    app.compose.TextWrapper.Text(text, null, app.compose.ColorSchemeRoles.primary((androidx.compose.material3.ColorScheme) composer4.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer4, 0, 0, 131066);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Unit is returned in every case, including the skip paths.
        return kotlin.Unit.INSTANCE;
    }
}
