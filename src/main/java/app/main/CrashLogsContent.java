/*
 * Builds the crash-log screen as four nested composable lambdas chosen by index, each creating the
 * next with the same sender and activity. Any index other than 0, 1 or 2 applies AppTheme; index 2
 * fills the screen with a Surface in the theme's background color; index 1 provides messageSender
 * through AppComponents.toasterLocal; index 0 places MessageHost and CrashLogsScreen with a back
 * action that finishes the activity. Because every level passes the same messageSender along, the
 * sender seen through the local and the one given to MessageHost are one object.
 */
package app.main;

import app.ui2.AppComponents;
import ui.CrashLogsScreenKt;
import app.ui2.MessageSender;

import app.compose.SurfaceWrapper;

import dev.sytaTia.zalmeren.CrashLogsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppThemeKt;

public final class CrashLogsContent implements Function2 {
    public final int index;
    public final MessageSender messageSender;
    public final CrashLogsActivity activity;

    public CrashLogsContent(MessageSender messageSender, CrashLogsActivity activity, int i) {
        this.index = i;
        this.messageSender = messageSender;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Index 0 returns from this first switch; indexes 1, 2 and any other value fall through to
        // the second switch.
        switch (this.index) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int i = ((Number) p2).intValue();
                    // When the low two bits of the mask are 2 and the composer is skipping, the
                    // group is skipped and nothing is emitted; a mask of 6 gives 6 & 3 = 2, while
                    // a mask of 1 always composes.
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // MessageHost is composed before the screen and gets the same sender that
                        // index 1 provides through toasterLocal.
                        AppComponents.MessageHost(this.messageSender, composer, 0);
                        composer.startReplaceGroup(5004770);
                        CrashLogsActivity activity = this.activity;
                        // The back action is remembered and rebuilt only when a different activity
                        // instance arrives or the slot is still empty, so recompositions reuse one
                        // FinishActivityAction; endReplaceGroup must close this group on that
                        // path.
                        boolean changed = composer.changedInstance(activity);
                        Object onBack2 = composer.rememberedValue();
                        if (changed || onBack2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            onBack2 = new FinishActivityAction(activity);
                            composer.updateRememberedValue(onBack2);
                        }
                        Function0 pVar = (Function0) onBack2;
                        composer.endReplaceGroup();
                        CrashLogsScreenKt.CrashLogsScreen(pVar, composer, 0);
                    }
                    return unit;
                }
        }
        switch (this.index) {
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int i = ((Number) p2).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {

                        androidx.compose.runtime.ProvidableCompositionLocal local = AppComponents.toasterLocal;
                        MessageSender messageSender = this.messageSender;
                        // Inside this provider, reads of toasterLocal give this messageSender; the
                        // child is the index-0 body with the same sender and activity.
                        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(local.provides(messageSender), (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1128644096, true, new CrashLogsContent(messageSender, this.activity, 0), composer, 54), composer, 56);
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int i = ((Number) p2).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {

                        CrashLogsContent closure = new CrashLogsContent(this.messageSender, this.activity, 1);

                        // The color is read from the color scheme installed in the composition,
                        // which the outer AppTheme level sets.
                        androidx.compose.material3.ColorScheme cVar = (androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
                        long longValue = app.compose.ColorSchemeRoles.background(cVar);

                        // Fraction 1.0 makes the surface take all available width and height; its
                        // content is the index-1 lambda built above.
                        SurfaceWrapper.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, longValue, 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-971028160, true, closure, composer, 54), composer, 12582918, 122);
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    int i = ((Number) p2).intValue();
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Both AppTheme flags are passed as false, and the content is the index-2
                        // surface lambda.
                        AppThemeKt.AppTheme(false, false, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1766159035, true, new CrashLogsContent(this.messageSender, this.activity, 2), composer, 54), composer, 384, 3);
                    }
                    return unit;
                }
        }
    }
}
