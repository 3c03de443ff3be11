package app.main;

import app.ui2.AppComponents;
import ui.CrashLogsScreenKt;
import app.ui2.MessageSender;

import app.ui3.e5_2;

import dev.sytaTia.zalmeren.CrashLogsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.ThemeKt;

/**
 * Nested composable lambdas selected by index: the default index applies the theme, 2 adds the
 * surface, 1 provides the toaster, and 0 shows the screen.
 */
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
        switch (this.index) {
            case 0:
                {
                    h0.s_2 composer = (h0.s_2) p1;
                    int i = ((Number) p2).intValue();
                    if ((i & 3) == 2 && composer.E()) {
                        composer.V();
                    } else {
                        // The message host sits beside the screen, so messages sent through
                        // messageSender can be shown.
                        AppComponents.MessageHost(this.messageSender, composer, 0);
                        composer.b0(5004770);
                        CrashLogsActivity activity = this.activity;
                        boolean changed = composer.h(activity);
                        Object onBack2 = composer.P();
                        // The back callback is remembered per activity instance, so recomposition
                        // does not allocate a new lambda.
                        if (changed || onBack2 == h0.m_2.a) {
                            onBack2 = new H.H_2(5, activity);
                            composer.m0(onBack2);
                        }
                        Function0 pVar = (Function0) onBack2;
                        composer.p(false);
                        CrashLogsScreenKt.CrashLogsScreen(pVar, composer, 0);
                    }
                    return unit;
                }
        }
        // Index 0 has already returned, so this switch only sees 1, 2 and the default.
        switch (this.index) {
            case 1:
                {
                    h0.s_2 composer = (h0.s_2) p1;
                    int i = ((Number) p2).intValue();
                    if ((i & 3) == 2 && composer.E()) {
                        composer.V();
                    } else {

                        h0.Z0_2 local = AppComponents.toasterLocal;
                        MessageSender messageSender = this.messageSender;
                        h0.b_2.a(local.a(messageSender), p0.i_2.d(1128644096, new CrashLogsContent(messageSender, this.activity, 0), composer), composer, 56);
                    }
                    return unit;
                }
            case 2:
                {
                    h0.s_2 composer = (h0.s_2) p1;
                    int i = ((Number) p2).intValue();
                    if ((i & 3) == 2 && composer.E()) {
                        composer.V();
                    } else {

                        CrashLogsContent closure = new CrashLogsContent(this.messageSender, this.activity, 1);

                        // The surface color is read from the current color scheme, so it follows
                        // the theme set by the outer layer.
                        c0.j0_2 cVar = (c0.j0_2) composer.j(c0.k0_2.a);
                        long longValue = cVar.n;

                        e5_2.a(androidx.compose.foundation.layout.d_2.c, null, longValue, 0L, 0.0f, 0.0f, null, p0.i_2.d(-971028160, closure, composer), composer, 12582918, 122);
                    }
                    return unit;
                }
            default:
                {
                    h0.s_2 composer = (h0.s_2) p1;
                    int i = ((Number) p2).intValue();
                    if ((i & 3) == 2 && composer.E()) {
                        composer.V();
                    } else {
                        // The theme wraps everything below it; both flags are passed as false, and
                        // the trailing 3 marks them as defaults.
                        ThemeKt.AppTheme(false, false, p0.i_2.d(1766159035, new CrashLogsContent(this.messageSender, this.activity, 2), composer), composer, 384, 3);
                    }
                    return unit;
                }
        }
    }
}
