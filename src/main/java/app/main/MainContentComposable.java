/*
 * Compose content lambda whose kind picks one of three bodies: the main screen with a toaster and
 * an optional confirm dialog, a c0.e5_2.a call that hosts the kind-0 body, and a c0.l0_2.u call
 * bound to a remembered action. Every body shares the same early exit and caches its
 * PermissionRequester in the composition.
 */
package app.main;

import androidx.compose.foundation.layout.d_2;
import app.ui3.ColorScheme;
import dev.sytaTia.zalmeren.MainActivity;
import app.core.base.Unit;
import h0.Composer;
import h0.MutableState;
import r5.Function0;
import r5.Function2;
import X4.AppsScreenKt;
import X4.IconLambdas;
import X4.Toaster;
import Y2.TypefaceCreator;

public final class MainContentComposable implements Function2 {
   public final MainActivity activity;

   public final MutableState state;

   public final int kind;

   public MainContentComposable(MainActivity activity, MutableState state, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.state = state;
   }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer)composerArg;
                // When the low two bits of changed equal 2 and composer.E() is true, only
                // composer.V() runs and nothing else is emitted; the other kinds use the same
                // test.
                if ((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    Toaster.ToasterEffect(this.activity.toasterHost, composer, 0);
                    AppsScreenKt.mainScreen(this.activity.getMainComponent().graph.store.getItems(), composer, 0);
                    MutableState localIconGroups = this.state;
                    // The dialog is composed only while state holds true; the kind-0
                    // PermissionRequester it receives sets that state to false.
                    if ((Boolean)localIconGroups.getValue()) {
                        composer.b0(-1633490746);
                        boolean activityChanged = composer.h(this.activity);
                        Object remembered = composer.P();
                        // Remember the dismiss action until the activity changes.
                        if (activityChanged || remembered == h0.m_2.a) {
                            // Argument order (activity, state) selects PermissionRequester kind 0.
                            remembered = new PermissionRequester(this.activity, localIconGroups);
                            composer.m0(remembered);
                        }

                        Function0 onDismiss = (Function0)remembered;
                        composer.p(false);
                        TypefaceCreator.ConfirmDialog(onDismiss, composer, 0);
                    }
                }

                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer)composerArg;
                if ((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    // The content argument is a new kind-0 instance with the same activity and
                    // state, wrapped by p0.i_2.d, so kind 1 hosts kind 0.
                    c0.e5_2.a(d_2.c, null, ((ColorScheme)composer.j(c0.k0_2.a)).n, 0L, 0.0F, 0.0F, null,
                       p0.i_2.d(2069742532, new MainContentComposable(this.activity, this.state, 0), composer),
                       composer, 12582918,

                       122
                    );
                }

                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer)composerArg;
                if ((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.V();
                } else {
                    composer.b0(-1633490746);
                    boolean activityChanged = composer.h(this.activity);
                    Object remembered = composer.P();
                    // Rebuilt when composer.h reports a different activity or P() returns the
                    // h0.m_2.a marker; argument order (state, activity) selects
                    // PermissionRequester kind 1.
                    if (activityChanged || remembered == h0.m_2.a) {
                        remembered = new PermissionRequester(this.state, this.activity);
                        composer.m0(remembered);
                    }

                    Function0 onClick = (Function0)remembered;
                    composer.p(false);
                    // The cached action becomes the first argument of c0.l0_2.u, alongside
                    // IconLambdas.primaryTextStyle.
                    c0.l0_2.u(onClick, null, false, null, null, null, IconLambdas.primaryTextStyle, composer, 805306368, 510);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
