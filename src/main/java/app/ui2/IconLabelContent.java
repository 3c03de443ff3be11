/*
 * Two-argument composable content that shows one icon with a label and a long value, chosen by
 * whether a ColorPreset was supplied. When error is non-null it uses BookmarkView.onInteraction(),
 * the first string resource and field a of the value read through composer2.j. Otherwise it uses
 * PickerComposables.getBookmarkAddIcon(), the second resource and field s. Both kind values run
 * the same logic and differ only in the integer keys given to b0.
 */
package app.ui2;

import app.bookmark.BookmarkView;
import app.dialog.PickerComposables;
import app.iconpack2.ColorPreset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
                    h0.s_2 composer2 = (h0.s_2) c;
                    int set2 = ((Number) composer).intValue();
                    // When the low two bits equal 2 and E() returns true, V() is called and
                    // nothing is drawn. A mask of 0 or 1 always goes to the drawing branch,
                    // because (0 & 3) and (1 & 3) are never 2.
                    if ((set2 & 3) == 2 && composer2.E()) {
                        composer2.V();
                    } else {
                        boolean scaffoldColors$delegate = error != null;
                        G0.f_2 scaffoldColors$delegate2 = scaffoldColors$delegate ? BookmarkView.onInteraction() : PickerComposables.getBookmarkAddIcon();
                        String label = Z.g_2.K(scaffoldColors$delegate ? 2131755778 : 2131755780, composer2);
                        long sortedContacts;
                        if (scaffoldColors$delegate) {
                            // Each branch opens with its own b0 key and closes with p(false)
                            // before leaving, so the calls stay paired whichever way the null test
                            // goes.
                            composer2.b0(1180445602);
                            sortedContacts = ((c0.j0_2) composer2.j(c0.k0_2.a)).a;
                            composer2.p(false);
                        } else {
                            composer2.b0(1180524249);
                            sortedContacts = ((c0.j0_2) composer2.j(c0.k0_2.a)).s;
                            composer2.p(false);
                        }
                        // null is the third argument and 0 and 4 are the last two, the same for
                        // both kinds.
                        app.ui3.A1_2.b(scaffoldColors$delegate2, label, null, sortedContacts, composer2, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    h0.s_2 composer22 = (h0.s_2) c;
                    int set22 = ((Number) composer).intValue();
                    // Same mask test and E() check as kind 0.
                    if ((set22 & 3) == 2 && composer22.E()) {
                        composer22.V();
                    } else {
                        boolean scaffoldColors$delegate3 = error != null;
                        G0.f_2 scaffoldColors$delegate4 = scaffoldColors$delegate3 ? BookmarkView.onInteraction() : PickerComposables.getBookmarkAddIcon();
                        String label = Z.g_2.K(scaffoldColors$delegate3 ? 2131755778 : 2131755780, composer22);
                        long sortedContacts3;
                        if (scaffoldColors$delegate3) {
                            // Same structure as kind 0 but with different b0 keys, so the two
                            // kinds never share a key even though they make the same calls.
                            composer22.b0(44928548);
                            sortedContacts3 = ((c0.j0_2) composer22.j(c0.k0_2.a)).a;
                            composer22.p(false);
                        } else {
                            composer22.b0(44999259);
                            sortedContacts3 = ((c0.j0_2) composer22.j(c0.k0_2.a)).s;
                            composer22.p(false);
                        }
                        app.ui3.A1_2.b(scaffoldColors$delegate4, label, null, sortedContacts3, composer22, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
