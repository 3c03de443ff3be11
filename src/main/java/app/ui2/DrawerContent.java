/*
 * Renders one composable whose click action is a LaunchOnTapAction built from fifteen captured
 * values: a seed, a coroutine scope, two view models, an AppInfo, a MessageSink, a View, four
 * state holders, three strings and a callback. When the guard lets the body run, invoke runs a
 * composer check on every captured value. It builds a new LaunchOnTapAction only if a check
 * returns true or P() yields h0.m_2.a. It then passes the action to c0.l0_2.f with an enabled flag
 * derived from stateA, model and stateD.
 */
package app.ui2;

import android.view.View;
import app.drawable.Icon;
import app.launcher.AppInfo;
import app.main.MainViewModel2;
import app.main.SuggestionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerContent implements Function2 {
    public final long seed;
    public final CoroutineScope scope;
    public final MainViewModel2 theme;
    public final SuggestionViewModel host;
    public final AppInfo model;
    public final MessageSink dispatcher;
    public final View view;
    /**
     * Read on every pass. Its value is cast to Icon, and only whether it is null affects the
     * enabled flag.
     */
    public final h0.a0 stateA;
    public final h0.a0 stateB;
    public final h0.a0 stateC;
    /**
     * Must hold a non-null Boolean. invoke unboxes it whenever stateA and model are both non-null,
     * and a null value then throws NullPointerException.
     */
    public final h0.a0 stateD;
    public final String titleText;
    public final String subtitleText;
    public final String linkText;
    public final Function0 onClick;

    public DrawerContent(long j, CoroutineScope coroutineScope, MainViewModel2 mainViewModel2, SuggestionViewModel suggestionViewModel, AppInfo appInfo, MessageSink messageSink, View view, h0.a0 mutableState, h0.a0 mutableState2, h0.a0 mutableState3, h0.a0 mutableState4, String str, String str2, String str3, Function0 function0) {
        this.view = view;
        this.stateA = mutableState;
        this.model = appInfo;
        this.onClick = function0;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.scope = coroutineScope;
        this.theme = mainViewModel2;
        this.seed = j;
        this.host = suggestionViewModel;
        this.dispatcher = messageSink;
        this.titleText = str;
        this.subtitleText = str2;
        this.linkText = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            composer.b0(-1224400529);
            // The checks are joined with | rather than ||, so all fifteen run on every pass even
            // after one returns true. e is used for the long seed, and h or f for the others.
            boolean changed = composer.h(this.view) | composer.f(this.stateA) | composer.h(this.model) | composer.f(this.onClick) | composer.f(this.stateB) | composer.f(this.stateC) | composer.f(this.stateD) | composer.h(this.scope) | composer.h(this.theme) | composer.e(this.seed) | composer.h(this.host) | composer.h(this.dispatcher) | composer.f(this.titleText) | composer.f(this.subtitleText) | composer.f(this.linkText);
            Object rememberedValue = composer.P();
            // LaunchOnTapAction takes its arguments in a different order from these fields,
            // starting with the seed and scope. The locals only gather the fields for that call.
            if (changed || rememberedValue == h0.m_2.a) {
                String str = this.titleText;
                String str2 = this.subtitleText;
                String str3 = this.linkText;
                View view = this.view;
                h0.a0 mutableState = this.stateA;
                AppInfo appInfo = this.model;
                Function0 function0 = this.onClick;
                h0.a0 mutableState2 = this.stateB;
                h0.a0 mutableState3 = this.stateC;
                h0.a0 mutableState4 = this.stateD;
                MainViewModel2 mainViewModel2 = this.theme;
                long j = this.seed;
                SuggestionViewModel suggestionViewModel = this.host;
                MessageSink messageSink = this.dispatcher;
                CoroutineScope coroutineScope = this.scope;
                rememberedValue = new LaunchOnTapAction(j, coroutineScope, mainViewModel2, suggestionViewModel, appInfo, messageSink, view, mutableState, mutableState2, mutableState3, mutableState4, str, str2, str3, function0);
                composer.m0(rememberedValue);
            }
            composer.p(false);
            // The flag is true only when stateA holds an Icon, model is non-null and stateD holds
            // false. With an icon and a model present but stateD true, it is false.
            c0.l0_2.f((Function0) rememberedValue, null, (((Icon) this.stateA.getValue()) == null || this.model == null || ((Boolean) this.stateD.getValue()).booleanValue()) ? false : true, null, null, DrawerLambdas.buttonLambda, composer, 1572864, 58);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
