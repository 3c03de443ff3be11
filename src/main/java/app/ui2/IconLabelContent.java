package app.ui2;

import app.bookmark.BookmarkView;
import app.dialog.PickerComposables;
import app.iconpack2.ColorPreset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content showing an icon, label and tint that depend only on whether error is set;
 * both kinds render the same thing under different group keys.
 */
public final class IconLabelContent implements Function2 {
    public final int kind;

    public final ColorPreset error;

    public IconLabelContent(ColorPreset error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke(Object c, Object composer) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) c;
                    int set2 = ((Number) composer).intValue();
                    if ((set2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        // A non-null preset selects the first icon, string and theme color; null
                        // selects the second set of each.
                        boolean scaffoldColors$delegate = error != null;
                        androidx.compose.ui.graphics.vector.ImageVector scaffoldColors$delegate2 = scaffoldColors$delegate ? BookmarkView.onInteraction() : PickerComposables.getBookmarkAddIcon();
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(scaffoldColors$delegate ? 2131755778 : 2131755780, composer2, 0);
                        long sortedContacts;
                        if (scaffoldColors$delegate) {
                            // Each branch opens its own group with a distinct key and closes it,
                            // so switching between them stays consistent across recompositions.
                            composer2.startReplaceGroup(1180445602);
                            sortedContacts = ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a;
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(1180524249);
                            sortedContacts = ((androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).s;
                            composer2.endReplaceGroup();
                        }
                        app.ui3.A1_2.b(scaffoldColors$delegate2, label, null, sortedContacts, composer2, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch repeats case 0 with other group keys, so the two kinds
                    // keep separate slots in the composition.
                    androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) c;
                    int set22 = ((Number) composer).intValue();
                    if ((set22 & 3) == 2 && composer22.getSkipping()) {
                        composer22.skipToGroupEnd();
                    } else {
                        boolean scaffoldColors$delegate3 = error != null;
                        androidx.compose.ui.graphics.vector.ImageVector scaffoldColors$delegate4 = scaffoldColors$delegate3 ? BookmarkView.onInteraction() : PickerComposables.getBookmarkAddIcon();
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(scaffoldColors$delegate3 ? 2131755778 : 2131755780, composer22, 0);
                        long sortedContacts3;
                        if (scaffoldColors$delegate3) {
                            composer22.startReplaceGroup(44928548);
                            sortedContacts3 = ((androidx.compose.material3.ColorScheme) composer22.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).a;
                            composer22.endReplaceGroup();
                        } else {
                            composer22.startReplaceGroup(44999259);
                            sortedContacts3 = ((androidx.compose.material3.ColorScheme) composer22.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())).s;
                            composer22.endReplaceGroup();
                        }
                        app.ui3.A1_2.b(scaffoldColors$delegate4, label, null, sortedContacts3, composer22, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
